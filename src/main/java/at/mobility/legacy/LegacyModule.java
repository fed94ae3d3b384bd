package at.mobility.legacy;

import at.mobility.legacy.net.hafas.AutoCompletionStationsObservable;
import at.mobility.legacy.net.hafas.RequestTripObservable;

import dagger.Module;

/**
 * Provide classes still using legacy dependency injection.
 */
@Module(library = true, complete = false, injects = {
        AutoCompletionStationsObservable.class,
        RequestTripObservable.class
})
public class LegacyModule {}
