/*
 * Registers LocationProviderChangedReceiver for injection; complete = false lets Analytics come
 * from other modules.
 */
package at.mobility.receiver;

import dagger.Module;

@Module(library = true, complete = false,
    injects = {
        LocationProviderChangedReceiver.class
    })
public final class ReceiverModule {

}
