/*
 * Dagger module that provides one ReactiveLocationProvider per graph, built from the Context, and
 * allows injection into LocationService.
 */
package at.mobility.rx;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * complete = false lets the graph accept the Context binding from another module.
 */
@Module(
        library = true,
        complete = false,
        injects = {LocationService.class}
)
public final class RxModule {
    @Provides
    @Singleton
    public ReactiveLocationProvider provideReactiveLocationProvider(Context context) {
        return new ReactiveLocationProvider(context);
    }
}
