package com.caldarix.orderim;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caldarix.orderim.common.ServerConfig;
import com.caldarix.orderim.common.SessionPrefs;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** One API stand-in for the whole test run; the online-config stand-in's setting points the app at it. */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    /** Starts the stand-in once, then readies the app as SplashActivity does: SessionPrefs and ServerConfig. */
    public static synchronized ApiServer start() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        // Each Robolectric sandbox (e.g. native graphics) has its own server and its own app statics.
        System.setProperty("umeng.online.server_url_prefix", server.prefix());
        SessionPrefs.instance = null;
        SessionPrefs.init(RuntimeEnvironment.getApplication());
        ServerConfig.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Runs the main looper until the condition holds (replies of the HTTP client arrive on it). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
