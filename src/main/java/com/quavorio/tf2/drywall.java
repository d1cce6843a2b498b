/*
 * Lists drywall carpenters fetched as JSON from a backend, shows advertisements in a flipper, and
 * hands the tapped carpenter's details to a profile screen through public static fields. onCreate
 * sets up Fresco, the Facebook SDK, the toolbar and the navigation drawer, and fills the drawer
 * header from the current Facebook profile. It then fires three Volley GET requests: getAmt and
 * getData fetch the same tradesmen list, one only to count it for the title and the other to parse
 * it, and getAdverts fetches the adverts. Each response is parsed on the main thread into parallel
 * ArrayLists that must stay index-aligned, then wrapped in an adapter. A row tap copies that row's
 * values out of the lists into the static fields and opens the profile activity.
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
 * Registered as the drawer's item listener in onCreate, so taps on drawer entries arrive in
 * onNavigationItemSelected.
 */
public class drywall extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Bound in onCreate to the flipper with id viewFlipper, but showAdverts later reassigns it to
     * viewFlipper2 and sets the adapter there.
     */
    public AdapterViewFlipper advert_flip;
    ListView the_tradesmen;
    /**
     * Static, so it outlives this activity instance: onItemClick stores the tapped row here and
     * showJSON scrolls back to it, letting a reopened list land on the last chosen carpenter.
     */
    public static int pos;
    /**
     * Row count shown in the toolbar title; static, so a new instance briefly shows the previous
     * count until showAmt replaces it.
     */
    public static int amt;
    /**
     * Created in getData and dismissed by both of its response callbacks; touching it before
     * getData runs would hit null.
     */
    private ProgressDialog loading;
    public CallbackManager mFacebookCallbackManager;


    /**
     * The next ten lists are parallel: entry i of each belongs to the i-th JSON row, and
     * onItemClick reads all of them with one adapter position, so every add and clear must touch
     * all of them together.
     */
    public ArrayList<String> counter = new ArrayList<String>();
    public ArrayList<String> tradesmanID = new ArrayList<String>();
    /**
     * Despite the name, each entry is the combined first and last name built in showJSON, not the
     * first name alone.
     */
    public ArrayList<String> trade_fnameArr = new ArrayList<String>();
    public ArrayList<String> trade_lnameArr = new ArrayList<String>();
    public ArrayList<String> trade_phoneArr = new ArrayList<String>();
    public ArrayList<String> trade_addressArr = new ArrayList<String>();
    public ArrayList<String> trade_skillArr = new ArrayList<String>();
    public ArrayList<String> trade_licArr = new ArrayList<String>();
    public ArrayList<String> trade_certArr = new ArrayList<String>();
    public ArrayList<String> trade_yrsArr = new ArrayList<String>();
    public ArrayList<Uri> tickArr = new ArrayList<Uri>();
    public ArrayList<Uri> xArr = new ArrayList<Uri>();

    /**
     * One list per picture slot, aligned with the text lists above: the carpenter's photo and
     * eight job photos per row.
     */
    public ArrayList<Uri> tradey_pic = new ArrayList<Uri>();
    public ArrayList<Uri> work_pic_1 = new ArrayList<Uri>();
    public ArrayList<Uri> work_pic_2 = new ArrayList<Uri>();
    public ArrayList<Uri> work_pic_3 = new ArrayList<Uri>();
    public ArrayList<Uri> work_pic_4 = new ArrayList<Uri>();
    public ArrayList<Uri> work_pic_5 = new ArrayList<Uri>();
    public ArrayList<Uri> work_pic_6 = new ArrayList<Uri>();
    public ArrayList<Uri> work_pic_7 = new ArrayList<Uri>();
    public ArrayList<Uri> work_pic_8 = new ArrayList<Uri>();

    /**
     * Scratch values for the row being parsed, then overwritten by onItemClick with the tapped
     * row's pictures; they are public static so the row selected here stays reachable after this
     * activity starts the profile screen.
     */
    public static Uri tradesmen_pic;
    public static Uri job_1;
    public static Uri job_2;
    public static Uri job_3;
    public static Uri job_4;
    public static Uri job_5;
    public static Uri job_6;
    public static Uri job_7;
    public static Uri job_8;

    /**
     * Same pattern as the URIs above for the text fields: showJSON uses them as per-row
     * temporaries and onItemClick leaves the tapped row's values in them.
     */
    public static String trade_countStr = "";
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

    public TextView trade_countTxt, trade_idTxt, trade_fnameTxt, trade_lnameTxt, trade_addressTxt, trade_phoneTxt, user;
    public TextView companyTxt, offerTxt, addrTxt, phoneTxt, webTxt, licValue;
    /**
     * Filled from the current Facebook profile and token in onCreate; stay null when nobody is
     * logged in.
     */
    public static String fb_name, fb_id;

    public Toolbar toolbar;
    public SimpleDraweeView tradesman_photo, logo_pic, ads_pic, fb_pic_header;
    public SimpleDraweeView job_btn_1, job_btn_2, job_btn_3, job_btn_4, job_btn_5, job_btn_6, job_btn_7, job_btn_8;
    static String item;
    /**
     * Used by showAdverts as its loop index, so after parsing it equals the number of adverts; the
     * click handler's own position parameter shadows it.
     */
    public static int position;

    /**
     * Read once in onCreate; may be null when the user is logged out.
     */
    public static AccessToken accessToken;
    /**
     * Facebook profile picture address for the drawer header, built from the user id.
     */
    public static Uri uri;

    /**
     * Temporaries for the advert being parsed in showAdverts; after the loop they hold the last
     * advert.
     */
    public static Uri advert;
    public static Uri logo;


    /**
     * Parallel lists for the adverts, aligned by index the same way as the tradesmen lists and
     * handed together to the flipper adapter.
     */
    public ArrayList<Uri> logoArr = new ArrayList<Uri>();
    public ArrayList<Uri> advertArr = new ArrayList<Uri>();
    public ArrayList<String> companyArr = new ArrayList<String>();
    public ArrayList<String> offerArr = new ArrayList<String>();
    public ArrayList<String> addrArr = new ArrayList<String>();
    public ArrayList<String> phoneArr = new ArrayList<String>();
    public ArrayList<String> webArr = new ArrayList<String>();

    /**
     * Per-advert text temporaries, overwritten on each pass of showAdverts.
     */
    public static String companyStr = "";
    public static String offerStr = "";
    public static String addrStr = "";
    public static String phoneStr = "";
    public static String webStr = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fresco has to be initialised before setContentView, because the layout inflates
        // SimpleDraweeView widgets, which need it at inflation time; the Facebook SDK is set up
        // before Profile and AccessToken are queried below.
        super.onCreate(savedInstanceState);
        Fresco.initialize(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        setContentView(R.layout.activity_ac_tech);

        // Created but not handed to any login flow in this activity.
        mFacebookCallbackManager = CallbackManager.Factory.create();

        // The request is asynchronous, and Volley delivers its callback on the main thread only
        // after onCreate returns, so toolbar is assigned by the time showAmt uses it.
        getAmt();
        /** Toolbar **/
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // amt is still whatever it held before: 0 on first launch or the last count from an
        // earlier instance, so "Dry Wall Carpenters (0)" can show until the response rewrites it,
        // e.g. to "(12)" for a 12-row result.
        toolbar.setTitle("Dry Wall Carpenters" + " (" + amt + ")");


        // getSupportActionBar below returns this toolbar only because it is installed first.
        setSupportActionBar(toolbar);
        the_tradesmen = (ListView) findViewById(R.id.acTech_list);
        advert_flip = (AdapterViewFlipper) findViewById(R.id.viewFlipper);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            // Walks the toolbar's children to find the TextView that renders the title and applies
            // the bundled font to it.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View view = toolbar.getChildAt(i);

                if (view instanceof TextView) {
                    TextView txtView = (TextView) view;
                    // createFromAsset throws if the font asset cannot be loaded; the empty catch
                    // below then leaves the default typeface.
                    Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/list_font2.ttf");
                    txtView.setTypeface(myCustomFont);
                }
            }
        }catch(Exception e){}
        /** Drawer Item **/

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation icon; syncState matches the icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Header view 0 holds the user name and picture widgets filled below.
        View headerView = navigationView.getHeaderView(0);

        user=(TextView)headerView.findViewById(R.id.person_name);
        fb_pic_header=(SimpleDraweeView)headerView.findViewById(R.id.fb_pic_header);
        com.facebook.Profile profile = com.facebook.Profile.getCurrentProfile();
        accessToken = AccessToken.getCurrentAccessToken();
        try {
            // With a profile, the user id comes from the access token and the picture is requested
            // from the Facebook Graph picture endpoint for that id in the large size.
            if (profile != null) {
                Log.d("AC", "Logged In");
                fb_id = accessToken.getUserId();
                fb_name = profile.getName();
                user.setText(fb_name);
                uri = Uri.parse("https://graph.facebook.com/" + fb_id + "/picture?type=large");
                fb_pic_header.setImageURI(uri);
                Log.d("AC", "" + fb_id);
                Log.d("AC", "" + fb_name);
                Log.d("LINK", "" + uri);
            } else if ("".equals(accessToken.getToken())) {
                Log.d("AC", "Something is off");
            }
        }catch (NullPointerException e){
            Log.d("AC","LOGGED OUT");
        }
        // getData and getAdverts run independently; neither depends on the other, and their
        // responses can arrive in either order.
        getData();
        getAdverts();


    }

    /**
     * Fetches the tradesmen list only to count its rows for the toolbar title; failures are
     * ignored, leaving the title's previous count.
     */
    private void getAmt() {
        String url = "https://www.app-backend.example/android_app/temp/pull_tradesmen_drywall.php";

        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //Showing the amount
                        showAmt(response);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        //Creating a request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Each call builds its own queue holding a single request, so stopping it when that
        // request finishes, successfully or not, shuts down the queue's threads.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());

        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Counts the entries of the "result" array and puts the count into the title; on malformed
     * JSON amt keeps its previous value, which is what gets returned.
     */
    private int showAmt(String response) {
        try {
            //Getting the json array from the response
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            amt = result.length();
            toolbar.setTitle("Dry Wall Carpenters" + " (" + amt + ")");
            Log.d("KMT", "" + amt);


        }
        catch (JSONException e) {
            Log.d("XXXX XXXXX", "XXXXX");
            e.printStackTrace();

        }
        return amt;

    }

    /**
     * Shows a non-cancelable progress dialog while the tradesmen list downloads, then hands the
     * body to showJSON.
     */
    private void getData() {
        //Showing a progress dialog while our app fetches the data from url
        loading = ProgressDialog.show(drywall.this, "Please wait...", "Loading Drywall Carpenters...", false, false);

        //Creating a string request
        String url = "https://www.app-backend.example/android_app/temp/pull_tradesmen_drywall.php";

        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //Dismissing the progress dialog
                        loading.dismiss();

                        // The whole response body goes to the debug log.
                        Log.d("VOLLEY", response);

                        //Calling method to parse json data
                        showJSON(response);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // The dialog is non-cancelable, so dismissing it on error as well is what
                        // keeps a failed request from blocking the screen.
                        loading.dismiss();
                    }
                });

        //Creating a request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());

        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Rebuilds the tradesmen lists from the response and attaches the list adapter and click
     * handler. count gives each row its one-based display number, so the first row gets "1", the
     * second "2".
     */
    private void showJSON(String response) {
        Integer count = 1;
        try {
            //Creating the json object from the response
            JSONObject jsonObject = new JSONObject(response);
            //Getting the json array from the response
            JSONArray result = jsonObject.getJSONArray("result");

            // Looked up here but not otherwise used in this method.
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

                // Clearing before refilling keeps a repeated call from appending a second copy of
                // every row and breaking index alignment.
                tradey_pic.clear();
                work_pic_1.clear();
                work_pic_2.clear();
                work_pic_3.clear();
                work_pic_4.clear();
                work_pic_5.clear();
                work_pic_6.clear();
                work_pic_7.clear();
                work_pic_8.clear();

            } catch (NullPointerException e) {
            }

            //Used to remove past array values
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


            //Looping through all the elements of json array
            for (int i = 0; i < result.length(); i++) {


                //Getting the json object of the particular index inside the array
                JSONObject jsonObject2 = result.getJSONObject(i);

                //Getting the value from the json object
                trade_countStr = String.valueOf(count);
                // getString throws JSONException for a missing key, so one incomplete row ends the
                // loop there; the lists keep the rows parsed before it, and the adapter set on the
                // last full pass stays in place.
                tradesmanIDStr = jsonObject2.getString("trademenID");
                trade_fnameStr = jsonObject2.getString("FName");
                trade_lnameStr = jsonObject2.getString("LName");
                trade_addressStr = jsonObject2.getString("Parish");
                trade_phoneStr = jsonObject2.getString("phone");
                Log.d("IDS BEFORE CLICKED: ", "" + tradesmanIDStr);

                trade_add1Str = jsonObject2.getString("Add1");

                trade_skillStr = jsonObject2.getString("skill");

                //Combining Address
                trade_fulladdrStr = trade_add1Str + ", " + trade_addressStr;
                trade_licStr = jsonObject2.getString("KEY_Lic");
                trade_certStr = jsonObject2.getString("KEY_Cert");
                trade_yrStr = jsonObject2.getString("KEY_Yrs");


                // Each picture field is parsed to a Uri and appended to the list for its slot, so
                // work_pic_3 holds every row's Job_3 image.
                tradesmen_pic = Uri.parse(jsonObject2.getString("Tradesman_pic"));
                job_1 = Uri.parse(jsonObject2.getString("Job_1"));
                job_2 = Uri.parse(jsonObject2.getString("Job_2"));
                job_3 = Uri.parse(jsonObject2.getString("Job_3"));
                job_4 = Uri.parse(jsonObject2.getString("Job_4"));
                job_5 = Uri.parse(jsonObject2.getString("Job_5"));
                job_6 = Uri.parse(jsonObject2.getString("Job_6"));
                job_7 = Uri.parse(jsonObject2.getString("Job_7"));
                job_8 = Uri.parse(jsonObject2.getString("Job_8"));
                Log.d("Years ", "" + trade_yrStr);


                tradey_pic.add(tradesmen_pic);
                work_pic_1.add(job_1);
                work_pic_2.add(job_2);
                work_pic_3.add(job_3);
                work_pic_4.add(job_4);
                work_pic_5.add(job_5);
                work_pic_6.add(job_6);
                work_pic_7.add(job_7);
                work_pic_8.add(job_8);


                //Combining First and Last Names
                String full_name = trade_fnameStr + " " + trade_lnameStr;

                //Adding the values to the array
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

                //adapter class is passed the array values in constructor
                the_tradesmen = (ListView) findViewById(R.id.acTech_list);
                // Runs on every pass with the lists filled so far, so after the final pass the
                // adapter covers every parsed row. Only the name, address, phone, licence,
                // certification, years and picture lists are passed; last name and skill are read
                // only by the click handler.
                the_tradesmen.setAdapter(new tradesmen_list(this, counter, tradesmanID, trade_fnameArr, trade_addressArr, trade_phoneArr, tradey_pic, work_pic_1, work_pic_2, work_pic_3, work_pic_4, work_pic_5, work_pic_6, work_pic_7, work_pic_8, trade_licArr, trade_certArr, trade_yrsArr));
                // Restores the last tapped position from pos; the static survives this activity
                // being recreated.
                the_tradesmen.setSelection(pos);
                the_tradesmen.setClickable(true);
                the_tradesmen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.d("KMT: ", tradesmanIDStr);
                        // Overwrites the static fields with the tapped row's values; the intent
                        // below carries no extras, so the selection is left only in these fields.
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

                        // Remembered so that the next showJSON run scrolls back to this row.
                        pos = position;

                        Log.d("ID AFTER CLICKED: ", tradesmanIDStr);
                        Log.d("ID AFTER CLICKED: ", trade_fnameStr);
                        Log.d("ID AFTER CLICKED: ", trade_lnameStr);


                        Intent profile = new Intent(drywall.this, Profile_drywall.class);
                        startActivity(profile);
                    }
                });


                // Advances the display number for the next row.
                count++;


            }
        }
        catch (JSONException e) {
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();

        }
        catch (NullPointerException n) {
            Log.d("BAD CODE", "X");
            n.printStackTrace();

        }
    }

    //Get ads
    private void getAdverts() {

        //Creating a string request
        String url = "https://www.app-backend.example/android_app/temp/get_adverts.php";

        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("VOLLEY", response);

                        //Calling method to parse json data
                        showAdverts(response);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        //Creating a request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());

        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Parses the "advertisements" array into the advert lists and installs the flipper adapter,
     * following the same clear, refill and set-adapter-per-pass pattern as showJSON.
     */
    private void showAdverts(String response) {
        try {
            //Creating the json object from the response
            JSONObject jsonObject = new JSONObject(response);
            //Getting the json array from the response
            JSONArray result = jsonObject.getJSONArray("advertisements");

            // Looked up here but not otherwise used in this method.
            companyTxt = (TextView) findViewById(R.id.comp_name);
            offerTxt = (TextView) findViewById(R.id.advert_offer);
            addrTxt = (TextView) findViewById(R.id.advert_address);
            phoneTxt = (TextView) findViewById(R.id.advert_phone);
            webTxt = (TextView) findViewById(R.id.advert_web);
            try {
                logo_pic = (SimpleDraweeView) findViewById(R.id.advert_logo);
                ads_pic = (SimpleDraweeView) findViewById(R.id.advert_pic);

                // Cleared with the text lists below so the advert lists stay the same length and
                // index-aligned.
                logoArr.clear();
                advertArr.clear();
            } catch (NullPointerException n) {
                n.printStackTrace();
            }

            //Used to remove past array values
            companyArr.clear();
            offerArr.clear();
            addrArr.clear();
            phoneArr.clear();
            webArr.clear();


            //Looping through all the elements of json array
            for (position = 0; position < result.length(); position++) {


                //Getting the json object of the particular index inside the array
                JSONObject jsonObject2 = result.getJSONObject(position);

                //Getting the value from the json object
                logo = Uri.parse(jsonObject2.getString("company_logo"));

                // As in showJSON, a missing key throws JSONException, ending the loop with the
                // adverts parsed so far.
                advert = Uri.parse(jsonObject2.getString("advert_pic"));
                companyStr = jsonObject2.getString("company");
                offerStr = jsonObject2.getString("offer_details");
                addrStr = jsonObject2.getString("address");
                phoneStr = jsonObject2.getString("phone");
                webStr = jsonObject2.getString("web");
                Log.d("LOG", "" + logo);
                Log.d("ADVERT", "AC" + advert);


                //Adding the values to the array

                logoArr.add(logo);
                advertArr.add(advert);
                companyArr.add(companyStr);
                offerArr.add(offerStr);
                addrArr.add(addrStr);
                phoneArr.add(phoneStr);
                webArr.add(webStr);


                //adapter class is passed the array values in constructor
                advert_flip = (AdapterViewFlipper) findViewById(R.id.viewFlipper2);
                advert_flip.setAdapter(new adverts_list(this, logoArr, advertArr, companyArr, offerArr, addrArr, phoneArr, webArr));
                advert_flip.setClickable(true);


            }
        }
        catch (JSONException e) {
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();

        }
        catch (NullPointerException n) {
            Log.d("BAD CODE", "X");
            n.printStackTrace();

        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it leave the
        // screen.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Finishes this activity, then starts the main activity with CLEAR_TOP, which removes
            // any activities above an existing main activity instance in the task.
            super.onBackPressed();
            Intent back = new Intent(this, MainActivity.class);
            back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(back);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Every item is deferred to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Home is checked in its own if, so a home tap matches none of the branches below and only
        // closes the drawer afterwards.
        if (id == R.id.nav_home) {
            Intent main = new Intent(this, MainActivity.class);
            main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(main);
        }
        if (id == R.id.nav_pin) {
            //PIN
            Intent pin = new Intent(this, login.class);
            startActivity(pin);
        } else if (id == R.id.nav_about) {
            //About
            Intent about = new Intent(this, AboutActivity.class);
            startActivity(about);
        } else if (id == R.id.nav_fav) {
            //Fav
            Intent fav = new Intent(this, FavoritesActivity.class);
            startActivity(fav);
        } else if (id == R.id.nav_disc) {
            //Disc
            Intent disc = new Intent(this, DisclaimerActivity.class);
            startActivity(disc);
        } else if (id == R.id.nav_listed) {
            //Listed
            Intent listed = new Intent(this, ListedActivity.class);
            startActivity(listed);
        } else if (id == R.id.nav_contact) {
            //Contact
            Intent contact = new Intent(this, ContactActivity.class);
            startActivity(contact);
        } else if (id == R.id.nav_rateApp) {

            try {
                // Tries to open this app's page in a store app through the market scheme; if
                // nothing can handle it, ActivityNotFoundException sends the user to the store's
                // web page instead.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch(ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
        } else if (id == R.id.nav_share) {
            // Plain-text share with a subject and a body holding the store link, offered through
            // the system chooser.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareSub = "Download Tradesmen Factory Now!...Find Tradesmen in Jamaica";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            String shareBody = "Download Tradesmen Factory App Now!...Find Tradesmen in Jamaica: https://play.google.com/store/apps/details?id=com.quavorio.tf2";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
        }

        // The drawer closes after any item, and returning true marks the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }




}
