/*
 * Tells whether the current build's type is the one named release.
 */
package at.mobility.util;

import ch.swift.lilli.BuildConfig;

public class BuildConfigUtil {

    public static boolean isRelease() {
        return BuildConfig.BUILD_TYPE.equals("release");
    }
}
