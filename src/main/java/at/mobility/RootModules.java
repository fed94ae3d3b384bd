package at.mobility;

import android.app.Application;

public class RootModules {

    /**
     * Returns an array of objects, each representing a module
     */
    public static Object[] createModules(Application application) {
        // Builds a new MainModule on each call, so every rebuilt graph gets fresh module
        // instances.
        return new Object[]{
                new MainModule(application),
                new ProductFlavorModule(),
                new BuildTypeModule()
        };
    }

    private RootModules() {
    }
}
