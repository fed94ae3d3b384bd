// Stand-in for Fabric (io.fabric.sdk.android, not served): with() keeps the kits it is given so
// that a kit's getInstance() finds them; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Fabric {

    private static Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits = new HashMap<>();

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        // Each call replaces the earlier kits, unlike Fabric, which keeps the first initialization
        // and ignores later calls.
        singleton = new Fabric();
        for (Kit kit : kits) {
            singleton.kits.put(kit.getClass(), kit);
        }
        return singleton;
    }

    public static synchronized <T extends Kit> T getKit(Class<T> kitClass) {
        if (singleton == null) {
            throw new IllegalStateException("Must initialize Fabric before using singleton()");
        }
        return kitClass.cast(singleton.kits.get(kitClass));
    }
}
