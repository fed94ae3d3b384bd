/*
 * Supplies RouteFragment instances and fills their injected fields for Dagger. attach must run
 * first: it asks the Linker for the bindings of the three field types and of the
 * BasePresenterFragment members, and injectMembers later reads those bindings. get builds a new
 * fragment and injects it. getDependencies reports the same four bindings as members-injection
 * dependencies only, because the constructor takes nothing.
 */
package at.mobility.ui.fragment;

import at.mobility.data.realm.RealmProvider;
import at.mobility.rx.LocationService;
import at.mobility.rx.RxGoogle;
import at.mobility.ui.BasePresenterFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code @Inject}-annotated members on {@link RouteFragment}.
 */
public final class RouteFragment$$InjectAdapter extends Binding<RouteFragment>
    implements MembersInjector<RouteFragment>, Provider<RouteFragment> {
  /**
   * Set by attach; until then they are null, so injectMembers must not run before attach.
   */
  private Binding<RealmProvider> realmProvider;
  private Binding<LocationService> locationService;
  private Binding<RxGoogle> rxGoogle;
  private Binding<BasePresenterFragment> supertype;

  @SuppressWarnings("unchecked")
  public RouteFragment$$InjectAdapter() {
    // Registers the class under a provider key and under a members/ key, with false for not a
    // singleton.
    super("at.mobility.ui.fragment.RouteFragment", "members/at.mobility.ui.fragment.RouteFragment", false, RouteFragment.class);
  }

  /**
   * Requests the bindings of the injected fields and of the supertype.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    realmProvider = (Binding<RealmProvider>) linker.requestBinding("at.mobility.data.realm.RealmProvider", RouteFragment.class, getClass().getClassLoader());
    locationService = (Binding<LocationService>) linker.requestBinding("at.mobility.rx.LocationService", RouteFragment.class, getClass().getClassLoader());
    rxGoogle = (Binding<RxGoogle>) linker.requestBinding("at.mobility.rx.RxGoogle", RouteFragment.class, getClass().getClassLoader());
    // The supertype is requested by its members/ key, so the base class's own injected fields are
    // filled as well.
    supertype = (Binding<BasePresenterFragment>) linker.requestBinding("members/at.mobility.ui.BasePresenterFragment", RouteFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Reports the bindings used for members injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because construction needs no bindings.
    injectMembersBindings.add(realmProvider);
    injectMembersBindings.add(locationService);
    injectMembersBindings.add(rxGoogle);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RouteFragment get() {
    RouteFragment result = new RouteFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RouteFragment object) {
    object.realmProvider = realmProvider.get();
    object.locationService = locationService.get();
    object.rxGoogle = rxGoogle.get();
    // The base class fields are injected after this class's three fields.
    supertype.injectMembers(object);
  }

}
