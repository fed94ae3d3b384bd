/*
 * Adapts provideLovelyService to Dagger: attach looks up the OkHttpClient and Gson bindings,
 * getDependencies reports both for graph validation, and get resolves them and calls the module
 * method with them.
 */
package at.mobility.data;

import at.mobility.data.api.LovelyService;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the {@code provideLovelyService} method of {@link DataModule} as a singleton,
 * matching {@code @Singleton} on it.
 */
public final class DataModule$$ModuleAdapter$ProvideLovelyServiceProvidesAdapter
    extends ProvidesBinding<LovelyService>
    implements Provider<LovelyService> {
  private final DataModule module;
  private Binding<OkHttpClient> clientBinding;
  private Binding<Gson> gsonBinding;

  public DataModule$$ModuleAdapter$ProvideLovelyServiceProvidesAdapter(DataModule module) {
    // The key must match the string under which DataModule$$ModuleAdapter contributes this
    // binding.
    super("at.mobility.data.api.LovelyService", true, "at.mobility.data.DataModule", "provideLovelyService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Both lookups use the keys that the OkHttp and Gson adapters are contributed under; until
    // attach runs, get would hit null bindings.
    clientBinding = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", DataModule.class, getClass().getClassLoader());
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", DataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(clientBinding);
    getBindings.add(gsonBinding);
  }

  @Override
  public LovelyService get() {
    // Arguments go in the order of the module method's parameters: the client first, then Gson.
    return module.provideLovelyService(clientBinding.get(), gsonBinding.get());
  }
}
