package com.quavorio.tf2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradeScreensTest extends AppTest {

    /** Home row i: the screen it opens, the trade key of its backend script and its title. */
    static final Object[][] TRADES = {
            {acTech.class, "1", "AC Technicians (%d)"}, {architects.class, "2", "Architects (%d)"},
            {carpenters.class, "3", "Carpenters (%d)"}, {contractors.class, "4", "Contractors (%d)"},
            {drywall.class, "drywall", "Dry Wall Carpenters (%d)"}, {electricians.class, "5", "Electricians (%d)"},
            {masons.class, "6", "Masons (%d)"}, {mechanics.class, "7", "Mechanics (%d)"},
            {painters.class, "8", "Painters (%d)"}, {plumbers.class, "9", "Plumbers (%d)"},
            {tilers.class, "10", "Tilers (%d)"}, {welders.class, "11", "Welders (%d)"},
            {others.class, "other", "Other Trades (%d)"}};

    static JSONArray tradesmen(String trade) throws Exception {
        return backendData().getJSONObject("tradesmen").getJSONArray(trade);
    }

    /** Taps home row i and starts the screen it asks for, waiting for its tradesmen. */
    static Activity openTrade(int row) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = home.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TRADES[row][0], Class.forName(next.getComponent().getClassName()));
        Activity trade = start(next);
        int expected = tradesmen((String) TRADES[row][1]).length();
        ListView tradesmen = trade.findViewById(R.id.acTech_list);
        idleUntil(() -> tradesmen.getAdapter() != null && tradesmen.getAdapter().getCount() == expected);
        return trade;
    }

    @Test
    public void everyTradeRowOpensItsScreenWithTheBackendsTradesmen() throws Exception {
        for (int row = 0; row < TRADES.length; row++) {
            final String title = (String) TRADES[row][2];
            Activity trade = openTrade(row);
            JSONArray expected = tradesmen((String) TRADES[row][1]);
            Toolbar toolbar = trade.findViewById(R.id.toolbar);
            idleUntil(() -> toolbar.getTitle().toString().equals(String.format(title, expected.length())));

            ListView list = trade.findViewById(R.id.acTech_list);
            for (int i = 0; i < expected.length(); i++) {
                JSONObject t = expected.getJSONObject(i);
                View view = list.getAdapter().getView(i, null, list);
                String where = TRADES[row][1] + " row " + i;
                assertEquals(where, String.valueOf(i + 1), text(view, R.id.trade_count));
                assertEquals(where, t.getString("trademenID"), text(view, R.id.trade_id));
                assertEquals(where, t.getString("FName") + " " + t.getString("LName"), text(view, R.id.trade_fname));
                assertEquals(where, t.getString("Add1") + ", " + t.getString("Parish"), text(view, R.id.trade_address));
                assertEquals(where, t.getString("phone"), text(view, R.id.trade_num));
                assertEquals(where, t.getString("KEY_Yrs"), text(view, R.id.trade_yrs));
                boolean lic = t.getString("KEY_Lic").equals("Y"), cert = t.getString("KEY_Cert").equals("Y");
                assertEquals(where, lic ? 1.0f : 0.3f, view.findViewById(R.id.lic_yes_img).getAlpha(), 0.01f);
                assertEquals(where, lic ? 0.3f : 1.0f, view.findViewById(R.id.lic_no_img).getAlpha(), 0.01f);
                assertEquals(where, cert ? 1.0f : 0.3f, view.findViewById(R.id.cert_yes_img).getAlpha(), 0.01f);
                assertEquals(where, cert ? 0.3f : 1.0f, view.findViewById(R.id.cert_no_img).getAlpha(), 0.01f);
                assertEquals(where, t.getString("Tradesman_pic"), uriOf(view.findViewById(R.id.profile_pic)));
                int[] jobs = {R.id.job_1_pic, R.id.job_2_pic, R.id.job_3_pic, R.id.job_4_pic, R.id.job_5_pic, R.id.job_6_pic, R.id.job_7_pic, R.id.job_8_pic};
                for (int j = 0; j < 8; j++) {
                    assertEquals(where, t.getString("Job_" + (j + 1)), uriOf(view.findViewById(jobs[j])));
                }
                if (trade instanceof others) {
                    assertEquals(where, t.getString("skill"), text(view, R.id.trade_skill));
                }
            }

            AdapterViewFlipper adverts = trade.findViewById(R.id.viewFlipper2);
            idleUntil(() -> adverts.getAdapter() != null && adverts.getAdapter().getCount() == 3);
            assertEquals("Island Hardware", text(adverts.getAdapter().getView(0, null, adverts), R.id.comp_name));
            idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(thread -> thread.getClass().getName().startsWith("com.android.volley."))); // each request queue stopped once done
        }
    }

    @Test
    public void backFromATradeReturnsHome() throws Exception {
        Activity trade = openTrade(1);
        trade.onBackPressed();
        Intent home = shadowOf(trade).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
