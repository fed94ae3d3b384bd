/*
 * Adapts provideOkHttpClient to Dagger: attach requests the Context binding, getDependencies
 * reports it, and get builds the client from the resolved Context.
 */
package at.mobility.data;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the {@code provideOkHttpClient} method of {@link DataModule} as a singleton,
 * matching {@code @Singleton} on it.
 */
public final class DataModule$$ModuleAdapter$ProvideOkHttpClientProvidesAdapter
    extends ProvidesBinding<OkHttpClient>
    implements Provider<OkHttpClient> {
  private final DataModule module;
  private Binding<Context> contextBinding;

  public DataModule$$ModuleAdapter$ProvideOkHttpClientProvidesAdapter(DataModule module) {
    // The three service adapters request this same key, so they all receive this one client.
    super("com.squareup.okhttp.OkHttpClient", true, "at.mobility.data.DataModule", "provideOkHttpClient");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // No adapter in DataModule provides Context; the module is declared incomplete, so this key is
    // resolved from another module in the graph when it is linked.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", DataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override
  public OkHttpClient get() {
    return module.provideOkHttpClient(contextBinding.get());
  }
}
