/*
 * Shows a list of tradesmen from the backend's "other" trades feed, with a flipping advert strip,
 * a navigation drawer and, in the drawer header, the signed-in Facebook user's name and picture.
 * onCreate sets up Fresco, the Facebook SDK, the toolbar and the drawer, then starts three
 * independent Volley GET requests: getAmt for the count in the title, getData for the list rows
 * and getAdverts for the adverts. Each response handler parses a JSON object, clears and refills
 * parallel ArrayLists index by index, and hands them to an adapter, so index i in every list
 * describes the same row. Clicking a row copies that row into static fields and opens Profile12,
 * and pos remembers the clicked row so the next load scrolls back to it.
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
import android.widget.CheckBox;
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
 * Activity that is also the drawer's item listener, so onNavigationItemSelected below receives
 * menu taps once onCreate passes this to setNavigationItemSelectedListener.
 */
public class others extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    //INITIALIZE CALLBACKMANGER FOR FACEBOOK LOGIN
    public CallbackManager mFacebookCallbackManager;
    //FOR FIRST LEVEL OF PROFILE INFORMATION(SIDEMENU)
    public TextView user;
    public SimpleDraweeView fb_pic_header;
    /**
     * Static fields like this one belong to the class, not the instance, so they are shared by
     * every instance and keep their values from one opening of this screen to the next.
     */
    public static Uri uri;
    //INITIALIZE ADVERTISEMENT VIEW FLIPPERS
    public AdapterViewFlipper advert_flip;
    //FOR GETTING FB ACCESS TOKEN FOR PROFILE INFORMATION(SIDEMENU)
    public static AccessToken accessToken;
    //FOR FIRST LEVEL OF PROFILE INFORMATION(SIDEMENU)
    public static String fb_id;
    public static String fb_name;
    //RETRIEVING NUMBER OF OTHER TRADESMEN
    private ProgressDialog loading;
    /**
     * Length of the "result" array in the last count response; being static it starts at 0 and
     * keeps the previous count across openings until showAmt replaces it.
     */
    public static int amt;
    //INITIALIZE THE TOOLBAR TO BE USED
    public Toolbar toolbar;
    //COUNTS TO BE USED THROUGHOUT APP
    public ArrayList<String> counter = new ArrayList<>();
    //VARIABLE TO BE USED BY THE LIST VIEW ADAPTER AND MAIN ACTIVITY INITIALIZATION
    ListView the_tradesmen;
    //INITIALIZE ALL TEXT VIEWS
    public TextView trade_countTxt, trade_idTxt, trade_fnameTxt, trade_lnameTxt, trade_addressTxt,
            trade_phoneTxt, trade_skillTxt;
    //INITIAL DEFAULT VALUES FOR TEXTVIEWS
    public static String trade_countStr = "", tradesmanIDStr = "", trade_fnameStr = "", trade_lnameStr = "",
            trade_addressStr = "", trade_add1Str = "", trade_fulladdrStr = "", trade_phoneStr = "", trade_skillStr = "",
            trade_licStr = "", trade_certStr = "", trade_yrStr = "", companyStr = "", offerStr = "", addrStr = "", phoneStr = "", webStr = "";
    //ARRAY FOR DATA HOLDER FOR TEXTS
    public ArrayList<String> tradesmanID = new ArrayList<>();
    /**
     * Holds first and last name joined by a space, not the first name alone; the last name is also
     * kept by itself in the next list.
     */
    public ArrayList<String> trade_fnameArr = new ArrayList<>();
    public ArrayList<String> trade_lnameArr = new ArrayList<>();
    public ArrayList<String> trade_phoneArr = new ArrayList<>();
    public ArrayList<String> trade_addressArr = new ArrayList<>();
    public ArrayList<String> trade_skillArr = new ArrayList<>();
    public ArrayList<String> trade_licArr = new ArrayList<>();
    public ArrayList<String> trade_certArr = new ArrayList<>();
    public ArrayList<String> trade_yrsArr = new ArrayList<>();
    //GETTING PICTURES OF TRADESMEN AND WORKMANSHIP
    public SimpleDraweeView tradesman_photo,job_btn_1, job_btn_2, job_btn_3, job_btn_4, job_btn_5, job_btn_6, job_btn_7, job_btn_8, logo_pic, ads_pic;
    //INITIALIZE ALL OBJECT PICTURE ARRAYS
    public static Uri tradesmen_pic, job_1, job_2, job_3, job_4, job_5, job_6, job_7, job_8, logo, advert;
    /**
     * The picture lists run parallel to the text lists above: entry i of every list belongs to row
     * i of the tradesmen list, so they must always be cleared and filled together.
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
    public ArrayList<Uri> logoArr = new ArrayList<>();
    /**
     * The advert lists are parallel in the same way, filled by showAdverts in the order the server
     * returns the adverts.
     */
    public ArrayList<Uri> advertArr = new ArrayList<>();
    public static CheckBox checkbox1, checkbox2;
    //LAST CLICKED LIST POSITION AND CURRENT ADVERT INDEX
    public static int pos, position;
    public TextView companyTxt, offerTxt, addrTxt, phoneTxt, webTxt;
    static String item;
    //ARRAYS FOR ADVERTS
    public ArrayList<String> companyArr = new ArrayList<>();
    public ArrayList<String> offerArr = new ArrayList<>();
    public ArrayList<String> addrArr = new ArrayList<>();
    public ArrayList<String> phoneArr = new ArrayList<>();
    public ArrayList<String> webArr = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //INITIALIZE FRESCO TO SHOW THE IMAGES
        Fresco.initialize(this);
        // The Facebook SDK is set up here, before any Profile or AccessToken call below; Fresco,
        // just above, has to be ready before setContentView inflates the SimpleDraweeViews in the
        // layout.
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        setContentView(R.layout.activity_ac_tech);
        mFacebookCallbackManager = CallbackManager.Factory.create();
        // Only queues the request; the response comes back later on the main thread, so the title
        // set just below still uses the old amt.
        getAmt();
        //GETTING TOOLBAR AND SETTING IT AS THE ACTION BAR
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Uses static amt as it stands, e.g. "Other Trades (0)" on a first opening; showAmt sets
        // the title again once the count arrives.
        toolbar.setTitle("Other Trades"+" "+"("+amt+")");
        setSupportActionBar(toolbar);

        the_tradesmen = (ListView) findViewById(R.id.acTech_list);
        //SO YOU CAN USE THE HOME OR BACK BUTTON
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //CHANGING FONT OF THE HEADER
        try {
            // The toolbar title is an internal TextView child with no id, so every TextView child
            // gets the custom font; any failure, such as a missing font asset, is swallowed and
            // the default font stays.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View view = toolbar.getChildAt(i);
                if (view instanceof TextView) {
                    TextView titleTextView = (TextView) view;
                    Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/list_font2.ttf");
                    //FOR THE CUSTOMIZE FONTS FOR TITLE
                    titleTextView.setTypeface(myCustomFont);
                }
            }
        } catch (Exception e) {
        }
        //FOR ADVERT
        advert_flip = (AdapterViewFlipper) findViewById(R.id.viewFlipper);
        //FOR SIDE MENU
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Links the drawer icon on the toolbar to the drawer; syncState below draws the icon that
        // matches the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        //FOR FB LOGIN
        View header = navigationView.getHeaderView(0);
        // These views sit inside the NavigationView's first header view, so they are looked up
        // from that header rather than from the activity.
        user = (TextView) header.findViewById(R.id.person_name);
        fb_pic_header = (SimpleDraweeView) header.findViewById(R.id.fb_pic_header);

        // FOR FB LOGIN BUTTON
        com.facebook.Profile fb_profile = com.facebook.Profile.getCurrentProfile();
        // Both values come from the SDK's cached login; each is null when nobody is signed in.
        accessToken = AccessToken.getCurrentAccessToken();
        try {
            // Three outcomes: a profile fills the name and picture; no profile but a token whose
            // string is empty only logs; no profile and no token makes accessToken.getToken()
            // throw, and the catch logs the user as logged out.
            if (fb_profile != null) {
                Log.d("AC", "Logged In");
                fb_id = accessToken.getUserId();
                fb_name = fb_profile.getName();
                user.setText(fb_name);
                //SETTING PICTURE FOR THE FB PICTURE
                uri = Uri.parse("https://graph.facebook.com/" + fb_id + "/picture?type=large");
                fb_pic_header.setImageURI(uri);
                Log.d("AC", "" + fb_id);
                Log.d("AC", "" + fb_name);
            } else if ("".equals(accessToken.getToken())) {
                Log.d("AC", "Something is off");
            }
        } catch (NullPointerException p) {
            Log.d("AC", "LOGGED OUT");
        }
        //GET THE LIST OF OTHER TRADESMEN
        getData();
        //GET ALL THE ADVERTISEMENTS
        getAdverts();
    }//END OF onCreate

    //RETRIEVING NUMBER OF OTHER TRADESMEN
    private void getAmt() {
        // Same endpoint as getData; here only the length of its result array is used.
        String url = "http://www.app-backend.example/android_app/temp/pull_tradesmen_other.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers this on the main thread, so showAmt can change the
                        // toolbar title directly.
                        showAmt(response);
                    }
                },
                new Response.ErrorListener() {
                    // Errors are ignored, which leaves the title at the old count.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        //CREATING REQUEST QUEUE / ADDING REQUEST
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Each call builds its own queue; stopping it once its single request finishes lets its
        // worker threads end instead of waiting for more requests.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    /**
     * Parses an object of the form {"result":[...]} and stores the array length in amt, e.g. a
     * 12-element array gives the title "Other Trades (12)". getAmt ignores the return value. On a
     * JSON error amt and the title keep their previous values.
     */
    private int showAmt(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            amt = result.length() ;
            toolbar.setTitle("Other Trades"+" "+"("+amt+")");
            Log.d("KMT",""+amt);
        } catch (JSONException e) {
            Log.d("XXXX XXXXX", "XXXXX");
            e.printStackTrace();
        }
        return amt;
    }// END OF RETRIEVING NUMBER OF OTHER TRADESMEN

    //GETTING METHOD
    private void getData() {
        // The dialog cannot be cancelled by the user and is dismissed by both listeners.
        loading = ProgressDialog.show(this, "Please wait...", "Loading Other Trades...", false, false);
        String url = "http://www.app-backend.example/android_app/temp/pull_tradesmen_other.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so the dialog closes whatever showJSON then
                        // does with the body.
                        loading.dismiss();
                        Log.d("VOLLEY", response);
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Without this the non-cancellable dialog would stay up after a network
                        // failure; the list keeps what it showed before.
                        loading.dismiss();
                    }
                });
        //CREATING REQUEST QUEUE / ADDING REQUEST
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    //PARSES THE RESPONSE AND FILLS THE LIST
    private void showJSON(String response) {
        // Display number for each row, starting at 1: for three rows the counter list becomes "1",
        // "2", "3".
        Integer count = 1;
        try {
            //CONVERTING THE RESPONSE TO JSON OBJECT
            JSONObject jo = new JSONObject(response);
            //GETTING THE ARRAY FROM THE INTERNET
            JSONArray result = jo.getJSONArray("result");
            //INITIALIZING THE VIEW IDS
            trade_countTxt = (TextView) findViewById(R.id.trade_count);
            trade_idTxt = (TextView) findViewById(R.id.trade_id);
            trade_fnameTxt = (TextView) findViewById(R.id.trade_fname);
            trade_lnameTxt = (TextView) findViewById(R.id.trade_lname);
            trade_addressTxt = (TextView) findViewById(R.id.trade_address);
            trade_phoneTxt = (TextView) findViewById(R.id.trade_num);
            trade_skillTxt = (TextView) findViewById(R.id.trade_skill);

            try {
                //FOR PROFILE PIC
                tradesman_photo = (SimpleDraweeView) findViewById(R.id.p_profile_pic);
                //FOR WORKMANSHIP PIC
                job_btn_1 = (SimpleDraweeView) findViewById(R.id.p_job_1_pic);
                job_btn_2 = (SimpleDraweeView) findViewById(R.id.p_job_2_pic);
                job_btn_3 = (SimpleDraweeView) findViewById(R.id.p_job_3_pic);
                job_btn_4 = (SimpleDraweeView) findViewById(R.id.p_job_4_pic);
                job_btn_5 = (SimpleDraweeView) findViewById(R.id.p_job_5_pic);
                job_btn_6 = (SimpleDraweeView) findViewById(R.id.p_job_6_pic);
                job_btn_7 = (SimpleDraweeView) findViewById(R.id.p_job_7_pic);
                job_btn_8 = (SimpleDraweeView) findViewById(R.id.p_job_8_pic);

                //CLEARING THE ARRAY LISTS THAT HOLD DATA
                tradey_pic.clear();
                work_pic_1.clear();
                work_pic_2.clear();
                work_pic_3.clear();
                work_pic_4.clear();
                work_pic_5.clear();
                work_pic_6.clear();
                work_pic_7.clear();
                work_pic_8.clear();
            } catch (NullPointerException p) {

            }
            // Every list is emptied before refilling, so a reload does not append to the last
            // load's rows and push the indexes out of step.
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

            //FOR LOOP FOR EVERYTHING TO BE PRINT INTO THE TEXT VIEW
            for (int i = 0; i < result.length(); i++) {
                //Start from zero goes through its length and fetches the information
                jo = result.getJSONObject(i);
                // Each row's fields go into the static strings first and are then copied into the
                // lists; after the loop those statics hold the last row until a click overwrites
                // them.
                trade_countStr = String.valueOf(count);
                // getString throws JSONException on a missing key; because all reads come before
                // the adds below, a bad row adds nothing to any list and the loop stops there,
                // leaving the earlier rows listed.
                tradesmanIDStr = jo.getString("trademenID");
                trade_fnameStr =  jo.getString("FName");
                trade_lnameStr = jo.getString("LName");
                trade_addressStr = jo.getString("Parish");
                trade_phoneStr = jo.getString("phone");
                trade_skillStr = jo.getString("skill");
                Log.d("IDS BEFORE CLICKED: ", tradesmanIDStr);
                //THE OTHER ADDRESS
                trade_add1Str = jo.getString("Add1");
                trade_skillStr = jo.getString("skill");
                //CONCANTENATE THE ADDRESS
                trade_fulladdrStr = trade_add1Str + ", " + trade_addressStr;
                trade_licStr = jo.getString("KEY_Lic");
                trade_certStr = jo.getString("KEY_Cert");
                trade_yrStr = jo.getString("KEY_Yrs");

                //GETTING PICTURES URLS
                tradesmen_pic = Uri.parse(jo.getString("Tradesman_pic"));
                job_1 = Uri.parse(jo.getString("Job_1"));
                job_2 = Uri.parse(jo.getString("Job_2"));
                job_3 = Uri.parse(jo.getString("Job_3"));
                job_4 = Uri.parse(jo.getString("Job_4"));
                job_5 = Uri.parse(jo.getString("Job_5"));
                job_6 = Uri.parse(jo.getString("Job_6"));
                job_7 = Uri.parse(jo.getString("Job_7"));
                job_8 = Uri.parse(jo.getString("Job_8"));
                tradey_pic.add(tradesmen_pic);
                work_pic_1.add(job_1);
                work_pic_2.add(job_2);
                work_pic_3.add(job_3);
                work_pic_4.add(job_4);
                work_pic_5.add(job_5);
                work_pic_6.add(job_6);
                work_pic_7.add(job_7);
                work_pic_8.add(job_8);

                //SETTING A STRING TO HOLD THE VALUES
                String full_name = trade_fnameStr + " " + trade_lnameStr;
                //ADDING VARIABLES TO ARRAY LIST
                counter.add(trade_countStr);
                tradesmanID.add(tradesmanIDStr);
                // The name list gets "first last", e.g. "Ann Lee", while the last-name list keeps
                // only "Lee".
                trade_fnameArr.add(full_name);
                trade_lnameArr.add(trade_lnameStr);
                trade_addressArr.add(trade_fulladdrStr);
                trade_phoneArr.add(trade_phoneStr);
                trade_skillArr.add(trade_skillStr);
                trade_licArr.add(trade_licStr);
                trade_yrsArr.add(trade_yrStr);
                trade_certArr.add(trade_certStr);

                //USING THE ACTIVITY AND THE response LIST OUT THE STRUCTURE
                the_tradesmen = (ListView) findViewById(R.id.acTech_list);
                the_tradesmen.setAdapter(new tradesmen_list_other(this, counter, tradesmanID, trade_fnameArr,
                        trade_addressArr, trade_phoneArr, trade_skillArr, tradey_pic, work_pic_1, work_pic_2, work_pic_3,
                        work_pic_4, work_pic_5, work_pic_6, work_pic_7, work_pic_8, trade_licArr, trade_certArr, trade_yrsArr));
                // pos is static and starts at 0; after a click on row 4 and a return to this
                // screen, the reload scrolls back to row 4.
                the_tradesmen.setSelection(pos);
                the_tradesmen.setClickable(true);
                // The handler reads the lists at click time, so it sees what they hold then, not a
                // snapshot from this pass.
                the_tradesmen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.d("CLICK ", "POSITION" + position);
                        // Here position is the clicked row index and hides the static position
                        // field; the whole row, text and pictures, is copied into the static
                        // fields by that index.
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
                        pos = position;
                        // The Intent carries no extras; the chosen row is left only in this
                        // class's static fields.
                        Intent profile = new Intent(others.this, Profile12.class);
                        startActivity(profile);
                    }

                    ;
                });
                //FOR COUNT PURPOSES
                count++;
            }

        } catch (JSONException e) {
            // A JSON error ends parsing; rows added before it stay in the lists and the list.
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        } catch (NullPointerException n) {
            // A null view, such as a list id that is not in the layout, lands here and leaves the
            // list without a new adapter.
            Log.d("BAD CODE", "X");
            n.printStackTrace();
        }


    }
    //ALL THE ADVERTISEMENTS
    private void getAdverts() {
        String url = "http://www.app-backend.example/android_app/temp/get_adverts.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("VOLLEY", response);
                        showAdverts(response);
                    }
                },
                new Response.ErrorListener() {
                    // Errors are ignored, and the advert strip keeps whatever it showed before.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        //CREATING REQUEST QUEUE / ADDING REQUEST
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    /**
     * Reads the "advertisements" array, taking company_logo, advert_pic, company, offer_details,
     * address, phone and web from each entry, into seven parallel lists in response order.
     */
    private void showAdverts(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("advertisements");
            //INITIALIZING THE VIEW IDS
            companyTxt = (TextView) findViewById(R.id.comp_name);
            offerTxt = (TextView) findViewById(R.id.advert_offer);
            addrTxt = (TextView) findViewById(R.id.advert_address);
            phoneTxt = (TextView) findViewById(R.id.advert_phone);
            webTxt = (TextView) findViewById(R.id.advert_web);

            try{
                //FOR ADVERT PIC
                logo_pic = (SimpleDraweeView) findViewById(R.id.advert_logo);
                ads_pic = (SimpleDraweeView) findViewById(R.id.advert_pic);
                logoArr.clear();
                advertArr.clear();
            }catch (NullPointerException n){
                n.printStackTrace();
            }
            companyArr.clear();
            offerArr.clear();
            addrArr.clear();
            phoneArr.clear();
            webArr.clear();

            // Loops with the static position field, so after three adverts position holds 3; a
            // missing key stops the loop at that advert with nothing of it added.
            for (position = 0; position < result.length(); position++) {
                JSONObject jo = result.getJSONObject(position);
                logo = Uri.parse(jo.getString("company_logo"));
                advert = Uri.parse(jo.getString("advert_pic"));
                companyStr = jo.getString("company");
                offerStr = jo.getString("offer_details");
                addrStr = jo.getString("address");
                phoneStr = jo.getString("phone");
                webStr = jo.getString("web");
                Log.d("LOG",""+logo);
                Log.d("ADVERT","AC"+advert);

                logoArr.add(logo);
                advertArr.add(advert);
                companyArr.add(companyStr);
                offerArr.add(offerStr);
                addrArr.add(addrStr);
                phoneArr.add(phoneStr);
                webArr.add(webStr);

                // The adapter goes on the flipper with id viewFlipper2, replacing the reference
                // taken in onCreate; like the tradesmen list, it is reset on each pass over the
                // same growing lists.
                advert_flip = (AdapterViewFlipper) findViewById(R.id.viewFlipper2);
                advert_flip.setAdapter(new adverts_list(this,logoArr,advertArr,companyArr,offerArr,addrArr,phoneArr,webArr));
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
    //WHEN THE USER PRESSES BACK
    @Override
    public void onBackPressed() {
        // An open drawer is closed and the screen stays; otherwise the default back handling
        // finishes this activity and MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, which,
        // when MainActivity is already in the task, clears the activities above it.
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

    /**
     * Adds the main menu resource to the action bar; returning true lets it show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id is read but no item is handled here, so every selection goes to the default
        // handling.
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each drawer id opens its own screen; nav_home is tested on its own before the chain and uses
     * CLEAR_TOP like onBackPressed. The drawer closes after any item, and returning true marks the
     * item as handled.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            Intent home = new Intent(this,MainActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }

        if (id == R.id.nav_pin) {
            Intent pin = new Intent(this,login.class);
            startActivity(pin);
        } else if (id == R.id.nav_about) {
            Intent about = new Intent(this,AboutActivity.class);
            startActivity(about);
        } else if (id == R.id.nav_fav) {
            Intent fav = new Intent(this,FavoritesActivity.class);
            startActivity(fav);
        } else if (id == R.id.nav_disc) {
            Intent disc = new Intent(this,DisclaimerActivity.class);
            startActivity(disc);
        }
        else if (id == R.id.nav_listed) {
            Intent listed = new Intent(this,ListedActivity.class);
            startActivity(listed);
        }
        else if (id == R.id.nav_contact) {
            Intent contact = new Intent(this,ContactActivity.class);
            startActivity(contact);
        }
        else if (id == R.id.nav_rateApp) {
            // The market scheme opens the store app; when no app handles it, startActivity throws
            // ActivityNotFoundException and the store's web page for the same package id is opened
            // instead.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
        else if (id == R.id.nav_share) {
            // Plain-text share through the system chooser, so the user picks the target app each
            // time.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Handy Pros App Now!...Find Jamaican Tradesmen onTheGo!");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Download Handy Pros App Now!...Find Jamaican Tradesmen onTheGo: https://play.google.com/store/apps/details?id=com.quavorio.tf2");
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
        }


        // The drawer closes for every item, including ids that matched none of the branches above.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
