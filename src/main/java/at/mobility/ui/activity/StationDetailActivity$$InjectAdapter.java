package at.mobility.ui.activity;

import at.mobility.rx.RxLovely;
import at.mobility.ui.BasePresenterActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<StationDetailActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * <ul>
 *     <li>Injecting the annotated fields.
 *     <li>Injecting its supertypes.
 *     <li>Providing itself when requested.
 * </ul>
 *
 * Note that this {@code Binding} does <strong>not</strong> reuse instances.
 */
public final class StationDetailActivity$$InjectAdapter extends Binding<StationDetailActivity> implements MembersInjector<StationDetailActivity>, Provider<StationDetailActivity> {
  /**
   * Both are set in attach() and must be linked before get() or injectMembers() is used.
   */
  private Binding<RxLovely> rxLovely;
  private Binding<BasePresenterActivity> supertype;

  public StationDetailActivity$$InjectAdapter() {
    // Provision key, members key, false for not a singleton (a new activity per get()), and the
    // class that requires the binding.
    super("at.mobility.ui.activity.StationDetailActivity", "members/at.mobility.ui.activity.StationDetailActivity", false, StationDetailActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    rxLovely = (Binding<RxLovely>) linker.requestBinding("at.mobility.rx.RxLovely", StationDetailActivity.class, getClass().getClassLoader());
    // false lets BasePresenterActivity have no injected fields of its own; only its members
    // binding is requested.
    supertype = (Binding<BasePresenterActivity>) linker.requestBinding("members/at.mobility.ui.BasePresenterActivity", StationDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(rxLovely);
    injectMembersBindings.add(supertype);
  }

  @Override public StationDetailActivity get() {
    // Builds a fresh instance on every call and injects it; nothing is cached.
    StationDetailActivity result = new StationDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(StationDetailActivity object) {
    // Own field first, then the inherited fields through the BasePresenterActivity binding.
    object.rxLovely = rxLovely.get();
    supertype.injectMembers(object);
  }

}
