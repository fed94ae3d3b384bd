package at.mobility.ui;

import at.mobility.analytics.Analytics;
import at.mobility.data.realm.RealmProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for members injections.
 *
 * This class is an internal implementation detail used by Dagger to inject instances
 * of the given class. As such, it is only intended for use by other generated
 * code.
 */
public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> implements MembersInjector<BaseActivity>{
  private Binding<Analytics> analytics;
  private Binding<RealmProvider> realmProvider;

  public BaseActivity$$InjectAdapter() {
    // A null provide key makes this adapter members-only. It can fill fields of an existing
    // BaseActivity but never create one, and the class is abstract anyway.
    super(null, "members/at.mobility.ui.BaseActivity", false, BaseActivity.class);
  }

  /** Used internally to link bindings/provider together. */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Key strings must match the fully qualified class names of the injected types.
    analytics = (Binding<Analytics>)linker.requestBinding("at.mobility.analytics.Analytics", BaseActivity.class, getClass().getClassLoader());
    realmProvider = (Binding<RealmProvider>)linker.requestBinding("at.mobility.data.realm.RealmProvider", BaseActivity.class, getClass().getClassLoader());
  }

  /** Used internally to get dependencies. */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(realmProvider);
  }

  /** Used internally to inject instances. */
  @Override
  public void injectMembers(BaseActivity object) {
    // Overwrites both fields on every call. Valid only after attach has resolved the bindings.
    object.analytics = analytics.get();
    object.realmProvider = realmProvider.get();
  }

}
