/*
 * Adapts provideClock to Dagger; it has no dependencies, so there is no attach or getDependencies
 * override and get calls the module straight away.
 */
package at.mobility.data;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import org.threeten.bp.Clock;

/**
 * Binding for the {@code provideClock} method of {@link DataModule}. Not a singleton:
 * each get asks the module again.
 */
public final class DataModule$$ModuleAdapter$ProvideClockProvidesAdapter
    extends ProvidesBinding<Clock>
    implements Provider<Clock> {
  private final DataModule module;

  public DataModule$$ModuleAdapter$ProvideClockProvidesAdapter(DataModule module) {
    // The false argument is the singleton flag; the key equals the one contributed in
    // DataModule$$ModuleAdapter.
    super("org.threeten.bp.Clock", false, "at.mobility.data.DataModule", "provideClock");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Clock get() {
    return module.provideClock();
  }
}
