/*
 * Polls a condition for Robolectric tests that wait on background work.
 */
package com.cyrinor.fyhs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the paused main looper until work posted from other threads (io → main) has arrived. */
public final class Waits {

    public static void until(Callable<Boolean> done) throws Exception {
        // Ten seconds from now. Past that point the test fails instead of hanging.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is drained before each check, so callbacks that background threads have
            // posted run before the condition looks at their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            // This is checked after the condition, so a condition met on the last pass still
            // returns rather than failing.
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting on the main looper");
            }
            Thread.sleep(10);
        }
    }
}
