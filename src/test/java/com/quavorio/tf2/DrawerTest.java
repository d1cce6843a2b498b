/*
 * Checks the navigation drawer that the home screen, each trade screen and each profile share.
 * select drives a screen's own item listener directly and reads back the intent Robolectric
 * recorded. So every drawer item can be checked without touching the views. The screen list is
 * built from TradeScreensTest.TRADES and ProfileTest.PROFILES. Changing either array changes which
 * screens these tests cover. As AppTest subclasses, each test starts with the backend up and ends
 * signed out.
 */
package com.quavorio.tf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends AppTest {

    /** Every screen with the drawer: home, the 13 trades and their 13 profiles. */
    static List<Class<? extends Activity>> screens() {
        // Order is home first, then the trade screens, then the profiles, each group in its
        // array's order.
        List<Class<? extends Activity>> all = new ArrayList<>();
        all.add(MainActivity.class);
        for (Object[] trade : TradeScreensTest.TRADES) {
            // Column 0 of each TRADES row is the trade's screen class; asSubclass throws if it is
            // not an Activity.
            all.add(((Class<?>) trade[0]).asSubclass(Activity.class));
        }
        for (Class<?> profile : ProfileTest.PROFILES) {
            all.add(profile.asSubclass(Activity.class));
        }
        return all;
    }

    /**
     * Every screen passed here must implement OnNavigationItemSelectedListener, or the cast fails.
     * getNextStartedActivity removes the intent it returns, so each call sees only what this item
     * started. It returns null when the item starts nothing.
     */
    static Intent select(Activity screen, int item) {
        NavigationView nav = screen.findViewById(R.id.nav_view);
        ((NavigationView.OnNavigationItemSelectedListener) screen).onNavigationItemSelected(nav.getMenu().findItem(item));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void everyDrawerOpensTheSameScreensAndSharesThisApp() throws Exception {
        // Pairs of drawer item id and the activity class that item must open.
        Object[][] items = {{R.id.nav_pin, login.class}, {R.id.nav_about, AboutActivity.class}, {R.id.nav_fav, FavoritesActivity.class},
                {R.id.nav_disc, DisclaimerActivity.class}, {R.id.nav_listed, ListedActivity.class}, {R.id.nav_contact, ContactActivity.class}};
        for (Class<? extends Activity> type : screens()) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            String where = type.getSimpleName();
            for (Object[] item : items) {
                assertEquals(where, ((Class<?>) item[1]).getName(), select(screen, (Integer) item[0]).getComponent().getClassName());
            }
            Intent rate = select(screen, R.id.nav_rateApp);
            assertEquals(where, "market://details?id=com.quavorio.tf2", rate.getDataString());
            // The share item starts a chooser, so the send intent is read from the chooser's
            // EXTRA_INTENT.
            Intent share = select(screen, R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(where, share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.quavorio.tf2"));
            // On home the home item starts nothing and only shows a toast; every other screen must
            // start MainActivity.
            if (screen instanceof MainActivity) {
                select(screen, R.id.nav_home);
                assertEquals("Welcome to Tradesmen Factory", ShadowToast.getTextOfLatestToast());
            } else {
                Intent home = select(screen, R.id.nav_home);
                assertEquals(where, MainActivity.class.getName(), home.getComponent().getClassName());
                // Masking keeps only the CLEAR_TOP bit, so other flags the screen sets don't break
                // the check.
                assertEquals(where, Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
    }

    @Test
    public void infoScreensShowTheirText() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[][] screens = {{R.id.nav_about, R.string.about_text}, {R.id.nav_disc, R.string.disclaimer_text},
                {R.id.nav_listed, R.string.listed_text}, {R.id.nav_contact, R.string.contact_text}};
        for (int[] item : screens) {
            // start launches the class named in the intent, so this also proves the item targets a
            // screen that exists.
            Activity info = start(select(home, item[0]));
            assertEquals(home.getString(item[1]), ((TextView) info.findViewById(R.id.info_text)).getText().toString());
        }
    }

    @Test
    public void signInScreenOffersFacebooksButtonAndSignedInDrawersShowTheName() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity signIn = start(select(home, R.id.nav_pin));
        assertTrue(signIn.findViewById(R.id.login_button) instanceof LoginButton);

        // Signing in before the screens are built lets each drawer header read the name during
        // setup.
        signIn("Grace Walker");
        for (Class<? extends Activity> type : screens()) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            NavigationView nav = screen.findViewById(R.id.nav_view);
            assertEquals(type.getSimpleName(), "Grace Walker",
                    ((TextView) nav.getHeaderView(0).findViewById(R.id.person_name)).getText().toString());
        }
    }
}
