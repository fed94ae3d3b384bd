/*
 * Binding that supplies Context by calling MainModule.provideContext; like the Application
 * binding, it depends on no other binding.
 */
package at.mobility;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding for the {@code provideContext} method of {@link MainModule}.
 */
public final class MainModule$$ModuleAdapter$ProvideContextProvidesAdapter
    extends ProvidesBinding<Context>
    implements Provider<Context> {
  private final MainModule module;

  public MainModule$$ModuleAdapter$ProvideContextProvidesAdapter(MainModule module) {
    // Not a singleton: every get calls the module method again.
    super("android.content.Context", false, "at.mobility.MainModule", "provideContext");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Context get() {
    return getContext();
  }

  public Context getContext() {
    return module.provideContext();
  }
}
