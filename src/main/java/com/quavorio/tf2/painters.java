/*
 * Shows a list of painters and a rotating advert panel in a drawer-based screen, filled from two
 * remote JSON endpoints fetched with Volley. onCreate sets up the libraries, toolbar, drawer and
 * signed-in user header, then starts three asynchronous requests: one only counts rows for the
 * title, one fills the list and one fills the adverts. Each response is parsed into parallel lists
 * that stay index-aligned, so one position reads one painter or one advert across all of them. A
 * list click copies that painter's values into public static fields and opens Profile8, and the
 * static pos brings the list back to the last clicked row.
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

public class painters extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * List view for painters; showJSON looks it up again and gives it a new adapter.
     */
    ListView the_tradesmen;

    public Toolbar toolbar;

    public TextView user;
    public SimpleDraweeView fb_pic_header;

    /**
     * Static signed-in user data, shared by every instance of this screen and visible to other
     * classes; uri is the built picture address for the drawer header.
     */
    public static AccessToken accessToken;
    public com.facebook.CallbackManager mFacebookCallbackManager;
    public static String fb_id,fb_name;
    /**
     * Static holders for the row being parsed or, after a click, the row that was picked; the jobs
     * run from 1 to 8 to match the eight work picture lists.
     */
    public static Uri uri,tradesmen_pic,logo,advert,job_1,job_2,job_3,job_4,job_5,job_6,job_7,job_8;


    public AdapterViewFlipper advert_flip;

    /**
     * Row count shown in the toolbar title. It is static, so a new instance first shows the
     * previous count (0 on first use) until showAmt replaces it.
     */
    public static int amt;

    public SimpleDraweeView ads_pic,logo_pic;

    public SimpleDraweeView tradesman_photo,job_btn_1,job_btn_2,job_btn_3,job_btn_4,job_btn_5,job_btn_6,job_btn_7,job_btn_8;


    public TextView trade_countTxt,trade_idTxt,trade_fnameTxt,trade_lnameTxt,trade_addressTxt,trade_phoneTxt;
    /**
     * Static text of the current painter. showJSON overwrites these for every row, and the click
     * handler sets them again for the chosen row before starting Profile8.
     */
    public static String trade_countStr="",tradesmanIDStr="",trade_fnameStr="",trade_lnameStr="",trade_addressStr="", trade_add1Str="",trade_fulladdrStr="",trade_phoneStr="",trade_skillStr="",
            trade_licStr="", trade_certStr="", trade_yrStr="";

    static String item;

    /**
     * pos is the last clicked list index and survives across instances. position is only the loop
     * index in showAdverts, and the click handler's own parameter hides it.
     */
    public static int pos,position;

    /**
     * Parallel painter lists: index i in every list is the i-th entry of the JSON "result" array,
     * so they must be cleared and filled together.
     */
    public ArrayList<String> counter = new ArrayList<>();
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
     * Parallel picture lists, aligned by index with the text lists: the painter's photo and job
     * pictures 1 to 8.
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

    public TextView companyTxt,offerTxt,addrTxt,phoneTxt,webTxt;

    /**
     * Values of the advert being parsed, overwritten for each advert.
     */
    public static String companyStr="",offerStr="",addrStr="",phoneStr="",webStr="";

    /**
     * Parallel advert lists, aligned by index, handed to adverts_list for the flipper.
     */
    public ArrayList<Uri> logoArr = new ArrayList<>();
    public ArrayList<Uri> advertArr = new ArrayList<>();

    public ArrayList<String> companyArr = new ArrayList<>();
    public ArrayList<String> offerArr = new ArrayList<>();
    public ArrayList<String> addrArr = new ArrayList<>();
    public ArrayList<String> phoneArr = new ArrayList<>();
    public ArrayList<String> webArr = new ArrayList<>();

    /**
     * Blocking dialog shown while the painter list loads; both getData callbacks dismiss it.
     */
    private ProgressDialog loading;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be set up before setContentView, because the layout inflates
        // SimpleDraweeView widgets and they need the initialized pipeline.
        Fresco.initialize(this);
        // The Facebook SDK is initialized here, before Profile.getCurrentProfile and
        // AccessToken.getCurrentAccessToken are read below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        setContentView(R.layout.activity_ac_tech);
        mFacebookCallbackManager = CallbackManager.Factory.create();

        // Asynchronous, so the title set next uses the old static amt; showAmt updates the title
        // when the response arrives on the main thread, after toolbar is assigned.
        getAmt();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Painters ("+amt+")");
        setSupportActionBar(toolbar);

        the_tradesmen = (ListView)findViewById(R.id.acTech_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            // Applies the asset font to each TextView child of the toolbar (the title). Any
            // exception is swallowed, for example a missing asset, so the title keeps its default
            // font.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View view = toolbar.getChildAt(i);
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/list_font2.ttf");
                    textView.setTypeface(myCustomFont);
                }
            }
        } catch (Exception e) {


        }




        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button; syncState matches the
        // icon to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);



        // The user's name and picture go in the navigation header view at index 0.
        View header = navigationView.getHeaderView(0);

        user = (TextView)header.findViewById(R.id.person_name);

            fb_pic_header = (SimpleDraweeView)header.findViewById(R.id.fb_pic_header);

        advert_flip = (AdapterViewFlipper)findViewById(R.id.viewFlipper);

        com.facebook.Profile fb_profile = com.facebook.Profile.getCurrentProfile();
        accessToken = AccessToken.getCurrentAccessToken();

        // If there is no profile and no access token, accessToken.getToken() throws
        // NullPointerException, which is caught below and logged as signed out. A profile with no
        // token also ends there.
        try {
                if(fb_profile != null){
                    Log.d("AC", "Logged In");
                    fb_id = accessToken.getUserId();
                    fb_name = fb_profile.getName();
                    user.setText(fb_name);
                    // Builds a public Graph API picture address from the user id, and Fresco loads
                    // it into the header.
                    uri = Uri.parse("https://graph.facebook.com/"+fb_id+"/picture?type=large");
                    fb_pic_header.setImageURI(uri);
                    Log.d("AC", ""+fb_id);
                    Log.d("AC", ""+fb_name);
                    Log.d("LINK", ""+uri);
                }
            else{
                    if("".equals(accessToken.getToken())){
                        Log.d("AC", "Something is off");

                    }

                }




        }
        catch (NullPointerException e){
            Log.d("AC", "LOGGED OUT");


        }



        // Both requests run at once and their responses may come in either order; each fills its
        // own views and lists.
        getData();

        getAdverts();







    }

    /**
     * Fetches the same endpoint as getData, but only to count the rows for the title; errors are
     * ignored, so amt keeps its previous value.
     */
    private void getAmt() {
        String url = "https://www.jobsboard.example/android_app/temp/pull_tradesmen_8.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showAmt(response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Each call makes its own queue and stops it after its one request finishes, so the worker
        // threads do not linger.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);


    }

    /**
     * Gets the count from the length of the "result" array: 12 entries give the title "Painters
     * (12)". On bad JSON the title and amt stay as they were, and the returned value is whatever
     * amt already held.
     */
    private int showAmt(String response){




            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray result = jsonObject.getJSONArray("result");


                amt = result.length();
                toolbar.setTitle("Painters ("+amt+")");
                Log.d("KMT", ""+amt);


            } catch (JSONException e) {
                Log.d("XXXX XXXXX", "XXXXX");
                e.printStackTrace();
            }

        return amt;

    }

    private void getData(){
        // The dialog is not cancelable, so the screen stays blocked until a response or an error
        // dismisses it.
        loading = ProgressDialog.show(this, "Please wait...", "Loading Painters...", false, false);
        String url = "https://www.jobsboard.example/android_app/temp/pull_tradesmen_8.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        Log.d("VOLLEY", response);
                        showJSON(response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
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
     * count numbers the rows from 1, so three results give counter values "1", "2" and "3".
     */
    private void showJSON(String response) {

        Integer count = 1;
        try {
            JSONObject jsonObject = new JSONObject(response);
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

                // Every list is cleared before parsing, so a repeated load replaces the rows and
                // the lists stay the same length as each other.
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
            catch(NullPointerException n){

            }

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






                // Each row's fields are read with getString, so a missing key throws JSONException
                // and ends the loop. The rows before it are kept, because the adapter is set
                // inside the loop.
                for (int i = 0; i < result.length(); i++) {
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
                    // Full address is Add1, a comma and Parish: Add1 "A" with Parish "B" gives "A,
                    // B".
                    trade_fulladdrStr = trade_add1Str + ", " + trade_addressStr;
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



                    tradey_pic.add(tradesmen_pic);
                    work_pic_1.add(job_1);
                    work_pic_2.add(job_2);
                    work_pic_3.add(job_3);
                    work_pic_4.add(job_4);
                    work_pic_5.add(job_5);
                    work_pic_6.add(job_6);
                    work_pic_7.add(job_7);
                    work_pic_8.add(job_8);

                    // trade_fnameArr holds the full name, "first last", while trade_lnameArr holds
                    // the last name alone.
                    String full_name= trade_fnameStr+" "+trade_lnameStr;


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









                    the_tradesmen = (ListView) findViewById(R.id.acTech_list);

                    // A new adapter is built on every pass with the lists as filled so far; the
                    // one from the last pass covers all rows.
                    the_tradesmen.setAdapter(new tradesmen_list (this, counter,tradesmanID, trade_fnameArr, trade_addressArr,
                            trade_phoneArr, tradey_pic, work_pic_1, work_pic_2, work_pic_3,
                            work_pic_4,  work_pic_5, work_pic_6, work_pic_7, work_pic_8,
                            trade_licArr, trade_certArr,trade_yrsArr));





                    // Scrolls to the row last opened from this screen, so coming back keeps the
                    // user's place; pos starts at 0.
                    the_tradesmen.setSelection(pos);
                    the_tradesmen.setClickable(true);


                    //CLICK ON ITEMS TO GO TO ANOTHER PAGE//

                    Log.d("IDS 2ND PRINT: ", tradesmanIDStr);

                    // Click event handler for the items

                        the_tradesmen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id){

                        // Copies the chosen row into the public static fields before Profile8 is
                        // started; setting them after startActivity would leave the previous row
                        // in place.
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



                        // Saves the index so the next list build can scroll back to it.
                        pos = position;

                        Log.d("ID AFTER CLICKED: ", tradesmanIDStr);
                        Log.d("ID AFTER CLICKED: ", trade_fnameStr);
                        Log.d("ID AFTER CLICKED: ", trade_lnameStr);


                        Intent profile = new Intent(painters.this, Profile8.class);
                        startActivity(profile);



                    }
                });







                    count++;
                }



        } catch (JSONException e) {
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        }
        catch(NullPointerException n) {
            Log.d("BAD CODE", "X");
            n.printStackTrace();
        }
    }

    /**
     * Fetches the adverts for the flipper; errors are ignored and the flipper stays as it was.
     */
    private void getAdverts() {
        String url = "https://www.jobsboard.example/android_app/temp/get_adverts.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("VOLLEY", response);
                        showAdverts(response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    /**
     * Parses the "advertisements" array into the parallel advert lists. Like showJSON, it clears
     * them first and, on a JSONException, keeps the adverts read before the bad one.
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

            }
            catch(NullPointerException n){
                n.printStackTrace();
            }

            companyArr.clear();
            offerArr.clear();
            addrArr.clear();
            phoneArr.clear();
            webArr.clear();



            //Collect the adverts for the flipper//

            for(position = 0; position<result.length(); position++){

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






                // Takes the second flipper in the layout, not the one found in onCreate, and gives
                // it a new adapter each pass; the last pass covers every advert.
                advert_flip = (AdapterViewFlipper)findViewById(R.id.viewFlipper2);

                advert_flip.setAdapter(new adverts_list(this, logoArr, advertArr, companyArr,
                        offerArr, addrArr, phoneArr, webArr));
                advert_flip.setClickable(true);





            }

        } catch (JSONException e) {
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        }
        catch(NullPointerException n) {
            Log.d("BAD CODE", "X");
            n.printStackTrace();
        }

    }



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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * No menu actions of its own; every item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Home sits outside the else-if chain, but item ids are distinct, so at most one branch
        // runs for an item.
        if (id == R.id.nav_home) {
            Intent home = new Intent(this, MainActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }

        if (id == R.id.nav_pin) {

            Intent pin = new Intent(this, login.class);
            startActivity(pin);

        }else if (id == R.id.nav_about) {
            Intent about = new Intent(this, AboutActivity.class);
            startActivity(about);


        }else if (id == R.id.nav_fav) {
            Intent fav = new Intent(this, FavoritesActivity.class);
            startActivity(fav);


        } else if (id == R.id.nav_disc) {
            Intent disc = new Intent(this, DisclaimerActivity.class);
            startActivity(disc);


        } else if (id == R.id.nav_listed) {
            Intent listed = new Intent(this, ListedActivity.class);
            startActivity(listed);


        } else if (id == R.id.nav_contact) {
            Intent contact = new Intent(this, ContactActivity.class);
            startActivity(contact);

        } else if (id == R.id.nav_rateApp) {

            // Opens the store app through the market scheme; if no app handles it, startActivity
            // throws ActivityNotFoundException and the store web page is opened instead.
            try{
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);


            }catch (ActivityNotFoundException e){
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

            }



        } else if (id == R.id.nav_share) {
            // Shares plain text through the system chooser, so the user picks the target app.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download JobsBoard Now!...Find Tradesmen in Jamaica");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download JobsBoard App Now!...Find Tradesmen in Jamaica: https://play.google.com/store/apps/details?id=com.quavorio.tf2");
            startActivity(Intent.createChooser(sharingIntent, "Share with"));

        }

        // The drawer is closed after every item, including ones that match no branch, and true
        // marks the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
