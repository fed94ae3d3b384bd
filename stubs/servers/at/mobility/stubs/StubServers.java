// Starts the stub servers that stand in for the app's servers, on the ports that
// ch.swift.lilli.BuildConfig names (localhost). Used by the tests and by the start command.
package at.mobility.stubs;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class StubServers {
    public static final BackendServer BACKEND = new BackendServer(18080);
    public static final DocumentServer DOCUMENTS = new DocumentServer(18082);
    public static final HafasServer HAFAS = new HafasServer(18081);
    public static final PaymentServer PAYMENT = new PaymentServer(18083);

    private StubServers() {
    }

    /** Starts every stub server once per JVM. */
    public static void startAll() {
        try {
            BACKEND.start();
            DOCUMENTS.start();
            HAFAS.start();
            PAYMENT.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
