/*
 * Registers DataModule's provider methods with Dagger's runtime: getBindings wraps the single
 * module instance it receives in one adapter per method and contributes each under its type key.
 * Adapters with dependencies resolve them only later, in their attach step, so the order of the
 * contributions does not matter.
 */
package at.mobility.data;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class DataModule$$ModuleAdapter extends ModuleAdapter<DataModule> {
  /**
   * DataModule declares no injects, static injections or includes, so these arrays stay empty.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DataModule$$ModuleAdapter() {
    // library true keeps unused bindings from being reported, and complete false lets the Context
    // dependency be satisfied by another module.
    super(DataModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public DataModule newModule() {
    // MainModule includes DataModule, so Dagger creates it through this method.
    return new DataModule();
  }

  @Override
  public void getBindings(BindingsGroup map, DataModule module) {
    // Each key is the provided type's fully qualified name, as the adapters requesting it spell it.
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new DataModule$$ModuleAdapter$ProvideOkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new DataModule$$ModuleAdapter$ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("at.mobility.data.api.LovelyService", new DataModule$$ModuleAdapter$ProvideLovelyServiceProvidesAdapter(module));
    map.contributeProvidesBinding("at.mobility.data.api.PaymentService", new DataModule$$ModuleAdapter$ProvidePaymentServiceProvidesAdapter(module));
    map.contributeProvidesBinding("at.mobility.data.api.AmazonService", new DataModule$$ModuleAdapter$ProvideAmazonServiceProvidesAdapter(module));
    // Clock is the only binding here whose singleton flag is false.
    map.contributeProvidesBinding("org.threeten.bp.Clock", new DataModule$$ModuleAdapter$ProvideClockProvidesAdapter(module));
  }
}
