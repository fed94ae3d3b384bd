package at.mobility.ui.activity;

import at.mobility.rx.RxLovely;
import at.mobility.ui.BasePresenterActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<UserProfileActivity>} implementation which satisfies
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
public final class UserProfileActivity$$InjectAdapter extends Binding<UserProfileActivity> implements MembersInjector<UserProfileActivity>, Provider<UserProfileActivity> {
  /**
   * Set in attach(); neither may be used before linking.
   */
  private Binding<RxLovely> rxLovely;
  private Binding<BasePresenterActivity> supertype;

  public UserProfileActivity$$InjectAdapter() {
    // Provision key, members key, false so instances are not reused, and the class requiring the
    // binding.
    super("at.mobility.ui.activity.UserProfileActivity", "members/at.mobility.ui.activity.UserProfileActivity", false, UserProfileActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    rxLovely = (Binding<RxLovely>) linker.requestBinding("at.mobility.rx.RxLovely", UserProfileActivity.class, getClass().getClassLoader());
    // Only the superclass members binding is requested; false tolerates BasePresenterActivity
    // having no injected fields.
    supertype = (Binding<BasePresenterActivity>) linker.requestBinding("members/at.mobility.ui.BasePresenterActivity", UserProfileActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(rxLovely);
    injectMembersBindings.add(supertype);
  }

  @Override public UserProfileActivity get() {
    // Creates and injects a new activity on every call; nothing is kept between calls.
    UserProfileActivity result = new UserProfileActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(UserProfileActivity object) {
    // Own field first, then the BasePresenterActivity fields through its binding.
    object.rxLovely = rxLovely.get();
    supertype.injectMembers(object);
  }

}
