package at.mobility;

import dagger.Module;

/**
 * Bindings that differ by build type. This one needs none: the base URLs come from BuildConfig.
 */
@Module(library = true, complete = false)
public final class BuildTypeModule {
}
