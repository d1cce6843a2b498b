package com.quavorio.tf2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.soloader.SoLoader;

import java.util.function.BooleanSupplier;

import org.junit.Before;

import backend.BackendServer;

/** What the app's host does before a screen starts: the backend stand-in up and Fresco's SoLoader in test mode. */
public abstract class AppTest {

    @Before
    public void startHost() throws Exception {
        BackendServer.start();
        SoLoader.setInTestMode();
    }

    /** Runs the main looper until the condition holds, as the backend's answers arrive on other threads. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
