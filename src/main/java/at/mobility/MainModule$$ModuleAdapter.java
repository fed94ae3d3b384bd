/*
 * Describes MainModule to the Dagger runtime: the members it injects, the modules it includes and
 * its flags, mirroring its @Module annotation. getBindings registers one provides-binding for each
 * module method under that method's type key. All of them share the same module instance passed
 * in.
 */
package at.mobility;

import at.mobility.data.DataModule;
import at.mobility.data.realm.RealmModule;
import at.mobility.legacy.LegacyModule;
import at.mobility.receiver.ReceiverModule;
import at.mobility.rx.RxModule;
import at.mobility.ui.UiModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @dagger.Module}s for {@link MainModule}.
 */
public final class MainModule$$ModuleAdapter extends ModuleAdapter<MainModule> {
  /**
   * The members/ prefix marks field injection of IMobilityApp and matches the key used by
   * IMobilityApp$$InjectAdapter.
   */
  private static final String[] INJECTS = {
      "members/at.mobility.IMobilityApp",
      };

  private static final Class<?>[] STATIC_INJECTIONS = {
      };

  private static final Class<?>[] INCLUDES = {
      UiModule.class,
      DataModule.class,
      LegacyModule.class,
      RealmModule.class,
      RxModule.class,
      ReceiverModule.class,
      };

  public MainModule$$ModuleAdapter() {
    // complete=false lets its bindings depend on keys from other modules; library=true means
    // unused bindings are not errors.
    super(MainModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, MainModule module) {
    map.contributeProvidesBinding("android.app.Application", new MainModule$$ModuleAdapter$ProvideApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.Context", new MainModule$$ModuleAdapter$ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("at.mobility.analytics.Analytics", new MainModule$$ModuleAdapter$ProvideAnalyticsProvidesAdapter(module));
  }
}
