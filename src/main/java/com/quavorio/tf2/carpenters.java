/*
 * Lists tradesmen of one trade and a rotating set of advertisements, on a screen with a toolbar
 * and a navigation drawer. onCreate sets up Fresco, the Facebook SDK, the layout and the drawer,
 * and fills the drawer header from the cached Facebook profile. It then starts three separate
 * Volley GET requests: getAmt counts the records for the toolbar title, getData fills parallel
 * lists behind the tradesmen ListView, and getAdverts fills parallel lists behind the advert
 * flipper. Each request runs on its own queue, which stops itself when that request finishes, and
 * the responses arrive on the main thread in whatever order they complete. Tapping a row copies
 * that row's values into public static fields and opens Profile3.
 */
package com.quavorio.tf2;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterViewFlipper;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the drawer's item listener, registered in onCreate, so
 * onNavigationItemSelected below receives taps on drawer entries.
 */
public class carpenters extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds one row per tradesman; it is looked up in onCreate and again in showJSON before each
     * adapter is set.
     */
    ListView the_tradesmen;
    
    //Making Arrays to store data
    public ArrayList<String> counter = new ArrayList<>();
    /**
     * Parallel lists filled by showJSON: index i in each of them, and in counter above, describes
     * element i of the response array. They must stay the same length, because the click listener
     * reads all of them with one position. trade_fnameArr holds the full name "FName LName" and
     * trade_addressArr holds "Add1, Parish".
     */
    public ArrayList<String> tradesmanID = new ArrayList<>();
    public ArrayList<String> trade_fnameArr = new ArrayList<>();
    public ArrayList<String> trade_lnameArr = new ArrayList<>();
    public ArrayList<String> trade_phoneArr = new ArrayList<>();
    public ArrayList<String> trade_addressArr = new ArrayList<>();
    public ArrayList<String> trade_skillArr = new ArrayList<>();
    public ArrayList<String> trade_licArr = new ArrayList<>();
    public ArrayList<String> trade_certArr = new ArrayList<>();
    public ArrayList<String> trade_yrsArr = new ArrayList<>();
    /**
     * One Uri list per picture (the profile picture and eight job pictures), index-aligned with
     * the string lists above and passed to the tradesmen_list adapter.
     */
    public ArrayList<Uri> tradey_pic = new ArrayList<>();
    public ArrayList<Uri> work_pic_1 = new ArrayList<>();
    public ArrayList<Uri> work_pic_2 = new ArrayList<>();
    public ArrayList<Uri> work_pic_3 = new ArrayList<>();
    public ArrayList<Uri> work_pic_4 = new ArrayList<>();
    public ArrayList<Uri> work_pic_5 = new ArrayList<>();
    public ArrayList<Uri> work_pic_6 = new ArrayList<>();
    public ArrayList<Uri> work_pic_7 = new ArrayList<>();
    public ArrayList<Uri> work_pic_8 = new ArrayList<>();
    
    //Displaying Data
    public TextView trade_countTxt;
    public TextView trade_idTxt;
    public TextView trade_fnameTxt;
    public TextView trade_lnameTxt;
    public TextView trade_addressTxt;
    public TextView trade_phoneTxt;
    
    public SimpleDraweeView tradesman_photo;
    public SimpleDraweeView job_btn_1;
    public SimpleDraweeView job_btn_2;
    public SimpleDraweeView job_btn_3;
    public SimpleDraweeView job_btn_4;
    public SimpleDraweeView job_btn_5;
    public SimpleDraweeView job_btn_6;
    public SimpleDraweeView job_btn_7;
    public SimpleDraweeView job_btn_8;

    public Toolbar toolbar;
    public  TextView user;
    public SimpleDraweeView fb_pic_header;

    //Link for Profile picture
    public static Uri uri;

    //Selected tradesman data
    public static String trade_countStr = "";
    /**
     * During showJSON's loop these hold each parsed record in turn, so afterwards they hold the
     * last record. A row tap overwrites them with that row before Profile3 starts. Being static,
     * they outlive this activity instance.
     */
    public static String tradesmanIDStr = "";
    public static String trade_fnameStr = "";
    public static String trade_lnameStr = "";
    public static String trade_addressStr = "";
    public static String trade_add1Str = "";
    public static String trade_fulladdrStr = "";
    public static String trade_phoneStr = "";
    public static String trade_skillStr = "";

    public static String trade_licStr = "";
    public static String trade_certStr = "";
    public static String trade_yrStr = "";

    //Getting Profile pictures of workers
    public static Uri tradesmen_pic;
    /**
     * job_1 to job_8 follow the same rule as the strings above, and they are read from the JSON
     * keys Job_1 to Job_8.
     */
    public static Uri job_1;
    public static Uri job_2;
    public static Uri job_3;
    public static Uri job_4;
    public static Uri job_5;
    public static Uri job_6;
    public static Uri job_7;
    public static Uri job_8;

    //Facebook Profile Data variables
    public static String fb_id;
    /**
     * fb_id comes from the access token's user ID and fb_name from the profile; both are set only
     * when a profile is present.
     */
    public static String fb_name;
    public static AccessToken accessToken;

    //Facebook initilization variables
    public CallbackManager mFacebookCallbackManager;

    /**
     * Number of entries in the count response's "result" array, written by showAmt. It is 0 until
     * the first response, since static ints default to 0, and it keeps its value across instances.
     */
    public static int amt;
    /**
     * Position of the last tapped row; showJSON scrolls the rebuilt list back to it, so a new
     * instance opens near the row tapped last.
     */
    public static int pos;

    /**
     * Loop index of showAdverts; after that loop it equals the number of adverts. The click
     * listener's parameter of the same name shadows it.
     */
    public static int position;
    static String item;

    //Code For Adverts List
    public TextView companyTxt;
    public TextView offerTxt;
    public TextView addrTxt;
    public TextView phoneTxt;
    public TextView webTxt;

    public SimpleDraweeView logo_pic;
    public SimpleDraweeView ads_pic;

    public static Uri logo;
    public static Uri advert;

    /**
     * Current advert strings, overwritten for each advert in showAdverts, so they end with the
     * last advert's values.
     */
    public static String companyStr ="";
    public static String offerStr ="";
    public static String addrStr ="";
    public static String phoneStr ="";
    public static String webStr ="";

    private ProgressDialog loading;

    /**
     * Parallel advert lists, index-aligned like the tradesman lists and passed together to
     * adverts_list.
     */
    public ArrayList<Uri> logoArr = new ArrayList<>();
    public ArrayList<Uri> advertArr = new ArrayList<>();
    public ArrayList<String> companyArr = new ArrayList<>();
    public ArrayList<String> offerArr = new ArrayList<>();
    public ArrayList<String> addrArr = new ArrayList<>();
    public ArrayList<String> phoneArr = new ArrayList<>();
    public ArrayList<String> webArr = new ArrayList<>();

    /**
     * Set to viewFlipper in onCreate; showAdverts then reassigns it to viewFlipper2, which is the
     * view that receives the adapter.
     */
    public AdapterViewFlipper advert_flip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fresco has to be initialized before setContentView inflates the SimpleDraweeViews in the
        // layout, or inflation fails.
        Fresco.initialize(this);
        // The SDK is set up with the app ID from resources before the Profile and AccessToken are
        // read further down.
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        setContentView(R.layout.activity_ac_tech);

        mFacebookCallbackManager = CallbackManager.Factory.create();

        // getAmt only queues a request, so the title on the next line uses amt as it is now: 0 on
        // first launch, or the count from an earlier instance. showAmt rewrites the title when the
        // response arrives; for example, 12 records give "Carpenters (12)".
        getAmt();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Carpenters (" + amt + ")");
        setSupportActionBar(toolbar);

        the_tradesmen = (ListView) findViewById(R.id.acTech_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Fonts
        try {
            // Applies the custom font to every TextView child of the toolbar, which includes the
            // title text. Any exception, such as a missing font asset, is swallowed and the
            // default font stays.
            int childCount = toolbar.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = toolbar.getChildAt(i);
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/list_font2.ttf");
                    textView.setTypeface(myCustomFont);
                }
            }
        }
        catch (Exception e){}

        //Nav Drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        assert drawer != null;
        drawer.setDrawerListener(toggle);
        // Makes the toggle icon match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
        }
        // The first drawer header holds the user name and picture views filled below.
        View header=navigationView.getHeaderView(0);

        user = (TextView)header.findViewById(R.id.person_name);
        fb_pic_header = (SimpleDraweeView)header.findViewById(R.id.fb_pic_header);


        advert_flip = (AdapterViewFlipper) findViewById(R.id.viewFlipper);

        // The profile and token come from the SDK's cache; either may be null when no one is
        // logged in.
        final com.facebook.Profile fb_profile = com.facebook.Profile.getCurrentProfile();
        accessToken = AccessToken.getCurrentAccessToken();

        //For Logged In Users
        try {
            // With a profile, the header shows the profile name and the picture for the token's
            // user ID. A null token throws NullPointerException at getUserId or getToken, and the
            // catch logs that as logged out; this covers both a profile with no token and no
            // profile with no token.
            if (fb_profile !=null) {
                Log.d("AC", "Logged In");

                fb_id = (accessToken.getUserId());
                fb_name = (fb_profile.getName());
                user.setText(fb_name);

                // The Graph API picture URL is built from the user ID, with type=large asking for
                // the bigger size, and Fresco loads it into the header view.
                uri = Uri.parse("https://graph.facebook.com/" + fb_id + "/picture?type=large");
                fb_pic_header.setImageURI(uri);

                Log.d("AC", "" + fb_id);
                Log.d("AC", "" + fb_name);
                Log.d("LINK", "" + uri);
            }

            else if("".equals(accessToken.getToken())){

                    Log.d("AC", "Something is off");
                }
        }
        catch (NullPointerException n){
            Log.d("AC", "LOGGED OUT");
        }

        // Called after the layout and toolbar exist, because their callbacks look up views and set
        // adapters.
        getData();
        getAdverts();
    }

    /**
     * Fetches the same URL as getData, but only to count the records. Errors are ignored, which
     * leaves the title at its current count.
     */
    private void getAmt() {

        String url = "https://www.listings-app.example/android_app/temp/pull_tradesmen_3.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        showAmt(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        // Each call makes a new queue. The finished listener stops it once its single request
        // completes, whether it succeeded, failed or was cancelled, so its worker threads do not
        // stay running.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    /**
     * Parses the body as a JSON object and counts the "result" entries. On a JSONException, such
     * as a body that is not JSON or has no "result" array, amt and the title stay unchanged and
     * the old amt is returned.
     */
    private int showAmt(String response) {

        try {
            JSONObject jo = new JSONObject(response);
            JSONArray result = jo.getJSONArray("result");

            amt = result.length();

            toolbar.setTitle("Carpenters (" + amt + ")");
            Log.d("KMT", "" + amt);
        }
        catch (JSONException e){
            Log.d("XXXX XXXXX", "XXXXX");
            e.printStackTrace();
        }
        return amt;
    }

    private void getData() {
        // Non-cancelable dialog that blocks the screen until one of the two listeners below
        // dismisses it.
        loading = ProgressDialog.show(this,"Please wait...","Loading Carpenters...",false,false);

        String url = "https://www.listings-app.example/android_app/temp/pull_tradesmen_3.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The error listener dismisses it too, so a failed request does not leave
                        // the non-cancelable dialog up.
                        loading.dismiss();
                        Log.d("VOLLEY", response);
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    /**
     * Rebuilds the tradesman lists from the response: it clears them, appends one entry per array
     * element, and rebinds the adapter and click listener on every element. Parsing stops at the
     * first JSON error, and rows appended before it stay bound. For example, if element 2 lacks
     * "Job_8", getString throws after rows 0 and 1 were bound, so the list shows two rows.
     */
    private void showJSON(String response) {

        // Display counter starting at 1, so counter holds "1", "2", "3" for three records, while
        // list positions start at 0.
        Integer count = 1;

        try {
            JSONObject jo = new JSONObject(response);
            JSONArray result = jo.getJSONArray("result");

            trade_countTxt = (TextView) findViewById(R.id.trade_count);
            trade_idTxt = (TextView) findViewById(R.id.trade_id);
            trade_fnameTxt = (TextView) findViewById(R.id.trade_fname);
            trade_lnameTxt = (TextView) findViewById(R.id.trade_lname);
            trade_addressTxt = (TextView) findViewById(R.id.trade_address);
            trade_phoneTxt = (TextView) findViewById(R.id.trade_num);

            try {
                tradesman_photo = (SimpleDraweeView) findViewById(R.id.p_profile_pic);
                job_btn_1 = (SimpleDraweeView) findViewById(R.id.p_job_1_pic);
                job_btn_2 = (SimpleDraweeView) findViewById(R.id.p_job_2_pic);
                job_btn_3 = (SimpleDraweeView) findViewById(R.id.p_job_3_pic);
                job_btn_4 = (SimpleDraweeView) findViewById(R.id.p_job_4_pic);
                job_btn_5 = (SimpleDraweeView) findViewById(R.id.p_job_5_pic);
                job_btn_6 = (SimpleDraweeView) findViewById(R.id.p_job_6_pic);
                job_btn_7 = (SimpleDraweeView) findViewById(R.id.p_job_7_pic);
                job_btn_8 = (SimpleDraweeView) findViewById(R.id.p_job_8_pic);

                // The picture lists are cleared along with the string lists below, so a second
                // response replaces the rows instead of adding to them.
                tradey_pic.clear();

                work_pic_1.clear();
                work_pic_2.clear();
                work_pic_3.clear();
                work_pic_4.clear();
                work_pic_5.clear();
                work_pic_6.clear();
                work_pic_7.clear();
                work_pic_8.clear();
            }
            catch (NullPointerException n){}

            counter.clear();
            tradesmanID.clear();
            trade_fnameArr.clear();
            trade_lnameArr.clear();
            trade_addressArr.clear();
            trade_phoneArr.clear();
            trade_skillArr.clear();

            trade_licArr.clear();
            trade_certArr.clear();
            trade_yrsArr.clear();

            // For each element, every key is read first (a missing key throws JSONException), then
            // one value is appended to every list at the same index.
            for (int i = 0; i < result.length(); i++) {
                JSONObject tradesman = result.getJSONObject(i);
                trade_countStr = String.valueOf(count);
                tradesmanIDStr = tradesman.getString("trademenID");

                trade_fnameStr = tradesman.getString("FName");
                trade_lnameStr = tradesman.getString("LName");
                trade_addressStr = tradesman.getString("Parish");
                trade_phoneStr = tradesman.getString("phone");

                Log.d("IDS BEFORE CLICKED: ", tradesmanIDStr);

                trade_add1Str = tradesman.getString("Add1");
                trade_skillStr = tradesman.getString("skill");
                // Joins the street line and the parish; for example, Add1 "4 Hill Rd" and Parish
                // "North" give "4 Hill Rd, North".
                trade_fulladdrStr = trade_add1Str + ", " + trade_addressStr;

                trade_licStr = tradesman.getString("KEY_Lic");
                trade_certStr = tradesman.getString("KEY_Cert");
                trade_yrStr = tradesman.getString("KEY_Yrs");

                //Setting Parts Uri files
                tradesmen_pic = Uri.parse(tradesman.getString("Tradesman_pic"));
                // Each picture string is turned into a Uri with no check; Uri.parse accepts any
                // string, including an empty one.
                job_1 = Uri.parse(tradesman.getString("Job_1"));
                job_2 = Uri.parse(tradesman.getString("Job_2"));
                job_3 = Uri.parse(tradesman.getString("Job_3"));
                job_4 = Uri.parse(tradesman.getString("Job_4"));
                job_5 = Uri.parse(tradesman.getString("Job_5"));
                job_6 = Uri.parse(tradesman.getString("Job_6"));
                job_7 = Uri.parse(tradesman.getString("Job_7"));
                job_8 = Uri.parse(tradesman.getString("Job_8"));

                Log.d("URI 1", ""+tradesmen_pic);
                Log.d("URI 2", ""+job_1);
                Log.d("URI 3", ""+job_2);
                Log.d("URI 4", ""+job_3);
                Log.d("URI 5", ""+job_4);

                Log.d("URI 6", ""+job_5);
                Log.d("URI 7", ""+job_6);
                Log.d("URI 8", ""+job_7);
                Log.d("URI 9", ""+job_8);

                tradey_pic.add(tradesmen_pic);

                work_pic_1.add(job_1);
                work_pic_2.add(job_2);
                work_pic_3.add(job_3);
                work_pic_4.add(job_4);
                work_pic_5.add(job_5);
                work_pic_6.add(job_6);
                work_pic_7.add(job_7);
                work_pic_8.add(job_8);

                // The full name goes into trade_fnameArr, while trade_lnameArr gets only the
                // surname.
                String full_name = trade_fnameStr + " " + trade_lnameStr;

                counter.add(trade_countStr);

                tradesmanID.add(tradesmanIDStr);
                trade_fnameArr.add(full_name);
                trade_lnameArr.add(trade_lnameStr);
                trade_addressArr.add(trade_fulladdrStr);
                trade_phoneArr.add(trade_phoneStr);
                trade_skillArr.add(trade_skillStr);

                trade_licArr.add(trade_licStr);
                trade_yrsArr.add(trade_yrStr);
                trade_certArr.add(trade_certStr);

                // The adapter is recreated on each pass with all rows so far, so after the last
                // pass it covers the whole response.
                the_tradesmen = (ListView) findViewById(R.id.acTech_list);
                the_tradesmen.setAdapter(new tradesmen_list(carpenters.this, counter, tradesmanID,
                                                            trade_fnameArr, trade_addressArr, trade_phoneArr, tradey_pic,
                                                            work_pic_1, work_pic_2, work_pic_3, work_pic_4, work_pic_5,
                                                            work_pic_6, work_pic_7, work_pic_8, trade_licArr,
                                                            trade_certArr, trade_yrsArr));
                // Scrolls back to the last tapped row; for example, pos 5 brings the sixth row
                // into view.
                the_tradesmen.setSelection(pos);
                the_tradesmen.setClickable(true);

                Log.d("IDS 2ND PRINT: ", tradesmanIDStr);

                // The listener is replaced on each pass and the last one stays. It reads the lists
                // by position at click time, so it sees every row appended.
                the_tradesmen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                        // Copies the tapped row out of each list into the static fields; the
                        // 0-based position matches the list indices.
                        tradesmanIDStr = tradesmanID.get(position);
                        trade_fnameStr = trade_fnameArr.get(position);
                        trade_addressStr = trade_addressArr.get(position);
                        trade_phoneStr = trade_phoneArr.get(position);

                        //Getting Work Skill
                        trade_skillStr = trade_skillArr.get(position);

                        //Getting Licensed
                        trade_licStr = trade_licArr.get(position);
                        //Getting YRs
                        trade_yrStr = trade_yrsArr.get(position);
                        //Getting Certification
                        trade_certStr = trade_certArr.get(position);

                        //Getting Profile Picture
                        tradesmen_pic = tradey_pic.get(position);

                        //Getting Parts
                        job_1 = work_pic_1.get(position);
                        job_2 = work_pic_2.get(position);
                        job_3 = work_pic_3.get(position);
                        job_4 = work_pic_4.get(position);
                        job_5 = work_pic_5.get(position);
                        job_6 = work_pic_6.get(position);
                        job_7 = work_pic_7.get(position);
                        job_8 = work_pic_8.get(position);

                        //Getting position
                        pos = position;

                        Log.d("ID AFTER CLICKED: ", tradesmanIDStr);
                        Log.d("ID AFTER CLICKED: ", trade_fnameStr);
                        Log.d("ID AFTER CLICKED: ", trade_lnameStr);

                        // Profile3 is started only after every static field has been updated, so
                        // they already hold the tapped row when it starts.
                        Intent profile = new Intent(carpenters.this, Profile3.class);
                        startActivity(profile);
                    }
                });

                // The counter advances only after a record has been fully appended.
                count++;
            }
        }
        catch (JSONException e) {
            // Both catches only log, so the screen keeps whatever rows were already bound.
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        }
        catch (NullPointerException n){
            Log.d("BAD CODE", "X");
            n.printStackTrace();
        }
    }

    /**
     * Fetches adverts from a separate endpoint. Failures are ignored, which leaves the flipper
     * without a new adapter.
     */
    private void getAdverts() {

        String url = "https://www.listings-app.example/android_app/temp/get_adverts.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("VOLLEY",response);
                        showAdverts(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    /**
     * Same pattern as showJSON for the "advertisements" array: clear, append one entry per advert,
     * and rebind adverts_list on each pass. An empty array clears the lists but binds no adapter,
     * because binding happens inside the loop.
     */
    private void showAdverts(String response) {

        try {
            JSONObject jo = new JSONObject(response);
            JSONArray result = jo.getJSONArray("advertisements");

            companyTxt = (TextView) findViewById(R.id.comp_name);
            offerTxt = (TextView) findViewById(R.id.advert_offer);
            addrTxt = (TextView) findViewById(R.id.advert_address);
            phoneTxt = (TextView) findViewById(R.id.advert_phone);
            webTxt = (TextView) findViewById(R.id.advert_web);

            try {
                logo_pic = (SimpleDraweeView) findViewById(R.id.advert_logo);
                ads_pic = (SimpleDraweeView) findViewById(R.id.advert_pic);

                logoArr.clear();
                advertArr.clear();
            }
           catch (NullPointerException n) {
               n.printStackTrace();
            }

            companyArr.clear();
            offerArr.clear();
            addrArr.clear();
            phoneArr.clear();
            webArr.clear();

            // The loop index is the static field position, not a local variable.
            for (position = 0; position < result.length(); position++) {
                JSONObject ad = result.getJSONObject(position);

                logo = Uri.parse(ad.getString("company_logo"));
                 advert = Uri.parse(ad.getString("advert_pic"));
                 companyStr = ad.getString("company");
                 offerStr =  ad.getString("offer_details");
                 addrStr = ad.getString("address");
                 phoneStr =  ad.getString("phone");
                 webStr =ad.getString("web");

                Log.d("LOG", ""+logo);
                Log.d("ADVERT", "AC" + advert);

                logoArr.add(logo);
                advertArr.add(advert);
                companyArr.add(companyStr);
                offerArr.add(offerStr);
                addrArr.add(addrStr);
                phoneArr.add(phoneStr);
                webArr.add(webStr);

                // The flipper is looked up by viewFlipper2 on each pass and given an adapter over
                // the adverts parsed so far.
                advert_flip = (AdapterViewFlipper) findViewById(R.id.viewFlipper2);
                advert_flip.setAdapter(new adverts_list(carpenters.this, logoArr, advertArr, companyArr,
                        offerArr, addrArr , phoneArr, webArr));

                advert_flip.setClickable(true);
            }
        }
        catch (JSONException e) {
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        }
        catch (NullPointerException n){
            Log.d("BAD CODE", "X");
            n.printStackTrace();
        }
    }

    /**
     * Back first closes the drawer if it is open; only a press with the drawer closed leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();

            // After super finishes this activity, MainActivity is started with CLEAR_TOP, so if it
            // is already in the task, the activities above it are removed and it comes to the
            // front.
            Intent home = new Intent(carpenters.this, MainActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Home is tested by its own if and the other items by the else-if chain; the ids differ, so
     * each tap triggers one action.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_home) {

            Intent home = new Intent(carpenters.this, MainActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
        if (id == R.id.nav_pin) {

            Intent pin = new Intent(carpenters.this, login.class);
            startActivity(pin);

        } else if (id == R.id.nav_about) {

            Intent about = new Intent(carpenters.this, AboutActivity.class);
            startActivity(about);

        } else if (id == R.id.nav_fav) {

            Intent fav = new Intent(carpenters.this, FavoritesActivity.class);
            startActivity(fav);

        } else if (id == R.id.nav_disc) {

            Intent disc = new Intent(carpenters.this, DisclaimerActivity.class);
            startActivity(disc);

        }
         else if (id == R.id.nav_listed) {

            Intent listed = new Intent(carpenters.this, ListedActivity.class);
            startActivity(listed);

        }
        else if (id == R.id.nav_contact) {

            Intent contact = new Intent(carpenters.this, ContactActivity.class);
            startActivity(contact);

        } else if (id == R.id.nav_rateApp) {

            // First tries the market: scheme, which an installed store app handles. If none can,
            // ActivityNotFoundException falls through to opening the same page through its web URL
            // in a browser.
            Uri uri;
            try {
                uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                        + getPackageName())));}

        } else if (id == R.id.nav_share) {

            // Plain-text ACTION_SEND with a subject and a message, shown through a chooser so the
            // user picks the app.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Tradesmen Factory Now!...Find Tradesmen in Jamaica");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download Tradesmen Factory App Now!...Find Tradesmen in Jamaica: " +
                    "https://play.google.com/store/apps/details?id=com.quavorio.tf2");
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
        }

        // The drawer closes after every tap, even one that matches no item, and returning true
        // shows the tapped item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
