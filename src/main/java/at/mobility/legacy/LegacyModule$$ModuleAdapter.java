/*
 * Registers LegacyModule with the Dagger object graph, naming the two classes whose members it
 * injects and creating the module instance.
 */
package at.mobility.legacy;

import dagger.internal.ModuleAdapter;

public final class LegacyModule$$ModuleAdapter extends ModuleAdapter<LegacyModule> {
  private static final String[] INJECTS = { "members/at.mobility.legacy.net.hafas.AutoCompletionStationsObservable", "members/at.mobility.legacy.net.hafas.RequestTripObservable", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LegacyModule$$ModuleAdapter() {
    // The flags mirror the annotation: no overrides, complete false, library true.
    super(LegacyModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public LegacyModule newModule() {
    return new LegacyModule();
  }
}
