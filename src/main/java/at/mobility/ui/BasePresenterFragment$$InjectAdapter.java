package at.mobility.ui;

import at.mobility.analytics.Analytics;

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
public final class BasePresenterFragment$$InjectAdapter extends Binding<BasePresenterFragment> implements MembersInjector<BasePresenterFragment>{
  private Binding<Analytics> analytics;

  public BasePresenterFragment$$InjectAdapter() {
    // A null provide key makes this adapter members-only. Dagger fills fields of an existing
    // fragment and never calls its constructor.
    super(null, "members/at.mobility.ui.BasePresenterFragment", false, BasePresenterFragment.class);
  }

  /** Used internally to link bindings/provider together. */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must match the fully qualified name of Analytics.
    analytics = (Binding<Analytics>)linker.requestBinding("at.mobility.analytics.Analytics", BasePresenterFragment.class, getClass().getClassLoader());
  }

  /** Used internally to get dependencies. */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(analytics);
  }

  /** Used internally to inject instances. */
  @Override
  public void injectMembers(BasePresenterFragment object) {
    // Only analytics is injected here. The two subscription groups come from the fragment's
    // constructor, not from the graph.
    object.analytics = analytics.get();
  }

}
