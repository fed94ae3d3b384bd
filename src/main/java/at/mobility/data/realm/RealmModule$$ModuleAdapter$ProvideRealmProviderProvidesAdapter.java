/*
 * Dagger 1 binding that builds a RealmProvider by calling provideRealmProvider on the RealmModule
 * it was given. The module adapter registers it under the RealmProvider key.
 */
package at.mobility.data.realm;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class RealmModule$$ModuleAdapter$ProvideRealmProviderProvidesAdapter extends ProvidesBinding<RealmProvider>
        implements Provider<RealmProvider> {
    private final RealmModule module;

    public RealmModule$$ModuleAdapter$ProvideRealmProviderProvidesAdapter(RealmModule module) {
        // Arguments: the binding key, not singleton, then the owning module and method names
        // Dagger uses to identify the binding.
        super("at.mobility.data.realm.RealmProvider", false, "at.mobility.data.realm.RealmModule", "provideRealmProvider");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public RealmProvider get() {
        // The binding is not a singleton, so every injection gets its own RealmProvider and realm
        // field, while the static configuration stays shared.
        return module.provideRealmProvider();
    }
}
