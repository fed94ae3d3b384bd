/*
 * Dagger 1 adapter for RealmModule. It declares the module as a library and incomplete, with no
 * injects, static injections or includes. It creates module instances and adds the one
 * RealmProvider binding to Dagger's binding group.
 */
package at.mobility.data.realm;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class RealmModule$$ModuleAdapter extends ModuleAdapter<RealmModule> {
    /**
     * Empty: the module declares no entry points of its own.
     */
    private static final String[] INJECTS = new String[]{};
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[]{};
    private static final Class<?>[] INCLUDES = new Class<?>[]{};

    public RealmModule$$ModuleAdapter() {
        super(RealmModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                false /*complete*/,
                true /*library*/);
    }

    @Override
    public RealmModule newModule() {
        return new RealmModule();
    }

    @Override
    public void getBindings(BindingsGroup map, RealmModule module) {
        // The key is the fully qualified class name, matching the key the binding passes to its
        // superclass.
        map.contributeProvidesBinding("at.mobility.data.realm.RealmProvider",
                new RealmModule$$ModuleAdapter$ProvideRealmProviderProvidesAdapter(module));
    }
}
