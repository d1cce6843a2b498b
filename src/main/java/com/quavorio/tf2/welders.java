/*
 * Shows a list of welders fetched as JSON from a web server, along with a rotating advert strip
 * and a navigation drawer whose header shows the signed-in Facebook user. onCreate starts three
 * independent Volley GET requests. The first only counts the "result" rows for the toolbar title.
 * The second fills parallel per-field lists and binds them to the list view, and the third fills
 * parallel advert lists for a flipper. Tapping a row copies that row's values out of the lists
 * into public static fields and then starts Profile11 with no extras, and the static pos keeps the
 * tapped index.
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

public class welders extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Bound in onCreate, then looked up again and given a new adapter on every parsed row in
     * showJSON.
     */
    ListView the_tradesmen;
    /**
     * Created non-cancelable by getData, so only its success and error callbacks can dismiss it,
     * and both do.
     */
    private ProgressDialog loading;
    /**
     * user is the drawer header's name label; the trade_* views are looked up in showJSON.
     */
    public TextView trade_countTxt, trade_idTxt, trade_fnameTxt, trade_lnameTxt, trade_addressTxt, trade_phoneTxt,user;
    public SimpleDraweeView tradesman_photo,job_btn_1,job_btn_2,job_btn_3,job_btn_4,job_btn_5,job_btn_6,job_btn_7,job_btn_8,logo_pic,ads_pic,fb_pic_header;
    /**
     * Used as the loop index in showAdverts, so after a full parse it equals the number of
     * adverts.
     */
    public static int position;
    /**
     * Index i of every trade_* and tradesmanID list holds row i of the response, which is also the
     * adapter position; all are cleared and refilled together in showJSON so the indexes stay
     * aligned.
     */
    public ArrayList<String> counter = new ArrayList<>();
    public ArrayList<String> tradesmanID = new ArrayList<>();
    /**
     * Holds the full "first last" name, while trade_lnameArr holds the last name alone.
     */
    public ArrayList<String> trade_fnameArr = new ArrayList<>();
    public ArrayList<String> trade_lnameArr = new ArrayList<>();
    public ArrayList<String> trade_phoneArr = new ArrayList<>();
    public ArrayList<String> trade_addressArr = new ArrayList<>();
    public ArrayList<String> trade_skillArr = new ArrayList<>();
    public ArrayList<String> trade_licArr = new ArrayList<>();
    public ArrayList<String> trade_certArr = new ArrayList<>();
    public ArrayList<String> trade_yrsArr = new ArrayList<>();
    /**
     * Picture lists aligned with the text lists: tradey_pic is each row's profile photo and
     * work_pic_1 to work_pic_8 its eight job photos.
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
    /**
     * Advert lists filled by showAdverts, one entry per advertisement, aligned by index.
     */
    public ArrayList<Uri> logoArr = new ArrayList<>();
    public ArrayList<Uri> advertArr = new ArrayList<>();
    public ArrayList<String> companyArr = new ArrayList<>();
    public ArrayList<String> offerArr = new ArrayList<>();
    public ArrayList<String> addrArr = new ArrayList<>();
    public ArrayList<String> phoneArr = new ArrayList<>();
    public ArrayList<String> webArr = new ArrayList<>();
    /**
     * While parsing, these hold the row being read; after a tap they hold the tapped row's values,
     * set just before Profile11 starts. trade_countStr is the 1-based row number.
     */
    public static String trade_countStr = "", tradesmanIDStr = "", trade_fnameStr = "", trade_lnameStr = "", trade_addressStr = "", trade_add1Str = "", trade_fulladdrStr = "", trade_phoneStr = "", trade_skillStr = "", trade_licStr = "", trade_certStr = "", trade_yrStr = "", companyStr = "", offerStr = "", addrStr = "", phoneStr = "", webStr = "";
    public TextView companyTxt, offerTxt, addrTxt, phoneTxt, webTxt;
    public AdapterViewFlipper advert_flip;
    public Toolbar toolbar;
    /**
     * Set only when a current Facebook profile exists at onCreate.
     */
    public static String fb_name,fb_id;
    public static Uri uri;
    /**
     * Picture URIs of the row being parsed or the row last tapped, plus the last parsed advert's
     * logo and picture.
     */
    public static Uri tradesmen_pic,job_1,job_2,job_3,job_4,job_5,job_6,job_7,job_8,logo,advert;
    /**
     * amt is the row count shown in the title and stays 0 until a showAmt succeeds. pos is the
     * last tapped list index, which showJSON restores with setSelection.
     */
    public static int amt,pos;
    public static AccessToken accessToken;
    //CallbackManager for Facebook Api.
    public CallbackManager mFacebookCallbackManager;
    static String item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco has to be initialized before setContentView inflates the SimpleDraweeView widgets
        // in the layout.
        Fresco.initialize(this);
        // The SDK is set up here so the Profile and AccessToken reads further down have an
        // initialized SDK.
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        setContentView(R.layout.activity_ac_tech);
        mFacebookCallbackManager = CallbackManager.Factory.create();
        // The request is asynchronous, so on the next lines the title uses whatever amt already
        // holds (0 on first launch); showAmt rewrites the title once the response arrives.
        getAmt();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Welders ("+amt+")");
        setSupportActionBar(toolbar);
        the_tradesmen = (ListView) findViewById(R.id.acTech_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try
        {
            // Walks the toolbar's children to find the title TextView and give it the asset font.
            // Any exception, such as a missing font asset, is swallowed so the screen still opens
            // with the default font.
            for(int i = 0; i < toolbar.getChildCount(); ++i)
            {
                View view = toolbar.getChildAt(i);
                if(view instanceof TextView)
                {
                    TextView textView = (TextView)view;
                    Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/list_font2.ttf");
                    textView.setTypeface(myCustomFont);
                }
            }
        } catch (Exception e) {}
        advert_flip = (AdapterViewFlipper) findViewById(R.id.viewFlipper);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Ties the toolbar's drawer icon to the drawer; syncState makes the icon match whether the
        // drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View header = navigationView.getHeaderView(0);
        user = (TextView) header.findViewById(R.id.person_name);
        fb_pic_header = (SimpleDraweeView) header.findViewById(R.id.fb_pic_header);
        com.facebook.Profile fb_profile = com.facebook.Profile.getCurrentProfile();
        accessToken = AccessToken.getCurrentAccessToken();
        // With a profile present, the header shows the name and the Graph picture for the user id.
        // With no profile and no access token, accessToken.getToken() throws a
        // NullPointerException, which is caught and logged as logged out. A profile without a
        // token fails the same way at getUserId.
        try {
            if (fb_profile != null){
                Log.d("AC","Logged In");
                fb_id = accessToken.getUserId();
                fb_name = fb_profile.getName();
                user.setText(fb_name);
                uri = Uri.parse("https://graph.facebook.com/" + fb_id + "/picture?type=large");
                fb_pic_header.setImageURI(uri);
                Log.d("AC", ""+fb_id);
                Log.d("AC", ""+fb_name);
                Log.d("LINK", ""+uri);
            } else if ("".equals(accessToken.getToken())) {
                Log.d("AC","Something is off");
            }
        } catch (NullPointerException n) {
            Log.d("AC","LOGGED OUT");
        }
        // Both requests run at the same time and may finish in either order; they fill separate
        // lists and views.
        getData();
        getAdverts();
    }

    //Method to get the number of welders listed from our database.
    private void getAmt(){
        // Same endpoint as getData, but here only the array's length is used.
        String url = "http://www.listings-host.example/android_app/temp/pull_tradesmen_11.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showAmt(response);
                    }
                },
                new Response.ErrorListener() {
                    // Errors are ignored, so the title keeps the count it was given in onCreate.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        // Each call makes its own queue, and the finished-listener stops that queue once its
        // single request completes.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    //Method to display the number of welders listed in the toolbar title.
    private int showAmt(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            amt = result.length();
            toolbar.setTitle("Welders ("+amt+")");
            Log.d("KMT", ""+amt);
        } catch (JSONException e) {
            Log.d("XXXX XXXXX", "XXXXX");
            e.printStackTrace();
        }
        return amt;
    }

    //Method to get the specific tradesmen in welders from our database.
    private void getData(){
        // The last two arguments make the dialog determinate-off and non-cancelable, so the user
        // waits until a callback dismisses it.
        loading = ProgressDialog.show(this,"Please wait...","Loading Welders...",false,false);
        String url = "http://www.listings-host.example/android_app/temp/pull_tradesmen_11.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so a parse failure still clears the dialog.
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

    //Method to display the tradesmen in welders from our database.
    private void showJSON(String response){
        // 1-based row number: the first row gets "1".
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
            // Clearing every list before the loop means each response replaces the rows instead of
            // adding to them.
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
                tradey_pic.clear();
                work_pic_1.clear();
                work_pic_2.clear();
                work_pic_3.clear();
                work_pic_4.clear();
                work_pic_5.clear();
                work_pic_6.clear();
                work_pic_7.clear();
                work_pic_8.clear();
            } catch (NullPointerException n) {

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
            // Every field of a row is read before anything is added, so if a key is missing the
            // JSONException leaves out that whole row. The loop then stops, and the rows already
            // parsed stay in the lists and the adapter.
            for(int i = 0; i < result.length();i++){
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
                // Joins street and parish, so Add1 "5 Main St" with Parish "Kingston" gives "5
                // Main St, Kingston".
                trade_fulladdrStr = trade_add1Str + ", " + trade_addressStr;
                trade_licStr = jo.getString("KEY_Lic");
                trade_certStr = jo.getString("KEY_Cert");
                trade_yrStr = jo.getString("KEY_Yrs");

                // Each picture string is parsed into a Uri as it stands, without any checks.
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
                // Runs once per row and replaces the adapter each time, so after the last
                // iteration the adapter covers every row. trade_skillArr is not passed to the
                // adapter, but it is read on click.
                the_tradesmen = (ListView) findViewById(R.id.acTech_list);
                the_tradesmen.setAdapter(new tradesmen_list(this, counter, tradesmanID, trade_fnameArr, trade_addressArr, trade_phoneArr, tradey_pic, work_pic_1, work_pic_2, work_pic_3, work_pic_4, work_pic_5, work_pic_6, work_pic_7, work_pic_8, trade_licArr, trade_certArr, trade_yrsArr));
                // pos is static, so it still holds the index tapped on an earlier visit and the
                // list scrolls back to it.
                the_tradesmen.setSelection(pos);
                the_tradesmen.setClickable(true);
                // The listener reads the list fields when the tap happens, so it sees their
                // contents at that moment, not at the time it was set.
                the_tradesmen.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Copies the tapped index out of every aligned list into the static
                        // fields; a tap on row 2 takes element 2 of each list.
                        tradesmanIDStr = tradesmanID.get(position);
                        trade_fnameStr = trade_fnameArr.get(position);
                        trade_lnameStr = trade_lnameArr.get(position);
                        trade_addressStr = trade_addressArr.get(position);
                        trade_phoneStr =  trade_phoneArr.get(position);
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
                        // Saved so the next rebuild of the list scrolls back to this row.
                        pos = position;
                        Log.d("ID AFTER CLICKED: ", tradesmanIDStr);
                        Log.d("ID AFTER CLICKED: ", trade_fnameStr);
                        Log.d("ID AFTER CLICKED: ", trade_lnameStr);
                        // No extras are put on the Intent; the chosen welder's data is left in the
                        // static fields set above.
                        Intent profile = new Intent(welders.this, Profile11.class);
                        startActivity(profile);
                    }
                });
                count++;
            }
        } catch (JSONException e) {
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        } catch (NullPointerException n) {
            Log.d("BAD CODE", "X");
            n.printStackTrace();
        }
    }

    //Method to get the advertisments stored on our database.
    private void getAdverts(){
        String url = "http://www.listings-host.example/android_app/temp/get_adverts.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("VOLLEY", response);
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

    //Method to display the advertisments stored on our database.
    private void showAdverts(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("advertisements");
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
            } catch (NullPointerException n) {
                n.printStackTrace();
            }
            companyArr.clear();
            offerArr.clear();
            addrArr.clear();
            phoneArr.clear();
            webArr.clear();

            // The static position field is the loop variable, so it ends equal to the advert
            // count.
            for(position = 0; position < result.length();position++){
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
                // Looks up viewFlipper2, so advert_flip now points to a different view than the
                // viewFlipper found in onCreate; the adapter is rebuilt on each advert.
                advert_flip = (AdapterViewFlipper) findViewById(R.id.viewFlipper2);
                advert_flip.setAdapter(new adverts_list(this, logoArr, advertArr, companyArr, offerArr, addrArr, phoneArr, webArr));
                advert_flip.setClickable(true);
            }
        } catch (JSONException e) {
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        } catch (NullPointerException n) {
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
            Intent home = new Intent(this,MainActivity.class);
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
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Nothing is handled here; every item, Home/Up included, goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // This check is a separate if, so the else-if chain below is still evaluated, but no id
        // matches both.
        if (id == R.id.nav_home) {
            Intent home = new Intent(this,MainActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
        if (id == R.id.nav_pin) {
            Intent pin = new Intent(this,login.class);
            startActivity(pin);
        } else if (id == R.id.nav_about) {
            Intent about = new Intent(this, AboutActivity.class);
            startActivity(about);
        }
        else if (id == R.id.nav_fav) {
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
            // The market: scheme opens the store app. If nothing can handle it,
            // ActivityNotFoundException falls back to the store's web page.
            try {
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
        } else if (id == R.id.nav_share) {
            // Sends plain text with a subject and the store link through a system chooser.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Download Tradesmen Factory App Now!...Find Tradesmen in Jamaica: https://play.google.com/store/apps/details?id=com.quavorio.tf2";
            String shareSub = "Download Tradesmen Factory Now!...Find Tradesmen in Jamaica";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
        }
        // The drawer is closed for every item, and returning true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
