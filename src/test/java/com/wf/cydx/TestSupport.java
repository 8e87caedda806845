package com.wf.cydx;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.wf.cydx.bean.User;
import com.wf.cydx.global.AppConfig;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: waiting for the app's HTTP replies, which arrive on other threads and are handed to
 * the main thread, and a logged-in session.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the backend stand-in anew. Also lets ButterKnife's buttons take clicks again: they
     * turn off for the rest of a frame after a click, and a test that ends within that frame would
     * leave them off for the next one.
     */
    public static BackendServer start() {
        try {
            // Reflection on a private static field. If the field is renamed, this fails with
            // AssertionError rather than passing silently.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return BackendServer.start();
    }

    /** Starts the backend stand-in and logs the seeded user in, as a login would leave AppConfig. */
    public static BackendServer loginAs(String phone) {
        BackendServer backend = start();
        // The seeded user's JSON is parsed the same way into a User.
        AppConfig.getInstance().setUser(new Gson().fromJson(backend.user(phone), User.class));
        return backend;
    }

    /**
     * FileProvider keeps each authority's roots for the whole process, while Robolectric gives
     * every test new storage folders: forget the roots of an earlier test.
     */
    public static void forgetFileProviderRoots() {
        try {
            // A static cache, so clearing it drops the roots of every authority.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows the fragment in a plain activity, as a tab of MainActivity would. */
    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Runs the steps with the backend out of reach: the HTTP proxy points at a closed port. */
    public static void unreachable(Runnable steps) {
        // The earlier port is restored in the finally block, even if the steps fail.
        String port = System.getProperty("http.proxyPort");
        // Port 0 takes a free port, and the socket closes when the try ends. Nothing listens
        // there, so proxied connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        try {
            steps.run();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // The deadline is 15 s of wall time, not looper time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep gives HTTP threads time to post replies to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs work that was queued together with the change the condition saw.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
