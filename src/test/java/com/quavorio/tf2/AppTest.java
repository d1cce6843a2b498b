package com.quavorio.tf2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.soloader.SoLoader;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** What the app's host does before a screen starts: the backend stand-in up and Fresco's SoLoader in test mode. */
public abstract class AppTest {

    static final ProxySelector ONLINE = ProxySelector.getDefault();

    @Before
    public void startHost() throws Exception {
        BackendServer.start();
        SoLoader.setInTestMode();
    }

    /** Signs in as the Facebook SDK would after its login answer. */
    public static void signIn(String name) {
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        AccessToken.setCurrentAccessToken(new AccessToken("token", FacebookSdk.getApplicationId(), "4242",
                null, null, null, null, null, null));
        com.facebook.Profile.setCurrentProfile(new com.facebook.Profile("4242", null, null, null, name, null));
    }

    /** Turns the phone's network off or on: off, every connection fails as it does with no signal. */
    public static void network(boolean on) {
        ProxySelector.setDefault(on ? ONLINE : new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("no-network.invalid", 80)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void signOut() {
        network(true);
        if (FacebookSdk.isInitialized()) {
            AccessToken.setCurrentAccessToken(null);
            com.facebook.Profile.setCurrentProfile(null);
        }
    }

    /** The backend stand-in's data file, to compare the screens with. */
    public static JSONObject backendData() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), "UTF-8"));
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The picture a SimpleDraweeView was given: Fresco cannot decode here, so its request's URI is the result. */
    public static String uriOf(View view) {
        DraweeController controller = ((SimpleDraweeView) view).getController();
        return controller == null ? null : controller.toString().replaceAll(".*ImageRequest\\{uri=([^,]*),.*", "$1");
    }

    /** Starts the screen that an intent the app sent asks for, as Android would. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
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
