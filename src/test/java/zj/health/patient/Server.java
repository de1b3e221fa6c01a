/*
 * A JUnit rule that starts an ApiServer before each test and stops it after, plus a static await
 * that polls a condition while running the main looper.
 */
package zj.health.patient;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the API server stand-in around a test, and waits for the answers of background requests. */
public class Server extends ExternalResource {
    /**
     * Set in before, and read by tests for the server's address.
     */
    public ApiServer api;

    @Override
    protected void before() throws Throwable {
        api = ApiServer.start(0);
    }

    @Override
    protected void after() {
        api.stop();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is 10000 ms; with a 20 ms pause per round, that allows about 500 polls at
        // most.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first lets results posted from background threads run before the condition is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            // Fails only after a false condition at or past the deadline, so a condition that
            // turns true on the last round still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
