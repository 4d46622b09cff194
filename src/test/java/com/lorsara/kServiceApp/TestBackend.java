/*
 * Runs the in-process BackendServer for tests and waits for asynchronous answers. fresh()
 * re-enables ButterKnife clicks, stops the previous server through a Runnable kept in the JVM-wide
 * system properties, then starts a new one and stores its stopper there. waitFor repeatedly runs
 * the Robolectric main looper until a condition holds, which is how the tests let server answers
 * reach the main thread.
 */
package com.lorsara.kServiceApp;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Starts the backend stand-in in-process on the port the build reserved (kservice.port; the app is
 * pointed at it by kservice.host, see the pom). Each call of fresh() turns ButterKnife's clicks back
 * on, stops the running server, from whichever Robolectric sandbox started it, and starts one with
 * fresh seed data.
 */
public final class TestBackend {

    /**
     * A system property instead of a static field: each Robolectric sandbox loads this class again
     * with its own statics, but all sandboxes share the JVM's system properties.
     */
    private static final String STOPPER = "kservice.server.stop";

    private TestBackend() {
    }

    /**
     * synchronized, so two callers cannot both stop the same server and then race to bind the
     * port.
     */
    public static synchronized BackendServer fresh() throws Exception {
        // Left over from an earlier test of this JVM: ButterKnife's click debounce, switched off by a
        // click whose re-enabling post that test's main looper dropped.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Sets ButterKnife's private static flag by reflection; null as the receiver because the
        // field is static.
        debounce.set(null, true);
        Object stopper = System.getProperties().get(STOPPER);
        // Absent on the first call of the JVM. Runnable comes from the bootstrap loader, so a
        // stopper stored by another sandbox still passes this check.
        if (stopper instanceof Runnable) {
            ((Runnable) stopper).run();
        }
        BackendServer server = BackendServer.start(Integer.getInteger("kservice.port"));
        // The cast makes the method reference a Runnable, which any sandbox can later run without
        // knowing BackendServer's class.
        System.getProperties().put(STOPPER, (Runnable) server::stop);
        return server;
    }

    /**
     * Runs the main looper until the condition holds (answers of the server arrive on OkHttp threads
     * and are handed to the main thread); fails after thirty seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Runs every task posted to the main looper, including answers handed over from OkHttp
            // threads, before the condition is tested.
            ShadowLooper.shadowMainLooper().idle();
            // Boolean.TRUE.equals treats a null result as not yet met.
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            // A short sleep gives background threads time to post more work before the next idle.
            Thread.sleep(10);
        }
    }
}
