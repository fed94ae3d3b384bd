/*
 * Adapts provideAmazonService to Dagger's binding protocol: attach resolves the OkHttpClient
 * binding, getDependencies reports it so the graph can be checked, and get hands the resolved
 * client to the module method.
 */
package at.mobility.data;

import at.mobility.data.api.AmazonService;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the {@code provideAmazonService} method of {@link DataModule} as a singleton,
 * matching {@code @Singleton} on it.
 */
public final class DataModule$$ModuleAdapter$ProvideAmazonServiceProvidesAdapter
    extends ProvidesBinding<AmazonService>
    implements Provider<AmazonService> {
  private final DataModule module;
  private Binding<OkHttpClient> clientBinding;

  public DataModule$$ModuleAdapter$ProvideAmazonServiceProvidesAdapter(DataModule module) {
    // The key must be the same string that DataModule$$ModuleAdapter contributes this binding
    // under, or consumers will not find it.
    super("at.mobility.data.api.AmazonService", true, "at.mobility.data.DataModule", "provideAmazonService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // clientBinding stays null until the Linker calls attach, so get only works on a linked graph.
    clientBinding = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", DataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(clientBinding);
  }

  @Override
  public AmazonService get() {
    return module.provideAmazonService(clientBinding.get());
  }
}
