/*
 * Dagger module that supplies a new RealmProvider for each injection.
 */
package at.mobility.data.realm;

import dagger.Module;
import dagger.Provides;

@Module(library = true, complete = false)
public class RealmModule {
    @Provides
    RealmProvider provideRealmProvider() {
        return new RealmProvider();
    }
}
