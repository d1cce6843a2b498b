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
import com.facebook.Profile;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handles the functionality for the Tilers activity/section
 * It is responsible for pulling the Tilers from the db,
 * The account information for the user and as well as the adverts of the company
 */
public class tilers extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    //widget Stage
    public SimpleDraweeView fb_pic_header;
    public SimpleDraweeView tradesman_photo;
    public SimpleDraweeView job_btn_1;
    public SimpleDraweeView job_btn_2;
    public SimpleDraweeView job_btn_3;
    public SimpleDraweeView job_btn_4;
    public SimpleDraweeView job_btn_5;
    public SimpleDraweeView job_btn_6;
    public SimpleDraweeView job_btn_7;
    public SimpleDraweeView job_btn_8;
    public SimpleDraweeView logo_pic;
    public SimpleDraweeView ads_pic;
    public AdapterViewFlipper advert_flip;
    ListView the_tradesmen;
    //============================
    //item text display
    public TextView trade_countTxt;//Tradesman number
    public TextView trade_idTxt;//Tradesman ID
    public TextView trade_fnameTxt;//Tradesman first name
    public TextView trade_lnameTxt;//Tradesman last name
    public TextView trade_addressTxt;//Tradesman Address
    public TextView trade_phoneTxt;//Tradesman Phone #

    public TextView user;//user name for logged in person

    //Static Items
    public static int amt;
    /**
     * This is the row last clicked. It is static, so it outlives this activity instance.
     */
    public static int pos;

    //current application tool bar
    public Toolbar toolbar;

    //Authentication
    public static AccessToken accessToken;
    static String item;
    public static String fb_id;
    public static String fb_name;
    public CallbackManager mFacebookCallbackManager;//facebook manager
    //=========================================================
    //User Links
    public static Uri uri;
    //==========================================================
    //JSON strings for Tradesmen data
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
    //==========================================================
    //JSON strings for advert data
    public static String companyStr = "";
    public static String offerStr = "";
    public static String addrStr = "";
    public static String phoneStr = "";
    public static String webStr = "";
    //==========================================================
    //Array List for the Tilers info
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
    //==========================================================
    //uri strings for images
    public static Uri tradesmen_pic;
    public static Uri job_1;
    public static Uri job_2;
    public static Uri job_3;
    public static Uri job_4;
    public static Uri job_5;
    public static Uri job_6;
    public static Uri job_7;
    public static Uri job_8;
    //arrays for saving images
    public ArrayList<Uri> tradey_pic = new ArrayList<>();
    public ArrayList<Uri> work_pic_1 = new ArrayList<>();
    public ArrayList<Uri> work_pic_2 = new ArrayList<>();
    public ArrayList<Uri> work_pic_3 = new ArrayList<>();
    public ArrayList<Uri> work_pic_4 = new ArrayList<>();
    public ArrayList<Uri> work_pic_5 = new ArrayList<>();
    public ArrayList<Uri> work_pic_6 = new ArrayList<>();
    public ArrayList<Uri> work_pic_7 = new ArrayList<>();
    public ArrayList<Uri> work_pic_8 = new ArrayList<>();
    //==========================================================
    //Advert Widget Stage
    //text
    public TextView companyTxt;//display company_name
    public TextView offerTxt;//display offer details
    public TextView addrTxt;//display location of ad
    public TextView phoneTxt;//display contact phone number
    public TextView webTxt;//display website address
    //============================================================
    //Uris of the advert images
    public static Uri logo;
    public static Uri advert;

    //============================================================
    //index of the advert being read
    public static int position;
    //============================================================
    private ProgressDialog loading;//loading circle
    //Arrays to temporary hold the advert info
    public ArrayList<Uri> logoArr = new ArrayList<>();
    public ArrayList<Uri> advertArr = new ArrayList<>();
    public ArrayList<String> companyArr = new ArrayList<>();
    public ArrayList<String> offerArr = new ArrayList<>();
    public ArrayList<String> addrArr = new ArrayList<>();
    public ArrayList<String> phoneArr = new ArrayList<>();
    public ArrayList<String> webArr = new ArrayList<>();
    //============================================================

    /**
     * On Create Method
     * - initialize the modules
     * - start the list view
     * - start navigation drawer features
     * - show the logged in user and pull the tilers and adverts
     * @param savedInstanceState from the system
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fresco must be initialized before setContentView because the layout inflates
        // SimpleDraweeView widgets. The Facebook SDK is set up before Profile and AccessToken are
        // read below.
        Fresco.initialize(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));

        setContentView(R.layout.activity_ac_tech);
        //Facebook Initialize
        mFacebookCallbackManager = CallbackManager.Factory.create();
        //Integer of how many Tilers we pulling
        getAmt();
        //tool bar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // amt is static and getAmt only queues a request, so this title shows the count from an
        // earlier load in this process until showAmt replaces it. On first launch that count is 0.
        toolbar.setTitle("Tilers (" + amt + ")");
        setSupportActionBar(toolbar);
        //list
        the_tradesmen = (ListView) findViewById(R.id.acTech_list);
        //back to previous activity
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //============================================================
        //set font for application tools
        try {
            // This runs after setTitle, so the toolbar's title TextView already exists and gets
            // the font.
            for(int i = 0; i < toolbar.getChildCount(); i++){
                View view = toolbar.getChildAt(i);

                //assign font to the toolbar items
                if(view instanceof TextView){
                    TextView tv = (TextView) view;
                    // If the font asset cannot be loaded, the exception is swallowed below and the
                    // toolbar keeps its default font.
                    Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/list_font2.ttf");
                    tv.setTypeface(myCustomFont);
                }
            }

        }
        catch(Exception e){}
        //============================================================

        //set up navigation drawer stuff
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        //==========================================================
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        //==========================================================
        //Authentication for user
        //setup the header item for drawer

        View header = navigationView.getHeaderView(0);
        // getHeaderView(0) expects the navigation view to have at least one header.
        user = (TextView) header. findViewById(R.id.person_name);
        //put user header picture on draw for navigation menu
        fb_pic_header = (SimpleDraweeView) header.findViewById(R.id.fb_pic_header);
        //==========================================================
        //find facebook Client
        Profile fb_profile = Profile.getCurrentProfile();
        accessToken = AccessToken.getCurrentAccessToken();
        //==========================================================
        //setup advert adapter
        advert_flip = (AdapterViewFlipper) findViewById(R.id.viewFlipper);
        //try to authenticate user
        try {
            if (fb_profile != null) {
                Log.d("AC", "Logged In");
                fb_id = accessToken.getUserId();
                fb_name = fb_profile.getName();
                user.setText(fb_name);
                //appropriate user links
                uri = Uri.parse("https://graph.facebook.com/" + fb_id + "/picture?type=large");
                fb_pic_header.setImageURI(uri);
                Log.d("AC", ""+fb_id);
                Log.d("AC", ""+fb_name);
                Log.d("LINK", ""+uri);
            } else if("".equals(accessToken.getToken())){
                Log.d("AC", "Something is off");
            }
        }
        //catch user not logged in
        catch (NullPointerException n){
            Log.d("AC", "LOGGED OUT");
        }
        //=======================================================
        //call method to pull data from database
        getData();
        getAdverts();
    }

    /**
     * getAmt Method
     * - create an string request from the db
     */
    private void getAmt() {
        /*first get JSON Array from URL
        using JSONArray to get the number of Tilers,
        that were listed on the Tilers listed on db
        display the number on tool bar
        */
        String url = "http://api.tilelist.example/android_app/temp/pull_tradesmen_10.php";
        //Create a String Request for the db with GET Method
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers responses on the main thread, so showAmt can set the
                        // toolbar title directly.
                        showAmt(response);//call method to show amt
                    }
                },
                new Response.ErrorListener() {
                    // Errors are ignored, and the title keeps the value set in onCreate.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        // A new queue is made for each call, so this request does not wait on the others.
        RequestQueue requestQueue = Volley.newRequestQueue(this);//create a request gueue for the db
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);//send the string request
    }

    /**
     * showAmt Method
     * - to display the amount on tool bar
     * @param response the information from the db
     * @return the Integer
     */
    private int showAmt(String response){
        JSONArray jsonArray = null;
        //using Json Array
        try {
            //read the "result" array from the response
            JSONObject jsonObject = new JSONObject(response);
            jsonArray = jsonObject.getJSONArray("result");
            //current 'amt' assigned to the number of array in json array
            amt = jsonArray.length();
            //title to the top of list with the amount
            toolbar.setTitle("Tilers (" + amt + ")");
            Log.d("KMT", amt+ "");//check number
        }
        //catch a malformed response
        catch (JSONException e){
            Log.d("XXXX XXXXX", "XXXXX" );
            e.printStackTrace();
        }
        return amt;//return the number to method
    }

    /**
     * getData Method
     * - create and send a string request from the db
     */
    private void getData(){
        //create a process dialog
        loading = ProgressDialog.show(this,"Please wait...","Loading Tilers...",false,false);
        //create and initialize the url
        String url = "http://api.tilelist.example/android_app/temp/pull_tradesmen_10.php";
        //Create a String Request for the db with GET Method
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before parsing, so it closes whatever showJSON
                        // does with the body.
                        loading.dismiss();
                        Log.d("VOLLEY", response);//check the body of response
                        showJSON(response);//call method to report response
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //the dialog is not cancelable, so close it here too
                        loading.dismiss();
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(this);//create a request gueue for the db
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);//send the string request
    }

    /**
     * showJSON Method
     * - to display the data on list view
     * @param response the information from the db
     */
    private void showJSON(String response){
        //Json Array declared for incoming data from PHP on server
        JSONArray result = null;
        //Using JSON Object to hold array values from the http response
        try {
            JSONObject jsonObject = new JSONObject(response);
            result = jsonObject.getJSONArray("result");
            //============================================================
            //Initialize widget for text display
            trade_countTxt = (TextView) findViewById(R.id.trade_count);
            trade_idTxt = (TextView) findViewById(R.id.trade_id);//hold tradesman ID number
            trade_fnameTxt = (TextView) findViewById(R.id.trade_fname);//tradesman first name
            trade_lnameTxt = (TextView) findViewById(R.id.trade_lname);//tradesman last name
            trade_addressTxt = (TextView) findViewById(R.id.trade_address);//tradesman address
            trade_phoneTxt = (TextView) findViewById(R.id.trade_num);//tradesman contact number

            //Initialize widget for photo display
            try{
                tradesman_photo =(SimpleDraweeView) findViewById(R.id.p_profile_pic);//tradesman's profile pic
                job_btn_1 =(SimpleDraweeView) findViewById(R.id.p_job_1_pic);//tradesman's first job pic
                job_btn_2 =(SimpleDraweeView) findViewById(R.id.p_job_2_pic);//tradesman's second job pic
                job_btn_3 =(SimpleDraweeView) findViewById(R.id.p_job_3_pic);//tradesman's third job pic
                job_btn_4 =(SimpleDraweeView) findViewById(R.id.p_job_4_pic);//tradesman's fourth job pic
                job_btn_5 =(SimpleDraweeView) findViewById(R.id.p_job_5_pic);//tradesman's fifth job pic
                job_btn_6 =(SimpleDraweeView) findViewById(R.id.p_job_6_pic);//tradesman's sixth job pic
                job_btn_7 =(SimpleDraweeView) findViewById(R.id.p_job_7_pic);//tradesman's seventh job pic
                job_btn_8 =(SimpleDraweeView) findViewById(R.id.p_job_8_pic);//tradesman's eighth job pic

                tradey_pic.clear();//clear arrays of tradesman's profile pic
                work_pic_1.clear();//clear arrays of tradesman's job pic 1
                work_pic_2.clear();//clear arrays of tradesman's job pic 2
                work_pic_3.clear();//clear arrays of tradesman's job pic 3
                work_pic_4.clear();//clear arrays of tradesman's job pic 4
                work_pic_5.clear();//clear arrays of tradesman's job pic 5
                work_pic_6.clear();//clear arrays of tradesman's job pic 6
                work_pic_7.clear();//clear arrays of tradesman's job pic 7
                work_pic_8.clear();//clear arrays of tradesman's job pic 8
            }
            catch (NullPointerException n){
            }
            // These are cleared on each response so that a reload replaces rows instead of
            // appending them. They stay index-aligned with the picture lists.
            counter.clear();//clear arrays of tradesman's count
            tradesmanID.clear();//clear arrays of tradesman's ids
            trade_fnameArr.clear();//clear arrays of tradesman's first names
            trade_lnameArr.clear();//clear arrays of tradesman's last names
            trade_addressArr.clear();//clear arrays of tradesman's addresses
            trade_phoneArr.clear();//clear arrays of tradesman's numbers
            trade_skillArr.clear();//clear arrays of tradesman's skills
            trade_licArr.clear();//clear arrays of tradesman's license
            trade_certArr.clear();//clear arrays of tradesman's certification
            trade_yrsArr.clear();//clear arrays of tradesman's years of experience

            // count is 1-based: the first row shows "1" and the fifth shows "5".
            int i = 0;
            Integer count = 1;

            //using the index number to go through each array position
            for(i = 0; i<result.length(); i++){
                //Initialize variable holders
                JSONObject jo = result.getJSONObject(i);
                trade_countStr = String.valueOf(count);//number/count of tilers
                // Every field of a record is read before anything is added to the lists below. A
                // missing key throws before this record touches any list, so all parallel lists
                // keep the same length. Keys must match the server's spelling exactly, including
                // "trademenID".
                tradesmanIDStr = jo.getString("trademenID");//id of tilers
                trade_fnameStr = jo.getString("FName");//first name of tilers
                trade_lnameStr = jo.getString("LName");//last name of tilers
                trade_addressStr = jo.getString("Parish");//address(Parish) of tilers
                trade_phoneStr = jo.getString("phone");//home # of tilers
                Log.d("IDS BEFORE CLICKED: ", tradesmanIDStr);

                trade_add1Str = jo.getString("Add1");//address of tilers
                trade_skillStr = jo.getString("skill");//skill type of tilers
                // For example, Add1 "4 Main St" and Parish "Mandeville" give "4 Main St,
                // Mandeville". This combined form, not the parish alone, goes into
                // trade_addressArr.
                trade_fulladdrStr = trade_add1Str + ", " + trade_addressStr;//address of tilers (street, Parish)
                trade_licStr = jo.getString("KEY_Lic");//license # of tilers
                trade_certStr = jo.getString("KEY_Cert");//certification # of tilers
                trade_yrStr = jo.getString("KEY_Yrs");//years of experience of tilers

                //Initialize the image reference
                tradesmen_pic =  Uri.parse(jo.getString("Tradesman_pic"));//profile picture
                job_1 =  Uri.parse(jo.getString("Job_1"));//picture of sample of tiled job
                job_2 =  Uri.parse(jo.getString("Job_2"));//picture of sample of tiled job
                job_3 =  Uri.parse(jo.getString("Job_3"));//picture of sample of tiled job
                job_4 =  Uri.parse(jo.getString("Job_4"));//picture of sample of tiled job
                job_5 =  Uri.parse(jo.getString("Job_5"));//picture of sample of tiled job
                job_6 =  Uri.parse(jo.getString("Job_6"));//picture of sample of tiled job
                job_7 =  Uri.parse(jo.getString("Job_7"));//picture of sample of tiled job
                job_8 =  Uri.parse(jo.getString("Job_8"));//picture of sample of tiled job

                //check image addresses
                Log.d("URI 1", "" + tradesmen_pic);
                Log.d("URI 2", "" + job_1);
                Log.d("URI 3", "" + job_2);
                Log.d("URI 4", "" + job_3);
                Log.d("URI 5", "" + job_4);
                Log.d("URI 6", "" + job_5);
                Log.d("URI 7", "" + job_6);
                Log.d("URI 8", "" + job_7);
                Log.d("URI 9", "" + job_8);

                //add to arrays to display
                tradey_pic.add(tradesmen_pic);//stage in tradesman profile pic array
                work_pic_1.add(job_1);//stage in tradesman job pic 1 array
                work_pic_2.add(job_2);//stage in tradesman job pic 2 array
                work_pic_3.add(job_3);//stage in tradesman job pic 3 array
                work_pic_4.add(job_4);//stage in tradesman job pic 4 array
                work_pic_5.add(job_5);//stage in tradesman job pic 5 array
                work_pic_6.add(job_6);//stage in tradesman job pic 6 array
                work_pic_7.add(job_7);//stage in tradesman job pic 7 array
                work_pic_8.add(job_8);//stage in tradesman job pic 8 array

                //set the tradesman first and last name
                String full_name = trade_fnameStr + " " + trade_lnameStr;

                counter.add(trade_countStr);//stage the count of tilers
                tradesmanID.add(tradesmanIDStr);//stage the tilers ids
                trade_fnameArr.add(full_name);//stage the tilers names
                trade_lnameArr.add(trade_lnameStr);//stage the tilers last names
                trade_addressArr.add(trade_fulladdrStr);//stage the tilers addresses
                trade_phoneArr.add(trade_phoneStr);//stage the tilers numbers
                trade_skillArr.add(trade_skillStr);//stage the tilers skills type
                trade_licArr.add(trade_licStr);//stage the tilers licenses
                trade_yrsArr.add(trade_yrStr);//stage the tilers years of experience
                trade_certArr.add(trade_certStr);//stage the tradesman certification

                the_tradesmen = (ListView) findViewById(R.id.acTech_list);//display all saved data in arrays in list form

                // The adapter is rebuilt on every pass, so rows parsed before a failing record
                // stay on screen, and the last pass holds all rows. Arguments go by position and
                // must match the tradesmen_list constructor. trade_lnameArr and trade_skillArr are
                // not passed and are only read on click.
                the_tradesmen.setAdapter(new tradesmen_list(this, counter,
                        tradesmanID, trade_fnameArr, trade_addressArr, trade_phoneArr,
                        tradey_pic, work_pic_1, work_pic_2, work_pic_3, work_pic_4, work_pic_5
                ,work_pic_6,work_pic_7,work_pic_8,trade_licArr,trade_certArr,trade_yrsArr));
                /*
                 * Note: pos is a static variable holding the last clicked item
                 * so the list returns to it
                 */
                the_tradesmen.setSelection(pos);//go to the last position on list
                the_tradesmen.setClickable(true);//item is clickable into list
                Log.d("IDS 2ND PRINT: ", tradesmanIDStr);

                //set event listener for when user click
                the_tradesmen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //set the data
                        tradesmanIDStr = tradesmanID.get(position);
                        trade_fnameStr = trade_fnameArr.get(position);
                        trade_lnameStr = trade_lnameArr.get(position);
                        // trade_addressStr receives the combined street-and-parish address here,
                        // while during parsing it held only the parish.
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

                        // This is kept for setSelection when the list is rebuilt.
                        pos = position;//capture position

                        Log.d("ID AFTER CLICKED: ", tradesmanIDStr);
                        Log.d("ID AFTER CLICKED: ", trade_fnameStr);
                        Log.d("ID AFTER CLICKED: ", trade_lnameStr);

                        // The selected row has already been copied into the static fields above
                        // when Profile10 is started.
                        Intent profile = new Intent(tilers.this, Profile10.class);
                        startActivity(profile);
                    }
                });

                count++;
            }

        } catch (JSONException e) {
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        }
        catch(NullPointerException n){
            Log.d("BAD CODE", "X");
            n.printStackTrace();
        }
    }

    /**
     * getAdverts Method
     * - create and send a string request from the db
     */
    private void getAdverts(){
        //create and initialize the url
        String url = "http://api.tilelist.example/android_app/temp/get_adverts.php";
        //Create a String Request for the db with GET Method
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("VOLLEY", response);//check the body of response
                        showAdverts(response);//call method to report response
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(this);//create a request gueue for the db
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);//send the string request
    }

    /**
     * showAdverts Method
     * - to display the data on adverts view flipper
     * @param response the information from the db
     */
    private void showAdverts(String response){
        //Json Array declared for incoming data from PHP on server
        JSONArray result = null;
        //===============================================================
        //Using JSON Object to hold array values from the http response
        try {
            JSONObject jsonObject = new JSONObject(response);
            result = jsonObject.getJSONArray("advertisements");
            //==========================================================
            companyTxt = (TextView) findViewById(R.id.comp_name);//set text view for company name
            offerTxt = (TextView) findViewById(R.id.advert_offer);//set text view for offer details
            addrTxt = (TextView) findViewById(R.id.advert_address);//set text view for location
            phoneTxt = (TextView) findViewById(R.id.advert_phone);//set text view for contact number
            webTxt = (TextView) findViewById(R.id.advert_web);//set text view for website

            //===============================================================
            //set image views
            try {
                logo_pic = (SimpleDraweeView) findViewById(R.id.advert_logo);//image view of company logo
                ads_pic = (SimpleDraweeView) findViewById(R.id.advert_pic);//image view of sample of advert

                //clear arrays for advert - logo and image
                logoArr.clear();
                advertArr.clear();
            }
            catch(NullPointerException n){
                n.printStackTrace();
            }

            //clear arrays for individual advert data
            companyArr.clear();
            offerArr.clear();
            addrArr.clear();
            phoneArr.clear();
            webArr.clear();

            //go through each array position using the static index
            for(position = 0; position<result.length(); position++){
                JSONObject jo = result.getJSONObject(position);//get appropriate array positions

                //Initialize variable holders
                logo = Uri.parse(jo.getString("company_logo"));//logo of company
                advert = Uri.parse(jo.getString("advert_pic"));//sample of company advert (picture)
                companyStr = jo.getString("company");//company name
                offerStr = jo.getString("offer_details");//details of current offer
                addrStr = jo.getString("address");//company location
                phoneStr = jo.getString("phone");//contact number
                webStr = jo.getString("web");//website address

                Log.d("LOG", logo+ "");
                Log.d("ADVERT", "AC" + advert);
                //stage the information based on imported values from db
                logoArr.add(logo);
                advertArr.add(advert);
                companyArr.add(companyStr);
                offerArr.add(offerStr);
                addrArr.add(addrStr);
                phoneArr.add(phoneStr);
                webArr.add(webStr);

                // This rebinds advert_flip to viewFlipper2, replacing the viewFlipper reference
                // set in onCreate. With no adverts the loop never runs, and advert_flip stays on
                // viewFlipper without an adapter.
                advert_flip = (AdapterViewFlipper) findViewById(R.id.viewFlipper2);//display the values on view flipper

                advert_flip.setAdapter(new adverts_list(this, logoArr,
                advertArr, companyArr, offerArr, addrArr, phoneArr,webArr));

                advert_flip.setClickable(true);
            }

        } catch (JSONException e) {
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        }
        catch(NullPointerException n){
            Log.d("BAD CODE", "X");
            n.printStackTrace();
        }
    }

    /**
     * onBackPressed Method
     * - close the navigation drawer if open, otherwise go back to the home screen
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // super.onBackPressed finishes this activity. MainActivity is then started with
            // FLAG_ACTIVITY_CLEAR_TOP, so if an instance already exists in the task, the
            // activities above it are closed.
            super.onBackPressed();
            //allows for multiple page navigation
            Intent home = new Intent(this, MainActivity.class);
            //allow one page to load one time
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
    }

    /**
     * onCreateOptionsMenu Method
     * - to inflate the options menu and add it to the application tool bar
     * @param menu to store navigation items
     * @return true if all is good
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * onOptionsItemSelected
     * - the method handles the items on the tool bar and its performance
     * @param item to store tool bar items
     * @return the result of the default handling
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // All toolbar items, including the up arrow, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * onNavigationItemSelected Method
     * - this method set up the navigation items on the tool bar
     * including their behavior pattern
     * @param item to store the tool bar navigation items
     * @return true
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if(id == R.id.nav_home){
            Intent home = new Intent(this, MainActivity.class);
            //allow one page to load one time
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
        // This is a plain if, not else if, so nav_home also runs through the chain below. No other
        // id matches it, so only MainActivity starts.
        if(id == R.id.nav_pin){
            Intent pin = new Intent(this, login.class);
            startActivity(pin);
        }
        else if(id == R.id.nav_about){
            Intent about = new Intent(this, AboutActivity.class);
            startActivity(about);
        }
        else if(id == R.id.nav_fav){
            Intent fav = new Intent(this, FavoritesActivity.class);
            startActivity(fav);
        }
        else if(id == R.id.nav_disc){
            Intent disc = new Intent(this, DisclaimerActivity.class);
            startActivity(disc);
        }
        else if(id == R.id.nav_listed){
            Intent listed = new Intent(this, ListedActivity.class);
            startActivity(listed);
        }
        else if(id == R.id.nav_contact){
            Intent contact = new Intent(this,ContactActivity.class);
            startActivity(contact);
        }
        //open the store page, falling back to the web page when no store app is installed
        else if(id == R.id.nav_rateApp){
            try {
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
           } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
           }
        }
        //=======================================================================================
        //share a download link for the app
        else if(id == R.id.nav_share){
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Tradesmen Factory Now!...Find Tradesmen in Jamaica");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download Tradesmen Factory App Now!...Find Tradesmen in Jamaica: https://play.google.com/store/apps/details?id=com.quavorio.tf2");
            startActivity(Intent.createChooser(sharingIntent, "Share with"));

        }
        //=======================================================================================

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer is closed for every item, including those that start another activity.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
