/*
 * Adapts provideGson to Dagger; with no dependencies there is nothing to attach, and get simply
 * calls the module method.
 */
package at.mobility.data;

import com.google.gson.Gson;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding for the {@code provideGson} method of {@link DataModule} as a singleton,
 * matching {@code @Singleton} on it.
 */
public final class DataModule$$ModuleAdapter$ProvideGsonProvidesAdapter
    extends ProvidesBinding<Gson>
    implements Provider<Gson> {
  private final DataModule module;

  public DataModule$$ModuleAdapter$ProvideGsonProvidesAdapter(DataModule module) {
    // This key string must match the Gson key that the LovelyService and PaymentService adapters
    // request.
    super("com.google.gson.Gson", true, "at.mobility.data.DataModule", "provideGson");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Gson get() {
    return module.provideGson();
  }
}
