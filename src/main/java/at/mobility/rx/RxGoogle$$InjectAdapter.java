package at.mobility.rx;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * A {@code Binding<RxGoogle>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Owning the dependency links between {@code RxGoogle} and their
 * dependencies.</li>
 * <li>Being a {@code Provider<RxGoogle>} to enable scoping and circular
 * reference breaking.</li>
 * <li>Being a {@code MembersBinding<RxGoogle>} to inject members on
 * RxGoogle. Note that this type implements {@code MembersInjector<RxGoogle>} by
 * delegation. It is the linker's responsibility to prevent cycles in the object graph when
 * creating MembersInjectors.</li>
 * </ul>
 * This class is public because Dagger calls it. You should not have a direct dependency on this
 * type in your code.
 */
public final class RxGoogle$$InjectAdapter extends Binding<RxGoogle> implements Provider<RxGoogle>, MembersInjector<RxGoogle> {
  private Binding<ReactiveLocationProvider> mLocationProvider;

  public RxGoogle$$InjectAdapter() {
    // NOT_SINGLETON: get() creates a new RxGoogle each time.
    super("at.mobility.rx.RxGoogle", "members/at.mobility.rx.RxGoogle", NOT_SINGLETON, RxGoogle.class);
  }

  /**
   * Links Binding with its dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Uses the same ReactiveLocationProvider key as LocationService's adapter, so both resolve to
    // one binding in the graph.
    mLocationProvider = (Binding<ReactiveLocationProvider>) linker.requestBinding("pl.charmas.android.reactivelocation.ReactiveLocationProvider", RxGoogle.class, getClass().getClassLoader());
  }

  /**
   * Adds dependencies to the specified set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Field injection only, so nothing goes in getBindings.
    injectMembersBindings.add(mLocationProvider);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<RxGoogle>}.
   */
  @Override
  public RxGoogle get() {
    RxGoogle result = new RxGoogle();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the specified {@code google}.
   */
  @Override
  public void injectMembers(RxGoogle google) {
    // attach must precede this call, or mLocationProvider is null and this throws
    // NullPointerException.
    google.locationProvider = mLocationProvider.get();
  }
}
