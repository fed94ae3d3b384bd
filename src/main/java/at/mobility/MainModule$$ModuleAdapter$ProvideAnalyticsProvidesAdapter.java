/*
 * Binding that produces the Analytics object by calling MainModule.provideAnalytics with the
 * Context taken from the graph. attach resolves the Context binding, getDependencies reports it as
 * a get-time dependency, and get delegates to createAnalytics.
 */
package at.mobility;

import android.content.Context;

import at.mobility.analytics.Analytics;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the {@code provideAnalytics} method of {@link MainModule}.
 */
public final class MainModule$$ModuleAdapter$ProvideAnalyticsProvidesAdapter
    extends ProvidesBinding<Analytics>
    implements Provider<Analytics> {
  private final MainModule module;
  private Binding<Context> contextBinding;

  public MainModule$$ModuleAdapter$ProvideAnalyticsProvidesAdapter(MainModule module) {
    // The true flag marks this binding as a singleton, matching @Singleton on the module method,
    // so the graph keeps one Analytics instance.
    super("at.mobility.analytics.Analytics", true, "at.mobility.MainModule", "provideAnalytics");
    this.module = module;
    // Library mode means the graph raises no error if nothing uses this binding.
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", MainModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override
  public Analytics get() {
    return createAnalytics();
  }

  public Analytics createAnalytics() {
    return module.provideAnalytics(contextBinding.get());
  }
}
