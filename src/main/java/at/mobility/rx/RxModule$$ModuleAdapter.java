/*
 * Describes RxModule to the dependency graph: it injects members of LocationService, has no static
 * injections or included modules, and is incomplete and a library. getBindings registers one
 * provider, which builds ReactiveLocationProvider through the module instance.
 */
package at.mobility.rx;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class RxModule$$ModuleAdapter extends ModuleAdapter<RxModule> {
  /**
   * The members/ prefix names a field-injection key rather than a provision key.
   */
  private static final String[] INJECTS = { "members/at.mobility.rx.LocationService", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public RxModule$$ModuleAdapter() {
    // The booleans say, in order, that the module overrides nothing, is not complete and is a
    // library.
    super(RxModule.class, INJECTS, STATIC_INJECTIONS, false /* no overrides */, INCLUDES, false /* not complete */, true /* library */);
  }

  @Override
  public RxModule newModule() {
    return new RxModule();
  }

  @Override
  public void getBindings(BindingsGroup bindings, RxModule module) {
    // The binding is keyed by the ReactiveLocationProvider class name and uses the module instance
    // passed in.
    bindings.contributeProvidesBinding("pl.charmas.android.reactivelocation.ReactiveLocationProvider", new RxModule$$ModuleAdapter$ProvideReactiveLocationProviderProvidesAdapter(module));
  }
}
