/*
 * Lets Dagger's runtime handle BuildTypeModule: the constructor hands the base class the module
 * class and empty member lists, and newModule makes a fresh instance whenever Dagger asks.
 */
package at.mobility;

import dagger.internal.ModuleAdapter;

public final class BuildTypeModule$$ModuleAdapter extends ModuleAdapter<BuildTypeModule> {
  /**
   * BuildTypeModule declares no injects, static injections, includes or provides methods.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BuildTypeModule$$ModuleAdapter() {
    // The complete false and library true flags repeat the @Module settings on BuildTypeModule.
    super(BuildTypeModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public BuildTypeModule newModule() {
    return new BuildTypeModule();
  }
}
