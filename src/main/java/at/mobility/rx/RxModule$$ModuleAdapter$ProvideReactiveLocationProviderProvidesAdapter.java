/*
 * Supplies ReactiveLocationProvider to the dependency graph by passing the Context from the linker
 * to RxModule.provideReactiveLocationProvider. attach must run before get, because contextBinding
 * stays null until the linker resolves it. The Context is reported as a provision dependency,
 * because it is an argument of the provider method rather than an injected field.
 */
package at.mobility.rx;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * A {@code javax.inject.Provider} implementation for
 * {@code @Provides pl.charmas.android.reactivelocation.ReactiveLocationProvider at.mobility.rx.RxModule.provideReactiveLocationProvider(android.content.Context)}.
 */
public final class RxModule$$ModuleAdapter$ProvideReactiveLocationProviderProvidesAdapter extends ProvidesBinding<ReactiveLocationProvider> implements Provider<ReactiveLocationProvider> {
  private final RxModule module;
  private Binding<Context> contextBinding;

  public RxModule$$ModuleAdapter$ProvideReactiveLocationProviderProvidesAdapter(RxModule module) {
    // The true flag marks the binding as a singleton, matching @Singleton on the module method;
    // the last two arguments name the module class and its method.
    super("pl.charmas.android.reactivelocation.ReactiveLocationProvider", true, "at.mobility.rx.RxModule", "provideReactiveLocationProvider");
    this.module = module;
    // Marks the binding as library-provided, in line with library = true on RxModule.
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", RxModule.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only getBindings is filled, since nothing is injected into fields.
    getBindings.add(contextBinding);
  }

  @Override
  public ReactiveLocationProvider get() {
    // Each call forwards to the module method with the Context that is current then.
    return module.provideReactiveLocationProvider(contextBinding.get());
  }
}
