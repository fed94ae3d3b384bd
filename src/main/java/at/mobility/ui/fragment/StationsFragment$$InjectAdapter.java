/*
 * Dagger binding that builds StationsFragment instances and fills their injected fields. The
 * linker calls attach first, which looks up one binding per dependency by its key string.
 * getDependencies then reports those bindings, and only after that can get or injectMembers read
 * from them. get uses the no-argument constructor and then runs the same field injection that
 * injectMembers performs on a fragment created elsewhere. Fields of BasePresenterFragment are
 * filled by handing the instance to that class's own members binding.
 */
package at.mobility.ui.fragment;

import at.mobility.analytics.Analytics;
import at.mobility.data.realm.RealmProvider;
import at.mobility.rx.LocationService;
import at.mobility.rx.RxGoogle;
import at.mobility.rx.RxLovely;
import at.mobility.ui.BasePresenterFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link StationsFragment} instances and injects their fields.
 */
public final class StationsFragment$$InjectAdapter extends Binding<StationsFragment>
    implements MembersInjector<StationsFragment>, Provider<StationsFragment> {
  private Binding<RealmProvider> realmProviderBinding;
  private Binding<LocationService> locationServiceBinding;
  private Binding<RxLovely> rxLovelyBinding;
  private Binding<RxGoogle> rxGoogleBinding;
  private Binding<Analytics> analyticsBinding;
  private Binding<BasePresenterFragment> baseFragmentBinding;

  public StationsFragment$$InjectAdapter() {
    // The first key names the provided type and the "members/" key names the field-injection-only
    // binding; false marks the type as not a singleton.
    super("at.mobility.ui.fragment.StationsFragment", "members/at.mobility.ui.fragment.StationsFragment", false,
        StationsFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    realmProviderBinding = (Binding<RealmProvider>) linker.requestBinding("at.mobility.data.realm.RealmProvider", StationsFragment.class,
        getClass().getClassLoader());
    locationServiceBinding = (Binding<LocationService>) linker.requestBinding("at.mobility.rx.LocationService", StationsFragment.class,
        getClass().getClassLoader());
    rxLovelyBinding = (Binding<RxLovely>) linker.requestBinding("at.mobility.rx.RxLovely", StationsFragment.class,
        getClass().getClassLoader());
    rxGoogleBinding = (Binding<RxGoogle>) linker.requestBinding("at.mobility.rx.RxGoogle", StationsFragment.class,
        getClass().getClassLoader());
    analyticsBinding = (Binding<Analytics>) linker.requestBinding("at.mobility.analytics.Analytics", StationsFragment.class,
        getClass().getClassLoader());
    // The "members/" key asks only for the superclass's field injector, not for a way to construct
    // a BasePresenterFragment.
    baseFragmentBinding = (Binding<BasePresenterFragment>) linker.requestBinding("members/at.mobility.ui.BasePresenterFragment", StationsFragment.class,
        getClass().getClassLoader(), false, true);
  }

  /**
   * Every dependency goes into injectMembersBindings and getBindings stays empty, because the
   * fragment's constructor takes no parameters.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(realmProviderBinding);
    injectMembersBindings.add(locationServiceBinding);
    injectMembersBindings.add(rxLovelyBinding);
    injectMembersBindings.add(rxGoogleBinding);
    injectMembersBindings.add(analyticsBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }

  @Override public StationsFragment get() {
    StationsFragment result = new StationsFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(StationsFragment object) {
    object.realmProvider = realmProviderBinding.get();
    object.locationService = locationServiceBinding.get();
    object.rxLovely = rxLovelyBinding.get();
    object.rxGoogle = rxGoogleBinding.get();
    object.analytics2 = analyticsBinding.get();
    // Superclass fields are injected on the same instance after this class's five fields are set.
    baseFragmentBinding.injectMembers(object);
  }
}
