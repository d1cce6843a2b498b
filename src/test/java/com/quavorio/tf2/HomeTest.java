/*
 * Tests the home screen's fixed list of trades, its advert flipper and its drawer-aware back
 * button. The adverts come from the backend on other threads, so those tests wait with idleUntil
 * before reading rows. The advert popup menu is driven through pickAdvertMenuItem, which taps the
 * picture and searches the popup's views for its ListView. Robolectric's shadows record which
 * intents the menu starts.
 */
package com.quavorio.tf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void homeListsTheThirteenTradesInOrder() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = home.findViewById(R.id.list);
        // Exactly 13 rows; the arrays below are indexed by the same row position 0 to 12.
        assertEquals(13, list.getAdapter().getCount());
        String[] names = {"Ac Technicians", "Architects", "Carpenters", "Contractors", "Dry Wall", "Electricians",
                "Masons", "Mechanics", "Painters", "Plumbers", "Tilers", "Welders", "Other"};
        // Icons are compared by the resource id each drawable was created from, not by pixels.
        int[] icons = {R.drawable.ic_ac, R.drawable.ic_arc, R.drawable.ic_carp, R.drawable.ic_other, R.drawable.ic_drywall,
                R.drawable.ic_elec, R.drawable.ic_mason, R.drawable.ic_mech, R.drawable.ic_paint, R.drawable.ic_plum,
                R.drawable.ic_tile, R.drawable.ic_weld, R.drawable.ic_other2};
        for (int i = 0; i < 13; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], text(row, R.id.textView2));
            // getView with a null convertView inflates a fresh row, so no recycled state leaks
            // between positions.
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void homeAdvertsAreBoundFromTheBackend() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdapterViewFlipper flip = home.findViewById(R.id.viewFlipper);
        // The adapter is set only when the backend answers. The wait is for all 3 adverts, not
        // just a non-null adapter.
        idleUntil(() -> flip.getAdapter() != null && flip.getAdapter().getCount() == 3);
        // Position 1 is the second advert in the backend's order.
        View second = flip.getAdapter().getView(1, null, flip);
        assertEquals("Blue Mountain Paints", text(second, R.id.comp_name));
        assertEquals("Buy 2 gallons, get 1 free", text(second, R.id.advert_offer));
        assertEquals("4 Molynes Road, St. Andrew", text(second, R.id.advert_address));
        assertEquals("555-0202", text(second, R.id.advert_phone));
        assertEquals("orders@bluemountainpaints.example", text(second, R.id.advert_web));
        // uriOf reads the URI from the drawee's controller, because Fresco does not decode images
        // in these tests.
        assertEquals("http://www.adverts-host.example/android_app/images/advert.png?id=2", uriOf(second.findViewById(R.id.advert_pic)));
    }

    @Test
    public void advertMenuDialsAndEmailsTheAdvertiser() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdapterViewFlipper flip = home.findViewById(R.id.viewFlipper);
        // The advert picture exists only once the flipper shows a view.
        idleUntil(() -> flip.getCurrentView() != null);

        pickAdvertMenuItem(flip, 0);
        // Each pick is followed by reading the intent it started, so the next pick's intent is not
        // confused with this one.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1876-555-0101", dial.getDataString());

        pickAdvertMenuItem(flip, 1);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("sales@islandhardware.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // With activity checking on, starting an intent that nothing resolves throws. The screen
        // is expected to catch that and show a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a phone with no dialer
        pickAdvertMenuItem(flip, 0);
        // The expected toast text is compared exactly as the screen builds it.
        assertEquals("Unable to callIsland Hardware", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheDrawerFirst() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // animate=false opens the drawer at once, so no frames are needed before the first check.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.onBackPressed();
        // Closing is animated, so frames are drawn until the slide ends.
        settle(home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press must only close the drawer, not leave the screen.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Lets the drawer's slide finish: its animation advances as the window is drawn. */
    static void settle(android.app.Activity activity) {
        // The decor view must already be laid out; createBitmap throws for a width or height of 0.
        View decor = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // 20 rounds of 50 ms give 1 second of looper time. A frame is drawn each round so the
        // drawer's animation steps forward.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(new Canvas(frame));
        }
    }

    /** Taps the advert picture shown in the flipper and picks an item of its popup menu. */
    static void pickAdvertMenuItem(AdapterViewFlipper flip, int item) {
        // Clicking the picture opens the popup menu, which Robolectric records as the latest popup
        // window.
        flip.getCurrentView().findViewById(R.id.advert_pic).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        ListAdapter adapter = items.getAdapter();
        // performItemClick passes the position and the adapter's id, as a real tap would, so the
        // menu's item listener runs.
        items.performItemClick(adapter.getView(item, null, items), item, adapter.getItemId(item));
    }

    /**
     * Depth-first search that returns the first ListView found, or null if the tree holds none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
