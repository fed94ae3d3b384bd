/*
 * Binding that returns the Application held by MainModule through provideApplication; it depends
 * on no other binding, so it has no attach step.
 */
package at.mobility;

import android.app.Application;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding for the {@code provideApplication} method of {@link MainModule}.
 */
public final class MainModule$$ModuleAdapter$ProvideApplicationProvidesAdapter
    extends ProvidesBinding<Application>
    implements Provider<Application> {
  private final MainModule module;

  public MainModule$$ModuleAdapter$ProvideApplicationProvidesAdapter(MainModule module) {
    // Not a singleton, so each get calls the module method again, which returns the same stored
    // field.
    super("android.app.Application", false, "at.mobility.MainModule", "provideApplication");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Application get() {
    return getApplication();
  }

  public Application getApplication() {
    return module.provideApplication();
  }
}
