package at.mobility.ui.activity;

import at.mobility.rx.RxLovely;
import at.mobility.ui.BasePresenterActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<TicketValActivity>} implementation which satisfies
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
public final class TicketValActivity$$InjectAdapter extends Binding<TicketValActivity> implements MembersInjector<TicketValActivity>, Provider<TicketValActivity> {
  /**
   * Linked in attach(); both must be set before get() or injectMembers() runs.
   */
  private Binding<RxLovely> rxLovely;
  private Binding<BasePresenterActivity> supertype;

  public TicketValActivity$$InjectAdapter() {
    // Keys for provision and members injection; false marks it as not a singleton, so every get()
    // yields a new activity.
    super("at.mobility.ui.activity.TicketValActivity", "members/at.mobility.ui.activity.TicketValActivity", false, TicketValActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    rxLovely = (Binding<RxLovely>) linker.requestBinding("at.mobility.rx.RxLovely", TicketValActivity.class, getClass().getClassLoader());
    // Requests only the superclass members binding; false allows BasePresenterActivity to have no
    // injected fields.
    supertype = (Binding<BasePresenterActivity>) linker.requestBinding("members/at.mobility.ui.BasePresenterActivity", TicketValActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(rxLovely);
    injectMembersBindings.add(supertype);
  }

  @Override public TicketValActivity get() {
    // A new activity per call, injected before being returned.
    TicketValActivity result = new TicketValActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(TicketValActivity object) {
    // The RxLovely field is set first, then the inherited fields are handed to the superclass
    // binding.
    object.rxLovely = rxLovely.get();
    supertype.injectMembers(object);
  }

}
