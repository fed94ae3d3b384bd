package at.mobility.rx;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.threeten.bp.Clock;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * A {@code Binding<LocationService>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Owning the dependency links between {@code LocationService} and their
 * dependencies.</li>
 * <li>Being a {@code Provider<LocationService>} to enable scoping and circular
 * reference breaking.</li>
 * <li>Being a {@code MembersBinding<LocationService>} to inject members on
 * LocationService. Note that this type implements {@code MembersInjector<LocationService>} by
 * delegation. It is the linker's responsibility to prevent cycles in the object graph when
 * creating MembersInjectors.</li>
 * </ul>
 * This class is public because Dagger calls it. You should not have a direct dependency on this
 * type in your code.
 */
public final class LocationService$$InjectAdapter extends Binding<LocationService> implements Provider<LocationService>, MembersInjector<LocationService> {
  private Binding<ReactiveLocationProvider> mLocationProvider;
  private Binding<Clock> mClock;

  public LocationService$$InjectAdapter() {
    // NOT_SINGLETON: each get() returns a fresh LocationService with its own lastLocation state.
    super("at.mobility.rx.LocationService", "members/at.mobility.rx.LocationService", NOT_SINGLETON, LocationService.class);
  }

  /**
   * Links Binding with its dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Both keys are fully qualified class names; renaming either dependency class requires
    // changing the string.
    mLocationProvider = (Binding<ReactiveLocationProvider>) linker.requestBinding("pl.charmas.android.reactivelocation.ReactiveLocationProvider", LocationService.class, getClass().getClassLoader());
    mClock = (Binding<Clock>) linker.requestBinding("org.threeten.bp.Clock", LocationService.class, getClass().getClassLoader());
  }

  /**
   * Adds dependencies to the specified set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Field injection only, so both bindings go in injectMembersBindings and getBindings stays
    // empty.
    injectMembersBindings.add(mLocationProvider);
    injectMembersBindings.add(mClock);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<LocationService>}.
   */
  @Override
  public LocationService get() {
    LocationService result = new LocationService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the specified {@code service}.
   */
  @Override
  public void injectMembers(LocationService service) {
    // Needs attach to have run first, or both bindings are null and this throws
    // NullPointerException.
    service.locationProvider = mLocationProvider.get();
    service.clock = mClock.get();
  }
}
