/*
 * Shared setup and waiting for the Robolectric tests that talk to a ChatServer. start and
 * forgetFileProviderRoots reach into private static state by reflection. waitFor advances the
 * paused main looper alongside real time, so both main-thread work and background replies can make
 * progress.
 */
package app.chat.net;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.net.Socket;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.chat.server.ChatServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the server stand-in with the app's base URL setting pointed at it,
 * runs the main looper (its clock too) until a condition holds, and clears FileProvider's roots.
 */
public final class TestServer {

    private TestServer() {
    }

    /**
     * Also closes the IM connection of an earlier test: one whose server reply was still due when
     * that test ended would otherwise stay "opening" and keep this test's connect from running.
     */
    public static ChatServer start() throws Exception {
        // The socket field is private to ImClient, whose single instance outlives each test.
        Field imSocket = ImClient.class.getDeclaredField("socket");
        imSocket.setAccessible(true);
        Socket earlier = (Socket) imSocket.get(ImClient.getInstance());
        if (earlier != null) {
            earlier.close();
            imSocket.set(ImClient.getInstance(), null);
        }
        ChatServer server = ChatServer.start();
        // The URL is stored before returning, so requests made after start reach this server.
        SpUtils.putString(RequestExecutor.KEY_BASE_URL, server.baseUrl());
        return server;
    }

    /**
     * FileProvider keeps the roots it first resolved, which are the data folders of an earlier
     * test.
     */
    public static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds. Each round moves the looper clock so
        // posted delayed work runs, and sleeps so other threads get real time.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // One last idle runs anything just posted before the final check, which fails the test
        // with a message if the condition still does not hold.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
