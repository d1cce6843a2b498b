/*
 * Shows a scrolling list of architects and a flipper of company adverts, both built from JSON that
 * Volley fetches over HTTP, inside a screen with a navigation drawer whose header shows the
 * signed-in Facebook user's name and picture. onCreate sets up the views and then starts three
 * independent GET requests: one only counts entries for the toolbar title, one builds the list,
 * and one builds the adverts. Each response parser rebuilds a set of parallel lists, where index i
 * in every list belongs to the i-th JSON entry, and hands them to an adapter. Tapping a row copies
 * that row's values into static fields and then opens Profile2, and the drawer menu routes to the
 * other screens.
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
 * Implements the navigation listener so that clicks on the drawer menu arrive in
 * onNavigationItemSelected.
 */
public class architects extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    //view control
    public Toolbar toolbar;
    /**
     * Drawer header views; they get a name and picture only when a Facebook profile exists at
     * onCreate.
     */
    public TextView user;
    public SimpleDraweeView fb_pic_header;

    //JSON control
    public ArrayList<String> counter = new ArrayList<>();
    /**
     * Parallel row lists rebuilt by showJSON. Each one gains one entry per JSON object in the same
     * loop pass, so equal indexes describe the same person and the click handler can read every
     * list by row position.
     */
    public ArrayList<String> tradesmanID = new ArrayList<>();
    /**
     * Holds the full name, first and last joined by a space, while trade_lnameArr holds the last
     * name alone.
     */
    public ArrayList<String> trade_fnameArr = new ArrayList<>();
    public ArrayList<String> trade_lnameArr = new ArrayList<>();
    public ArrayList<String> trade_phoneArr = new ArrayList<>();
    /**
     * Holds the combined address Add1 + ", " + Parish rather than the parish alone; for Add1 "X"
     * and Parish "Y" the entry is "X, Y".
     */
    public ArrayList<String> trade_addressArr = new ArrayList<>();
    public ArrayList<String> trade_skillArr = new ArrayList<>();
    public ArrayList<String> trade_licArr = new ArrayList<>();
    public ArrayList<String> trade_certArr = new ArrayList<>();
    public ArrayList<String> trade_yrsArr = new ArrayList<>();
    /**
     * Profile picture URI for each row, indexed the same way as the text lists.
     */
    public ArrayList<Uri> tradey_pic = new ArrayList<>();

    /**
     * Eight job-photo lists, one per Job_1..Job_8 key; work_pic_n.get(i) is photo n of row i.
     */
    public ArrayList<Uri> work_pic_1 = new ArrayList<>();
    public ArrayList<Uri> work_pic_2 = new ArrayList<>();
    public ArrayList<Uri> work_pic_3 = new ArrayList<>();
    public ArrayList<Uri> work_pic_4 = new ArrayList<>();
    public ArrayList<Uri> work_pic_5 = new ArrayList<>();
    public ArrayList<Uri> work_pic_6 = new ArrayList<>();
    public ArrayList<Uri> work_pic_7 = new ArrayList<>();
    public ArrayList<Uri> work_pic_8 = new ArrayList<>();

    ListView the_tradesmen;

    /**
     * Set to the viewFlipper view in onCreate, then replaced in showAdverts by the viewFlipper2
     * view, which is the one that gets the adverts adapter.
     */
    public AdapterViewFlipper advert_flip;

    /**
     * Parallel advert lists rebuilt by showAdverts, one entry per object in the advertisements
     * array, and passed together to adverts_list.
     */
    public ArrayList<Uri> logoArr = new ArrayList<>();
    public ArrayList<Uri> advertArr = new ArrayList<>();
    public ArrayList<String> companyArr = new ArrayList<>();
    public ArrayList<String> offerArr = new ArrayList<>();
    public ArrayList<String> addrArr = new ArrayList<>();
    public ArrayList<String> phoneArr = new ArrayList<>();
    public ArrayList<String> webArr = new ArrayList<>();

    /**
     * These static strings hold the values of the last JSON entry parsed, and a row tap overwrites
     * them with that row's values; because they are static, they outlive this activity instance.
     */
    public static String trade_countStr = "";
    public TextView trade_countTxt;

    public static String tradesmanIDStr = "";
    public TextView trade_idTxt;

    public static String trade_fnameStr = "";
    public TextView trade_fnameTxt;

    public static String trade_lnameStr = "";
    public TextView trade_lnameTxt;

    public static String trade_addressStr = "";
    public static String trade_add1Str = "";
    public static String trade_fulladdrStr = "";
    public TextView trade_addressTxt;

    public static String trade_phoneStr = "";
    public TextView trade_phoneTxt;

    public static String trade_skillStr = "";
    public static String trade_licStr = "";
    public static String trade_certStr = "";
    public static String trade_yrStr = "";

    public static String companyStr = "";
    public TextView companyTxt;

    public static String offerStr = "";
    public TextView offerTxt;

    public static String addrStr = "";
    public TextView addrTxt;

    public static String phoneStr = "";
    public TextView phoneTxt;

    public static String webStr = "";
    public TextView webTxt;
    //******************************************************

    static String item;
    /**
     * Serves as the loop counter in showAdverts, so after parsing it equals the number of adverts;
     * the click handler's parameter of the same name shadows it.
     */
    public static int position;
    /**
     * Index of the row last tapped, starting at 0. It is static, so whenever the list is rebuilt,
     * even by a new instance in the same process, setSelection scrolls back to that row.
     */
    public static int pos;

    public SimpleDraweeView tradesman_photo;

    /**
     * Scratch values for the row being parsed, later for the row tapped; uri holds the header
     * picture address.
     */
    public static Uri tradesmen_pic,
            job_1,
            job_2,
            job_3,
            job_4,
            job_5,
            job_6,
            job_7,
            job_8,
            logo,
            advert,
            uri;

    public SimpleDraweeView job_btn_1,
            job_btn_2,
            job_btn_3,
            job_btn_4,
            job_btn_5,
            job_btn_6,
            job_btn_7,
            job_btn_8;

    public SimpleDraweeView logo_pic,
            ads_pic;

    /**
     * Set only when a profile exists at onCreate; otherwise the values from an earlier instance
     * remain.
     */
    public static String fb_id;
    public static String fb_name;
    public static AccessToken accessToken;
    public CallbackManager mFacebookCallbackManager;

    /**
     * Shown by getData and dismissed by either of its response callbacks.
     */
    private ProgressDialog loading;
    /**
     * Entry count shown in the toolbar title. It is static, so the title set in onCreate before
     * the count request returns shows 0 on first launch, or the previous instance's count after
     * that.
     */
    public static int amt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco has to be initialized before setContentView, because the layout inflates
        // SimpleDraweeView widgets that depend on it.
        Fresco.initialize(this);

        // The Facebook SDK is initialized here so that Profile and AccessToken can be read further
        // down.
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        setContentView(R.layout.activity_ac_tech);

        mFacebookCallbackManager = CallbackManager.Factory.create();

        // The request is asynchronous: the title set just below uses the current amt, and showAmt
        // replaces it when the response arrives.
        getAmt();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Architects ("+amt+")");
        setSupportActionBar(toolbar);

        the_tradesmen = (ListView) findViewById(R.id.acTech_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Applies the custom font to every TextView child of the toolbar, which includes the
        // title. Any failure, such as a missing font asset, is swallowed and the default font
        // stays.
        try {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View view = toolbar.getChildAt(i);
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/list_font2.ttf");
                    textView.setTypeface(myCustomFont);
                }
            }
        }catch (Exception e){}

        //==============Drawer Control====================
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Ties the drawer to the toolbar's navigation icon; syncState then makes the icon match
        // whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        if(drawer != null){
            drawer.setDrawerListener(toggle);
        }
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        if(navigationView != null){
            navigationView.setNavigationItemSelectedListener(this);
        }


        //==============Header Control====================
        View header = navigationView.getHeaderView(0);

        user = (TextView) header.findViewById(R.id.person_name);
        fb_pic_header = (SimpleDraweeView) header.findViewById(R.id.fb_pic_header);

        // Profile and token come from the SDK's cached sign-in state, and either can be null when
        // nobody is signed in.
        com.facebook.Profile fb_profile = com.facebook.Profile.getCurrentProfile();
        accessToken = com.facebook.AccessToken.getCurrentAccessToken();

        advert_flip = (AdapterViewFlipper) findViewById(R.id.viewFlipper);

        // With a profile, the user id from the token builds the Graph API picture URL that Fresco
        // loads into the header. Without a profile, reading the token string throws
        // NullPointerException when no token exists either; the catch handles that and logs the
        // logged-out case.
        try{
            if (fb_profile != null) {
                Log.d("AC", "Logged In");

                fb_id = accessToken.getUserId();
                fb_name = fb_profile.getName();
                user.setText(fb_name);

                uri = Uri.parse("https://graph.facebook.com/"+fb_id+"/picture?type=large");
                fb_pic_header.setImageURI(uri);

                Log.d("AC", "" + fb_id);
                Log.d("AC", "" + fb_name);
                Log.d("LINK", "" + uri);
            }
            else if("".equals(accessToken.getToken())){
                Log.d("AC", "Something is off");
            }
        }catch(NullPointerException e){
            Log.d("AC", "LOGGED OUT");
        }

        // Both requests start here and run independently of getAmt, so the three responses may
        // arrive in any order.
        getData();
        getAdverts();
    }

    /**
     * Fetches the same tradesmen JSON as getData, only to count the entries. Errors are ignored,
     * so the title keeps its earlier count.
     */
    private void getAmt() {
        final String url = "http://www.listings.example/android_app/temp/pull_tradesmen_2.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showAmt(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                });

        // Each call creates a fresh queue, and the finished listener stops it once its single
        // request completes, whether that request succeeded or failed, so its worker threads do
        // not keep running.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());

        requestQueue.add(stringRequest);
    }

    /**
     * amt is the length of the result array; for example, 12 entries give the title "Architects
     * (12)". On unparsable JSON, amt and the title keep their old values. getAmt ignores the
     * returned count.
     */
    private int showAmt(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            amt = result.length();

            toolbar.setTitle("Architects ("+amt+")");

            Log.d("KMT", "" + amt);
        } catch (JSONException e) {
            Log.d("XXXX XXXXX", "XXXXX");
            e.printStackTrace();
        }
        return amt;
    }

    /**
     * Blocks the screen with a non-cancelable progress dialog until the success or error callback
     * dismisses it; a successful body goes on to showJSON.
     */
    private void getData(){
        loading = ProgressDialog.show(this,"Please wait...","Loading Architects...",false,false);

        String url = "http://www.listings.example/android_app/temp/pull_tradesmen_2.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();

                        Log.d("VOLLEY", response);
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // the dialog is not cancelable, so close it on failure too
                        loading.dismiss();
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());

        requestQueue.add(stringRequest);
    }

    private void showJSON(String response){
        // 1-based display number for each row; with three entries, counter becomes "1", "2", "3".
        Integer count = 1;

        try {
            JSONObject jsonObject = new JSONObject(response);
            // A non-JSON body or a missing "result" key throws here, before any list is cleared,
            // so the rows from a previous parse stay.
            JSONArray result = jsonObject.getJSONArray("result");

            trade_countTxt = (TextView) findViewById(R.id.trade_count);
            trade_idTxt = (TextView) findViewById(R.id.trade_id);
            trade_fnameTxt = (TextView) findViewById(R.id.trade_fname);
            trade_lnameTxt = (TextView) findViewById(R.id.trade_lname);

            trade_addressTxt = (TextView) findViewById(R.id.trade_address);

            trade_phoneTxt = (TextView) findViewById(R.id.trade_num);
            try{
                tradesman_photo = (SimpleDraweeView) findViewById(R.id.p_profile_pic);

                job_btn_1 = (SimpleDraweeView) findViewById(R.id.p_job_1_pic);
                job_btn_2 = (SimpleDraweeView) findViewById(R.id.p_job_2_pic);
                job_btn_3 = (SimpleDraweeView) findViewById(R.id.p_job_3_pic);
                job_btn_4 = (SimpleDraweeView) findViewById(R.id.p_job_4_pic);
                job_btn_5 = (SimpleDraweeView) findViewById(R.id.p_job_5_pic);
                job_btn_6 = (SimpleDraweeView) findViewById(R.id.p_job_6_pic);
                job_btn_7 = (SimpleDraweeView) findViewById(R.id.p_job_7_pic);
                job_btn_8 = (SimpleDraweeView) findViewById(R.id.p_job_8_pic);

                tradey_pic.clear();
                work_pic_1.clear();
                work_pic_2.clear();
                work_pic_3.clear();
                work_pic_4.clear();
                work_pic_5.clear();
                work_pic_6.clear();
                work_pic_7.clear();
                work_pic_8.clear();
            }catch (NullPointerException n){}

            // Clearing first makes the lists reflect only this response when it is parsed again.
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

            // Every getString call comes before any add. An entry missing a key therefore throws
            // before it touches the lists, and the catch ends the loop with the rows already added
            // still shown and all lists the same length.
            for(int i = 0; i < result.length(); i++){
                JSONObject jo = result.getJSONObject(i);

                trade_countStr = String.valueOf(count);
                tradesmanIDStr = jo.getString("trademenID");
                trade_fnameStr = jo.getString("FName");
                trade_lnameStr = jo.getString("LName");
                trade_addressStr = jo.getString("Parish");
                trade_phoneStr = jo.getString("phone");

                Log.d("IDS BEFORE CLICKED: ", tradesmanIDStr);

                trade_add1Str = jo.getString("Add1");
                trade_skillStr = jo.getString("skill");
                // Joins street and parish, e.g. Add1 "X" and Parish "Y" give "X, Y", which is the
                // address stored for the row.
                trade_fulladdrStr = trade_add1Str+", "+trade_addressStr;
                trade_licStr = jo.getString("KEY_Lic");
                trade_certStr = jo.getString("KEY_Cert");
                trade_yrStr = jo.getString("KEY_Yrs");

                tradesmen_pic = Uri.parse(jo.getString("Tradesman_pic"));
                job_1 = Uri.parse(jo.getString("Job_1"));
                job_2 = Uri.parse(jo.getString("Job_2"));
                job_3 = Uri.parse(jo.getString("Job_3"));
                job_4 = Uri.parse(jo.getString("Job_4"));
                job_5 = Uri.parse(jo.getString("Job_5"));
                job_6 = Uri.parse(jo.getString("Job_6"));
                job_7 = Uri.parse(jo.getString("Job_7"));
                job_8 = Uri.parse(jo.getString("Job_8"));

                Log.d("URI 1", ""+tradesmen_pic);
                Log.d("URI 2", ""+job_1);
                Log.d("URI 3", ""+job_2);
                Log.d("URI 4", ""+job_3);
                Log.d("URI 5", ""+job_4);
                Log.d("URI 6", ""+job_5);
                Log.d("URI 7", ""+job_6);
                Log.d("URI 8", ""+job_7);
                Log.d("URI 9", ""+job_8);

                Log.d("Skills", ""+trade_skillStr);

                tradey_pic.add(tradesmen_pic);
                work_pic_1.add(job_1);
                work_pic_2.add(job_2);
                work_pic_3.add(job_3);
                work_pic_4.add(job_4);
                work_pic_5.add(job_5);
                work_pic_6.add(job_6);
                work_pic_7.add(job_7);
                work_pic_8.add(job_8);

                // The list shows this combined name; the last name is kept separately in
                // trade_lnameArr.
                String full_name = trade_fnameStr+" "+trade_lnameStr;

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



                // The adapter is rebuilt from the whole lists on every pass, so after the last
                // pass it covers all rows. The same list objects go to tradesmen_list, so later
                // clears and adds act on what it holds.
                the_tradesmen  = (ListView) findViewById(R.id.acTech_list);
                the_tradesmen.setAdapter(new tradesmen_list(architects.this, counter, tradesmanID, trade_fnameArr, trade_addressArr, trade_phoneArr,
                        tradey_pic,
                        work_pic_1, work_pic_2,
                        work_pic_3, work_pic_4,
                        work_pic_5, work_pic_6,
                        work_pic_7, work_pic_8,
                        trade_licArr,
                        trade_certArr,
                        trade_yrsArr));

                // Scrolls to the row tapped last, or to row 0 before any tap.
                the_tradesmen.setSelection(pos);
                the_tradesmen.setClickable(true);

                Log.d("IDS 2ND PRINT: ", tradesmanIDStr);

                the_tradesmen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position is the tapped row here, and it indexes every parallel list; the
                        // row's values fill the static fields before Profile2 starts.
                        tradesmanIDStr = tradesmanID.get(position);
                        trade_fnameStr = trade_fnameArr.get(position);
                        trade_lnameStr = trade_lnameArr.get(position);
                        trade_addressStr = trade_addressArr.get(position);
                        trade_phoneStr = trade_phoneArr.get(position);
                        trade_skillStr = trade_skillArr.get(position);
                        trade_licStr = trade_licArr.get(position);
                        trade_yrStr = trade_yrsArr.get(position);
                        trade_certStr = trade_certArr.get(position);

                        tradesmen_pic = tradey_pic.get(position);
                        job_1 = work_pic_1.get(position);
                        job_2 = work_pic_2.get(position);
                        job_3 = work_pic_3.get(position);
                        job_4 = work_pic_4.get(position);
                        job_5 = work_pic_5.get(position);
                        job_6 = work_pic_6.get(position);
                        job_7 = work_pic_7.get(position);
                        job_8 = work_pic_8.get(position);

                        // Remembered so that the next rebuild of the list scrolls back to this
                        // row.
                        pos = position;

                        Log.d("ID AFTER CLICKED: ", tradesmanIDStr);
                        Log.d("ID AFTER CLICKED: ", trade_fnameStr);
                        Log.d("ID AFTER CLICKED: ", trade_lnameStr);

                        Intent profile = new Intent(architects.this,Profile2.class);
                        startActivity(profile);
                    }
                });

                // Advances the display number for the next entry; count mirrors i + 1.
                count++;
            }
        } catch (JSONException e) {
            // Catches both a bad body and an entry missing a key; rows parsed before the failure
            // stay in place.
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        } catch(NullPointerException n){
            Log.d("BAD CODE", "X");
            n.printStackTrace();
        }
    }

    /**
     * Fetches the adverts. Failures are ignored, so the flipper gets no new adapter.
     */
    private void getAdverts(){
        String url = "http://www.listings.example/android_app/temp/get_adverts.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("VOLLEY", response);
                        showAdverts(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());

        requestQueue.add(stringRequest);
    }

    /**
     * Parses the "advertisements" array into the parallel advert lists and attaches them to the
     * flipper.
     */
    private void showAdverts(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("advertisements");

            companyTxt = (TextView) findViewById(R.id.comp_name);
            offerTxt = (TextView) findViewById(R.id.advert_offer);
            addrTxt = (TextView) findViewById(R.id.advert_address);
            phoneTxt = (TextView) findViewById(R.id.advert_phone);
            webTxt = (TextView) findViewById(R.id.advert_web);

            try{
                logo_pic = (SimpleDraweeView) findViewById(R.id.advert_logo);
                ads_pic = (SimpleDraweeView) findViewById(R.id.advert_pic);

                logoArr.clear();
                advertArr.clear();
            }catch(NullPointerException n){
                n.printStackTrace();
            }

            companyArr.clear();
            offerArr.clear();
            addrArr.clear();
            phoneArr.clear();
            webArr.clear();

            // The static position field is the loop counter here, so its value after the loop is
            // the number of adverts.
            for(position = 0; position < result.length(); position++){
                JSONObject jo = result.getJSONObject(position);
                logo = Uri.parse(jo.getString("company_logo"));
                advert = Uri.parse(jo.getString("advert_pic"));
                companyStr = jo.getString("company");
                offerStr = jo.getString("offer_details");
                addrStr = jo.getString("address");
                phoneStr = jo.getString("phone");
                webStr = jo.getString("web");

                Log.d("LOG", ""+logo);
                Log.d("ADVERT", "AC"+advert);
                logoArr.add(logo);
                advertArr.add(advert);
                companyArr.add(companyStr);
                offerArr.add(offerStr);
                addrArr.add(addrStr);
                phoneArr.add(phoneStr);
                webArr.add(webStr);

                // Looked up and given an adapter over the full lists on each pass, as the
                // tradesmen list is; the last pass leaves an adapter that covers all adverts.
                advert_flip = (AdapterViewFlipper) findViewById(R.id.viewFlipper2);
                advert_flip.setAdapter(new adverts_list(architects.this,logoArr, advertArr, companyArr, offerArr, addrArr, phoneArr, webArr));
                advert_flip.setClickable(true);
            }
        } catch (JSONException e) {
            // A bad body or an advert missing a key ends parsing; adverts added before the failure
            // remain in the lists.
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        } catch(NullPointerException n){
            Log.d("BAD CODE", "X");
            n.printStackTrace();
        }
    }

    /**
     * An open drawer is closed and nothing else happens. Otherwise super finishes this screen and
     * MainActivity is started with CLEAR_TOP, which, when that activity is already in the task,
     * removes the activities above it and delivers the intent to it.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            Intent home = new Intent(this, MainActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu into the toolbar; returning true makes it visible.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * nav_home is tested in its own if, outside the else-if chain, and a home click matches none
     * of the later tests, so only one screen starts. Every path closes the drawer and returns
     * true, which marks the item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            Intent home = new Intent(this, MainActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
        if (id == R.id.nav_pin) {
            Intent pin = new Intent(this, login.class);
            startActivity(pin);
        } else if (id == R.id.nav_about) {
            Intent about = new Intent(this, AboutActivity.class);
            startActivity(about);
        } else if (id == R.id.nav_fav) {
            Intent fav = new Intent(this, FavoritesActivity.class);
            startActivity(fav);
        } else if (id == R.id.nav_disc) {
            Intent disc = new Intent(this, DisclaimerActivity.class);
            startActivity(disc);
        }else if (id == R.id.nav_listed) {
            Intent listed = new Intent(this, ListedActivity.class);
            startActivity(listed);
        }else if (id == R.id.nav_contact) {
            Intent contact = new Intent(this, ContactActivity.class);
            startActivity(contact);
        }
        else if (id == R.id.nav_rateApp) {
            // Tries the store app through the market scheme first; when no app handles that
            // scheme, ActivityNotFoundException falls back to the web store page for the same
            // package.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (id == R.id.nav_share) {
            // Sends plain text with a subject through the system chooser, so the user picks the
            // app that shares it.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareHeader = "Download Tradesmen Factory Now!...Find Tradesmen in Jamaica";
            String shareBody = "Download Tradesmen Factory App Now!...Find Tradesmen in Jamaica: https://play.google.com/store/apps/details?id=com.quavorio.tf2";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareHeader);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
        }

        // Closes the drawer after any item, including ids that match no branch.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
