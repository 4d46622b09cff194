package com.lorsara.kServiceApp;

import java.io.IOException;

import backend.BackendServer;

/**
 * Starts the backend stand-in in-process on the port the build reserved (kservice.port; the app is
 * pointed at it by kservice.host, see the pom). Each call of fresh() stops the running server, from
 * whichever Robolectric sandbox started it, and starts one with fresh seed data.
 */
public final class TestBackend {

    private static final String STOPPER = "kservice.server.stop";

    private TestBackend() {
    }

    public static synchronized BackendServer fresh() throws IOException {
        Object stopper = System.getProperties().get(STOPPER);
        if (stopper instanceof Runnable) {
            ((Runnable) stopper).run();
        }
        BackendServer server = BackendServer.start(Integer.getInteger("kservice.port"));
        System.getProperties().put(STOPPER, (Runnable) server::stop);
        return server;
    }
}
