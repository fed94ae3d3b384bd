/*
 * Polls a condition on the test thread, draining the main looper before each check so results
 * posted back by other threads get delivered. It fails with an AssertionError after 15 seconds.
 */
package at.mobility;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Runs the main looper until a condition holds, for work that the app hands to other threads. */
public final class Await {

    private Await() {
    }

    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is tested only after a failed check, so a condition that holds on the
            // last pass is still accepted.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
