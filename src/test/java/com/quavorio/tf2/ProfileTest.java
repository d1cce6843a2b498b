/*
 * Tests the tradesman profile screens by walking the app's own path: home row, trade screen,
 * tradesman row, profile. Expected values come from the backend data file through tradesman and
 * reviewsOf. PROFILES and POP_UPS are indexed by the same trade number as TradeScreensTest.TRADES,
 * so index i names one trade in all three. Most tests repeat their checks for every trade. Each
 * test covers one area: shown fields and reviews, calling and texting, loading dialogs offline,
 * job pictures, favourites, posting a review, panel switching, and a login answer that arrives
 * before the profile does. loginAnswer builds, by reflection, the result Facebook's login activity
 * returns.
 */
package com.quavorio.tf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.widget.LoginButton;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

    /**
     * Position i must be the profile class that trade i's screen opens; openProfile asserts this.
     */
    static final Class<?>[] PROFILES = {Profile.class, Profile2.class, Profile3.class, Profile4.class, Profile_drywall.class,
            Profile5.class, Profile6.class, Profile7.class, Profile8.class, Profile9.class, Profile10.class, Profile11.class, Profile12.class};
    /**
     * Position i is the screen trade i's profile opens for a job picture.
     */
    static final Class<?>[] POP_UPS = {pop_up.class, pop_up2.class, pop_up3.class, pop_up4.class, popup_drywall.class,
            pop_up5.class, pop_up6.class, pop_up7.class, pop_up8.class, pop_up9.class, pop_up10.class, pop_up11.class, pop_up12.class};
    /**
     * Slot j shows the tradesman's "Job_(j+1)" picture.
     */
    static final int[] JOBS = {R.id.p_job_1_pic, R.id.p_job_2_pic, R.id.p_job_3_pic, R.id.p_job_4_pic,
            R.id.p_job_5_pic, R.id.p_job_6_pic, R.id.p_job_7_pic, R.id.p_job_8_pic};

    /** Opens home row {@code trade}, then taps its tradesman {@code index}; the profile it starts. */
    static Activity openProfile(int trade, int index) throws Exception {
        // Every trade screen is read through the same list id, acTech_list.
        Activity screen = TradeScreensTest.openTrade(trade);
        ListView list = screen.findViewById(R.id.acTech_list);
        // Position and id are both the row index, as the tests pick rows by index.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PROFILES[trade].getName(), next.getComponent().getClassName());
        return start(next);
    }

    static JSONObject tradesman(int trade, int index) throws Exception {
        // Column 1 of the TRADES row selects which trade's tradesmen are read. index is their
        // order in that array.
        return TradeScreensTest.tradesmen((String) TradeScreensTest.TRADES[trade][1]).getJSONObject(index);
    }

    /**
     * Keeps the data file's order, with an exact string match on trademenID. It returns an empty
     * array when no review matches.
     */
    static JSONArray reviewsOf(String trademenID) throws Exception {
        JSONArray all = backendData().getJSONArray("reviews");
        JSONArray result = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("trademenID").equals(trademenID)) {
                result.put(all.getJSONObject(i));
            }
        }
        return result;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTradesProfileShowsTheTappedTradesmanWithReviewsAndReturnsToItsTrade() throws Exception {
        for (int trade = 0; trade < PROFILES.length; trade++) {
            Activity profile = openProfile(trade, 0);
            JSONObject t = tradesman(trade, 0);
            String where = PROFILES[trade].getSimpleName();
            // The screen joins first and last name with one space, and address and parish with a
            // comma and space.
            assertEquals(where, t.getString("FName") + " " + t.getString("LName"), text(profile, R.id.tradesmen_name));
            assertEquals(where, t.getString("Add1") + ", " + t.getString("Parish"), text(profile, R.id.tradesmen_address));
            assertEquals(where, t.getString("phone"), text(profile, R.id.tradesmen_phone));
            assertEquals(where, t.getString("skill"), text(profile, R.id.tradesmen_skill));
            assertEquals(where, t.getString("Tradesman_pic"), uriOf(profile.findViewById(R.id.p_profile_pic)));
            for (int j = 0; j < 8; j++) {
                assertEquals(where, t.getString("Job_" + (j + 1)), uriOf(profile.findViewById(JOBS[j])));
            }

            JSONArray expected = reviewsOf(t.getString("trademenID"));
            ListView reviews = profile.findViewById(R.id.the_reviews);
            // Reviews load from the backend after the screen starts. The loop waits for the full
            // expected count, not just the adapter.
            idleUntil(() -> reviews.getAdapter() != null && reviews.getAdapter().getCount() == expected.length());
            View row = reviews.getAdapter().getView(0, null, reviews);
            // Requires the first tradesman of every trade to have at least one review in the data
            // file; otherwise this throws.
            JSONObject first = expected.getJSONObject(0);
            assertEquals(where, first.getString("reviewer"), ((TextView) row.findViewById(R.id.reviewer_pulled)).getText().toString());
            assertEquals(where, first.getString("info"), ((TextView) row.findViewById(R.id.review_pulled)).getText().toString());
            assertEquals(where, first.getString("date"), ((TextView) row.findViewById(R.id.review_date)).getText().toString());
            // The data file stores ratings as strings. They are parsed and compared within 0.01.
            assertEquals(where, Float.parseFloat(first.getString("rating")), ((RatingBar) row.findViewById(R.id.rate_review_pulled)).getRating(), 0.01f);

            profile.onBackPressed();
            // Back must start that trade's screen explicitly, not just finish the profile.
            assertEquals(where, ((Class<?>) TradeScreensTest.TRADES[trade][0]).getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachProfileDialsAndTextsWithTheJamaicanPrefix() throws Exception {
        for (int trade = 0; trade < PROFILES.length; trade++) {
            Activity profile = openProfile(trade, 0);
            JSONObject t = tradesman(trade, 0);
            String where = PROFILES[trade].getSimpleName();

            profile.findViewById(R.id.call_me).performClick();
            Intent dial = shadowOf(profile).getNextStartedActivity();
            assertEquals(where, Intent.ACTION_DIAL, dial.getAction());
            // Both the dial and the SMS intent put 1876- before the stored phone number.
            assertEquals(where, "tel:1876-" + t.getString("phone"), dial.getDataString());

            profile.findViewById(R.id.text_me).performClick();
            Intent sms = shadowOf(profile).getNextStartedActivity();
            assertEquals(where, Intent.ACTION_VIEW, sms.getAction());
            assertEquals(where, "sms:1876-" + t.getString("phone"), sms.getDataString());
            // Only the start of the SMS body is fixed; the rest of it is not checked.
            assertTrue(where, sms.getStringExtra("sms_body").startsWith(
                    "Hello " + t.getString("FName") + " " + t.getString("LName") + ", I am interested in your service as "));

            // With activity checking on, neither intent resolves, so each button must show its
            // failure toast instead.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a phone with no dialer or messaging app
            profile.findViewById(R.id.call_me).performClick();
            assertEquals(where, "Unable to make call - Activity didn't start", ShadowToast.getTextOfLatestToast());
            profile.findViewById(R.id.text_me).performClick();
            assertEquals(where, "Unable to send SMS - SMS didn't send", ShadowToast.getTextOfLatestToast());
            // Reset before the next trade, whose first clicks must start activities normally.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
    }

    @Test
    public void withNoNetworkEachTradeAndProfileClosesItsLoadingDialog() throws Exception {
        for (int trade = 0; trade < PROFILES.length; trade++) {
            // The profile is reached once while online, because openProfile itself needs the
            // backend.
            openProfile(trade, 0);
            network(false);
            // Each of the two screens is built fresh offline. It must show a new dialog, which
            // must close when its request fails.
            for (Class<?> screen : new Class<?>[]{(Class<?>) TradeScreensTest.TRADES[trade][0], PROFILES[trade]}) {
                Dialog before = ShadowDialog.getLatestDialog();
                Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
                Dialog loading = ShadowDialog.getLatestDialog();
                assertNotSame(screen.getSimpleName(), before, loading);
                // If the dialog stayed open, idleUntil would fail after its 20-second limit.
                idleUntil(() -> !loading.isShowing());
            }
            // Restored per trade so the next openProfile can reach the backend.
            network(true);
        }
    }

    @Test
    public void eachJobPictureOpensThatTradesmansPictureAndBlankSlotsOpenNothing() throws Exception {
        for (int trade = 0; trade < PROFILES.length; trade++) {
            // The first two tradesmen of each trade, so each trade's slots are seen with more than
            // one set of pictures.
            for (int index = 0; index < 2; index++) {
                Activity profile = openProfile(trade, index);
                JSONObject t = tradesman(trade, index);
                for (int slot = 0; slot < 8; slot++) {
                    String where = PROFILES[trade].getSimpleName() + " tradesman " + index + " picture " + (slot + 1);
                    String picture = t.getString("Job_" + (slot + 1));
                    profile.findViewById(JOBS[slot]).performClick();
                    Intent next = shadowOf(profile).getNextStartedActivity();
                    // A slot whose picture URI ends in /mask.png opens nothing. Any other slot
                    // opens that trade's popup screen showing the same URI.
                    if (picture.endsWith("/mask.png")) {
                        assertNull(where, next);
                    } else {
                        assertEquals(where, POP_UPS[trade].getName(), next.getComponent().getClassName());
                        assertEquals(where, picture, uriOf(start(next).findViewById(R.id.pop_up1)));
                    }
                }
            }
        }
    }

    @Test
    public void heartSavesAFavouriteThatFavouritesListsUntilTheSecondHeartRemovesIt() throws Exception {
        // Trade 1, tradesman 0 is used for every step, and the heart is tapped only once.
        JSONObject t = tradesman(1, 0);
        String name = t.getString("FName") + " " + t.getString("LName");
        Activity profile = openProfile(1, 0);
        profile.findViewById(R.id.fav_me).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.fav_me2).getVisibility());

        // A freshly started profile reads the stored favourite, so the first heart is hidden and
        // the second shown.
        Activity reopened = openProfile(1, 0);
        assertEquals(View.INVISIBLE, reopened.findViewById(R.id.fav_me).getVisibility());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.fav_me2).getVisibility());
        try {
            // A direct second insert under the same name must be refused.
            new fav_db_helper(profile).addFavorites(name, "1", "2", "3", null);
            fail("a second row for " + name + " was stored");
        } catch (SQLiteConstraintException refused) {
            // user_name is UNIQUE
        }

        // Favourites are opened through the profile's own drawer, which shows that drawer's item
        // too.
        ListView saved = start(DrawerTest.select(reopened, R.id.nav_fav)).findViewById(R.id.fav_list);
        assertEquals(1, saved.getAdapter().getCount());
        View row = saved.getAdapter().getView(0, null, saved);
        assertEquals(name, ((TextView) row.findViewById(R.id.favorites_name)).getText().toString());
        assertEquals(t.getString("phone"), ((TextView) row.findViewById(R.id.favorites_mobile)).getText().toString());
        assertEquals(t.getString("skill"), ((TextView) row.findViewById(R.id.favorites_skill)).getText().toString());
        assertEquals(t.getString("Add1") + ", " + t.getString("Parish"), ((TextView) row.findViewById(R.id.favorites_address)).getText().toString());

        // The second heart deletes the row, and a new favourites screen then lists none.
        reopened.findViewById(R.id.fav_me2).performClick();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.fav_me).getVisibility());
        saved = start(DrawerTest.select(reopened, R.id.nav_fav)).findViewById(R.id.fav_list);
        assertEquals(0, saved.getAdapter().getCount());
    }

    @Test
    public void signedInReviewIsPostedAndListedWhenTheProfileReloads() throws Exception {
        // Sign-in comes first, so add_review opens the review form rather than the Facebook panel.
        signIn("Grace Walker");
        // Trade 3, tradesman 1 must have no reviews in the data file, because the reload below
        // expects exactly one.
        Activity profile = openProfile(3, 1);
        profile.findViewById(R.id.add_review).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rev).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile).getVisibility());
        assertEquals("Grace Walker", text(profile, R.id.reviewer));

        ((EditText) profile.findViewById(R.id.review)).setText("Tidy work, finished on time.");
        ((RatingBar) profile.findViewById(R.id.rating)).setRating(4);
        profile.findViewById(R.id.send_review).performClick();
        // Sending finishes this profile and starts a new one. The save toast arrives later from
        // the backend thread.
        assertTrue(profile.isFinishing());
        Intent reload = shadowOf(profile).getNextStartedActivity();
        idleUntil(() -> "Review saved".equals(ShadowToast.getTextOfLatestToast()));

        // The started intent is launched as Android would, and its review list must hold the
        // posted review.
        ListView reviews = start(reload).findViewById(R.id.the_reviews);
        idleUntil(() -> reviews.getAdapter() != null && reviews.getAdapter().getCount() == 1);
        View row = reviews.getAdapter().getView(0, null, reviews);
        assertEquals("Grace Walker", ((TextView) row.findViewById(R.id.reviewer_pulled)).getText().toString());
        assertEquals("Tidy work, finished on time.", ((TextView) row.findViewById(R.id.review_pulled)).getText().toString());
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.rate_review_pulled)).getRating(), 0.01f);
    }

    @Test
    public void panelsSwapAndEachBackButtonReturnsToTheProfile() throws Exception {
        Activity profile = openProfile(0, 0);
        View gallery = profile.findViewById(R.id.gallery), reviews = profile.findViewById(R.id.reviews), main = profile.findViewById(R.id.profile);
        View jobsButton = profile.findViewById(R.id.jobs_btn), reviewsButton = profile.findViewById(R.id.review_btn);
        // Dark marks the selected tab button and orange the other one.
        int dark = profile.getResources().getColor(R.color.colorPrimaryDark), orange = profile.getResources().getColor(R.color.soft_orange);

        reviewsButton.performClick();
        assertEquals(View.VISIBLE, reviews.getVisibility());
        assertEquals(View.GONE, gallery.getVisibility());
        assertEquals(orange, ((ColorDrawable) jobsButton.getBackground()).getColor());
        assertEquals(dark, ((ColorDrawable) reviewsButton.getBackground()).getColor());
        jobsButton.performClick();
        assertEquals(View.VISIBLE, gallery.getVisibility());
        assertEquals(View.GONE, reviews.getVisibility());
        assertEquals(dark, ((ColorDrawable) jobsButton.getBackground()).getColor());
        assertEquals(orange, ((ColorDrawable) reviewsButton.getBackground()).getColor());

        // Not signed in here, so add_review shows the Facebook panel with its LoginButton.
        profile.findViewById(R.id.add_review).performClick();
        View facebook = profile.findViewById(R.id.facebook);
        assertEquals(View.VISIBLE, facebook.getVisibility());
        assertTrue(profile.findViewById(R.id.login_button) instanceof LoginButton);
        pressBack(facebook);
        assertEquals(View.GONE, facebook.getVisibility());
        assertEquals(View.VISIBLE, main.getVisibility());

        // The test shows the SMS panel by hand, then checks that its Back button hides it and
        // brings the profile back.
        View sms = profile.findViewById(R.id.sms);
        sms.setVisibility(View.VISIBLE);
        main.setVisibility(View.GONE);
        pressBack(sms);
        assertEquals(View.GONE, sms.getVisibility());
        assertEquals(View.VISIBLE, main.getVisibility());

        signIn("Grace Walker");
        // A new profile is opened because the earlier one was built before sign-in.
        Activity signedIn = openProfile(0, 0);
        signedIn.findViewById(R.id.add_review).performClick();
        View rev = signedIn.findViewById(R.id.rev);
        assertEquals(View.VISIBLE, rev.getVisibility());
        pressBack(rev);
        assertEquals(View.GONE, rev.getVisibility());
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.profile).getVisibility());
    }

    @Test
    public void loginAnsweredBeforeTheProfileArrivesOpensTheReviewFormWhenItDoes() throws Exception {
        for (int trade = 0; trade < PROFILES.length; trade++) {
            String where = PROFILES[trade].getSimpleName();
            Activity profile = openProfile(trade, 0);
            profile.findViewById(R.id.add_review).performClick();
            // Tapping the LoginButton starts Facebook's login activity. Its result is then
            // delivered with RESULT_OK and a token but no profile.
            profile.findViewById(R.id.login_button).performClick();
            shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK, loginAnswer());
            // With no profile yet, the review form must stay hidden.
            assertEquals(where, View.GONE, profile.findViewById(R.id.rev).getVisibility());

            com.facebook.Profile.setCurrentProfile(new com.facebook.Profile("4242", null, null, null, "Grace Walker", null));
            // Setting the profile later must open the form by itself, without another tap.
            idleUntil(() -> profile.findViewById(R.id.rev).getVisibility() == View.VISIBLE);
            assertEquals(where, View.GONE, profile.findViewById(R.id.facebook).getVisibility());
            assertEquals(where, "Grace Walker", ((TextView) ((android.support.design.widget.NavigationView) profile.findViewById(R.id.nav_view))
                    .getHeaderView(0).findViewById(R.id.person_name)).getText().toString());
            // Clears the token and profile, and turns the network back on, so the next trade
            // starts signed out.
            signOut();
        }
    }

    /** Facebook's answer to a login as its activity returns it: a token, and no profile yet. */
    static Intent loginAnswer() throws Exception {
        // LoginClient's Request and Result are not public, so they are reached by reflection. A
        // change in their constructor or method signature makes this throw.
        Class<?> request = Class.forName("com.facebook.login.LoginClient$Request");
        Constructor<?> newRequest = request.getDeclaredConstructor(LoginBehavior.class, Set.class, DefaultAudience.class, String.class, String.class, String.class);
        newRequest.setAccessible(true);
        Set<String> permissions = Collections.singleton("public_profile");
        Object asked = newRequest.newInstance(LoginBehavior.NATIVE_WITH_FALLBACK, permissions, DefaultAudience.FRIENDS,
                "rerequest", FacebookSdk.getApplicationId(), "auth");
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", request, AccessToken.class);
        tokenResult.setAccessible(true);
        AccessToken token = new AccessToken("token", FacebookSdk.getApplicationId(), "4242", permissions, null, null, null, null, null);
        // The token result is Parcelable, so it can be carried in the returned intent under this
        // extra key.
        return new Intent().putExtra("com.facebook.LoginFragment:Result", (android.os.Parcelable) tokenResult.invoke(null, asked, token));
    }

    static void pressBack(View panel) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains "Back", ignoring case. Only the
        // first match is clicked, and a panel with none throws.
        panel.findViewsWithText(found, "Back", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
