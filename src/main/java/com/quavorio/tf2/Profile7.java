/*
 * Shows one tradesman's profile and lets the user call, text, favorite, view job pictures and read
 * or write reviews. The name, address, phone, skill and nine picture URIs come from static fields
 * of mechanics. onCreate wires every view and listener, checks the local favorites table to pick
 * which of two star icons shows, and calls getData; its Volley response goes to showJSON, which
 * fills the review list. A current Facebook access token opens the review form, otherwise the
 * login section shows instead. Sections of one layout are swapped by visibility, and login details
 * and the eight job-picture flags live in public static fields shared beyond one instance.
 */
package com.quavorio.tf2;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.ProfileTracker;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the navigation listener so onNavigationItemSelected receives drawer menu taps;
 * onCreate registers this instance on the NavigationView.
 */
public class Profile7 extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public static String tradesman_phone = "";
    public static String pass_phone = "";
    public static String pass_sms = "";

    /**
     * Stores the number in the static pass_phone, so the value is shared by every instance of this
     * activity rather than held per screen.
     */
    public void sephone(String phone) {
        pass_phone = phone;
    }
    /**
     * Stores the text in the static pass_sms, shared like pass_phone by every instance.
     */
    public void setsms (String sms) {
        pass_sms = sms;
    }


    /**
     * Holds this activity, used to build the favorites database helper in onCreate.
     */
    Context context = this;
    fav_db_helper fav_db_helper;
    SQLiteDatabase SQLiteDatabase;

    /**
     * Each tap on a non-blank job picture writes all eight flags, leaving exactly one true:
     * trigger1 for the first picture through trigger8 for the eighth. This happens just before the
     * picture activity starts. They are static, so code outside this instance can read which
     * picture was chosen; before any tap all are false.
     */
    public static Boolean trigger1 = false;
    public static Boolean trigger2 = false;
    public static Boolean trigger3 = false;
    public static Boolean trigger4= false;
    public static Boolean trigger5= false;
    public static Boolean trigger6= false;
    public static Boolean trigger7= false;
    public static Boolean trigger8= false;

    //Simple Drawee View
    public SimpleDraweeView main_pic;
    public SimpleDraweeView work_pic1;
    public SimpleDraweeView work_pic2;
    public SimpleDraweeView work_pic3;
    public SimpleDraweeView work_pic4;
    public SimpleDraweeView work_pic5;
    public SimpleDraweeView work_pic6;
    public SimpleDraweeView work_pic7;
    public SimpleDraweeView work_pic8;

    public TextView user;
    public TextView skill;
    public TextView reviewer_pulled;
    public TextView review_pulled;
    public TextView logintotext;
    TextView proPic;
    TextView no_rev;
    TextView profID;
    TextView imgID;
    EditText reviewer;
    EditText review;
    RatingBar ratingBar;
    ListView the_reviews;

    public RatingBar rate_review_pulled;
    /**
     * Parallel lists filled by showJSON: position i in images, new_name, new_info, new_rate and
     * new_date all describe the i-th review of the response. The five lists are handed to the list
     * adapter together.
     */
    public ArrayList<Uri> images = new ArrayList<>();
    public ArrayList<String> new_name = new ArrayList<>();
    public ArrayList<String> new_info = new ArrayList<>();
    public ArrayList<Float> new_rate = new ArrayList<>();
    public ArrayList<String> new_date = new ArrayList<>();

    ArrayList<String> reviewList = new ArrayList<>();

    public CallbackManager mFacebookCallbackManager;
    public LoginButton loginButton;
    public com.facebook.Profile fb_profile;
    public SimpleDraweeView fb_pic_header;

    public ImageView fb_pic;

    public boolean is_connected;

    /**
     * Login state kept static. accessToken decides whether the review button opens the form, and
     * fb_id and fb_name feed the header, the reviewer field and the ids sent with a saved review.
     * showJSON reuses fb_name, rating, info, fb_date and faceboodID as scratch while parsing, so
     * after reviews load, fb_name holds the last reviewer's name.
     */
    public static AccessToken accessToken;
    public static String fb_id;
    public static String fb_name = "";
    public static String fb_picture;
    public static String fb_name_header;
    public static String faceboodID;
    public static String rating = "";
    public static String info = "";
    public static String fb_date = "";

    private ProfileTracker fbTracker;
    public static Uri uri;

    public static HttpsURLConnection conn1;
    public static Bitmap bitmap;
    public static URL imgURL;

    /**
     * Id of the tradesman being shown, copied from mechanics in onCreate. getData puts it in the
     * review query and onSave sends it with a new review; an empty value makes getData skip the
     * request.
     */
    public static String trademenID  = "";
    private String tradesman_name;
    String tradesman_address;
    public final String trademanID  = "";
    private ProgressDialog loading;

    public static String email  = "";
    public static Typeface mTypeface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fresco and the Facebook SDK are set up before setContentView because the layout inflates
        // SimpleDraweeView and LoginButton widgets, which need them initialized first. The
        // callback manager is created here so onActivityResult can forward login results to it.
        Fresco.initialize(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        mFacebookCallbackManager = CallbackManager.Factory.create();
        accessToken = AccessToken.getCurrentAccessToken();

        setContentView(R.layout.activity_profile);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Sets display mode

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon; syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        // Menu Header
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The name and picture views live in the navigation header, so they are found through
        // getHeaderView(0) rather than through the activity's own findViewById.
        View header = navigationView.getHeaderView(0); // 0-index header
        user = (TextView) header.findViewById(R.id.person_name); //NAVIGATION MENU NAME
        fb_pic_header = (SimpleDraweeView) header.findViewById(R.id.fb_pic_header);
        loginButton = (LoginButton) findViewById(R.id.login_button);

        // One writable handle is opened here and kept in the field. The favorites lookup below
        // uses it and it is handed to addFavorites; onDestroy closes the helper.
        fav_db_helper = new fav_db_helper(context);
        SQLiteDatabase = fav_db_helper.getWritableDatabase();


        // Page sections that are shown and hidden
        final RelativeLayout profilePage = ((RelativeLayout) findViewById(R.id.profile));
        // Four sections of one layout. Handlers move between the profile, SMS, review form and
        // Facebook login sections by making one VISIBLE and others GONE; they are final so the
        // listeners can capture them.
        final LinearLayout sms = ((LinearLayout) findViewById(R.id.sms));
        final LinearLayout rev = ((LinearLayout) findViewById(R.id.rev));
        final RelativeLayout facebook = ((RelativeLayout) findViewById(R.id.facebook));

        the_reviews = (ListView) findViewById(R.id.the_reviews);
        no_rev = (TextView) findViewById(R.id.no_revs);
        logintotext = (TextView) findViewById(R.id.logintotext);
        reviewer = (EditText) findViewById(R.id.reviewer);
        profID = (TextView) findViewById(R.id.profID);
        imgID = (TextView) findViewById(R.id.imgID);
        review = (EditText) findViewById(R.id.review);
        ratingBar = (RatingBar) findViewById(R.id.rating);
        final Button logReviewBtn = (Button)findViewById(R.id.send_review);
        final Button BackHome = (Button)findViewById(R.id.back_btn);
        final Button BackRev = (Button)findViewById(R.id.back_btn2);
        final Button toReview = (Button)findViewById(R.id.review_btn);
        final Button toJobs = (Button)findViewById(R.id.jobs_btn);
        fb_profile = com.facebook.Profile.getCurrentProfile();
        skill = (TextView) findViewById(R.id.tradesmen_skill);

        // Tradesman details are read once from static fields of mechanics when the activity is
        // created. The locals below shadow the same-named fields of this class, and it is these
        // locals that the click listeners capture.
        trademenID = mechanics.tradesmanIDStr;

        String tradesman_name = mechanics.trade_fnameStr; // Send name to sms_text profile page
        String tradesman_address = mechanics.trade_addressStr;
        String tradesman_phone = mechanics.trade_phoneStr;
        String tradesman_skill = mechanics.trade_skillStr;

        // The profile photo plus eight job pictures, matched in order to work_pic1 through
        // work_pic8 and to the eight click handlers below.
        android.net.Uri main_photo = mechanics.tradesmen_pic;
        android.net.Uri job_pic_1 = mechanics.job_1;
        android.net.Uri job_pic_2 = mechanics.job_2;
        android.net.Uri job_pic_3 = mechanics.job_3;
        android.net.Uri job_pic_4 = mechanics.job_4;
        android.net.Uri job_pic_5 = mechanics.job_5;
        android.net.Uri job_pic_6 = mechanics.job_6;
        android.net.Uri job_pic_7 = mechanics.job_7;
        android.net.Uri job_pic_8 = mechanics.job_8;

        // Typeface
        Typeface myTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/list_font2.ttf");

        // The font loaded from assets is applied only to the name view.
        TextView myTextView = (TextView) findViewById(R.id.tradesmen_name);
        myTextView.setTypeface(myTypeface);

        //FACEBOOK LOGIN STUFF
        try {
            // On a successful login, the current profile fills the static id and name, and the
            // header shows the small Graph picture for that id. Only the review form section is
            // then left visible, so the user goes straight to writing a review.
            loginButton.registerCallback(mFacebookCallbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {

                            loginButton.setReadPermissions("public_profile");
                            accessToken = AccessToken.getCurrentAccessToken();
                            try {

                                if(accessToken != null){
                                    Log.d("PROFILE", "SUCCESS");

                                    fb_profile = com.facebook.Profile.getCurrentProfile();
                                    // If the SDK has not produced the profile yet,
                                    // getCurrentProfile returns null and getId throws, which the
                                    // catch below handles.
                                    fb_id = fb_profile.getId();
                                    fb_name = fb_profile.getName();

                                    user.setText(fb_name);
                                    uri = Uri.parse("https://graph.facebook.com/"+fb_id+"/picture?type=small");
                                    fb_pic_header.setImageURI(uri);

                                    profilePage.setVisibility(View.GONE);
                                    sms.setVisibility(View.GONE);
                                    facebook.setVisibility(View.GONE);
                                    rev.setVisibility(View.VISIBLE);
                                }
                            } catch(NullPointerException x) {
                                // the profile can arrive after the login answer: finish the login when it does
                                fbTracker = new ProfileTracker() {
                                    @Override
                                    protected void onCurrentProfileChanged(com.facebook.Profile oldProfile, com.facebook.Profile currentProfile) {
                                        // The tracker starts listening when constructed. Stopping
                                        // it first means later profile changes don't repeat the
                                        // work, and onSuccess then runs again with the same login
                                        // result.
                                        fbTracker.stopTracking();
                                        onSuccess(loginResult);
                                    }
                                };
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling login restarts this activity from its own intent, so
                            // every section and listener is rebuilt from scratch.
                            finish();
                            startActivity(getIntent());
                        }

                        @Override
                        public void onError(FacebookException error) {
                            Log.d(Profile.class.getCanonicalName(), error.getMessage());
                        }
                    });
        }catch (NullPointerException np) {
            Log.d("SHIT", "SHIT");
        }

        // Startup check for an existing login: when a cached profile exists, the reviewer field
        // and header get its name and the large Graph picture. If the profile exists but the
        // access token is null, accessToken.getUserId throws before any view is touched, and the
        // catch only logs.
        try{
            if(fb_profile != null) {
                Log.d("AC", "Logged In");
                fb_id = accessToken.getUserId();
                fb_name = fb_profile.getName();
                reviewer.setText(fb_name);
                user.setText(fb_name);
                uri = Uri.parse("https://graph.facebook.com/"+fb_id+"/picture?type=large");
                fb_pic_header.setImageURI(uri);
                Log.d("AC", ""+fb_id);
                Log.d("AC", ""+fb_name);
            }
        }catch (NullPointerException np){
            Log.d("AC", "LOGGED OUT");
        }

        TextView ac_name = (TextView) findViewById(R.id.tradesmen_name);
        TextView ac_address = (TextView) findViewById(R.id.tradesmen_address);
        TextView ac_phone = (TextView) findViewById(R.id.tradesmen_phone);

        final ImageButton add_fav2 = (ImageButton) findViewById(R.id.fav_me2);
        main_pic = (SimpleDraweeView)findViewById(R.id.p_profile_pic);
        work_pic1 = (SimpleDraweeView)findViewById(R.id.p_job_1_pic);
        work_pic2 = (SimpleDraweeView)findViewById(R.id.p_job_2_pic);
        work_pic3 = (SimpleDraweeView)findViewById(R.id.p_job_3_pic);
        work_pic4 = (SimpleDraweeView)findViewById(R.id.p_job_4_pic);
        work_pic5 = (SimpleDraweeView)findViewById(R.id.p_job_5_pic);
        work_pic6 = (SimpleDraweeView)findViewById(R.id.p_job_6_pic);
        work_pic7 = (SimpleDraweeView)findViewById(R.id.p_job_7_pic);
        work_pic8 = (SimpleDraweeView)findViewById(R.id.p_job_8_pic);

        //      Setting text and images of the selected tradesman
        try {
            ac_name.setText(tradesman_name);
            ac_address.setText(tradesman_address);
            ac_phone.setText(tradesman_phone);
            skill.setText(tradesman_skill);

            main_pic.setImageURI(main_photo);
            work_pic1.setImageURI(job_pic_1);
            work_pic2.setImageURI(job_pic_2);
            work_pic3.setImageURI(job_pic_3);
            work_pic4.setImageURI(job_pic_4);
            work_pic5.setImageURI(job_pic_5);
            work_pic6.setImageURI(job_pic_6);
            work_pic7.setImageURI(job_pic_7);
            work_pic8.setImageURI(job_pic_8);
        }catch (NullPointerException np){

        }

        //      Phone icon, Sms icon and Favorites icon
        ImageButton call_button = (ImageButton) findViewById(R.id.call_me);
        ImageButton sms_button = (ImageButton) findViewById(R.id.text_me);
        final ImageButton add_fav = (ImageButton) findViewById(R.id.fav_me);
        ImageButton add_rev = (ImageButton) findViewById(R.id.add_review);

        final SimpleDraweeView imgView0 = (SimpleDraweeView) findViewById(R.id.p_job_1_pic);
        final SimpleDraweeView imgView1 = (SimpleDraweeView) findViewById(R.id.p_job_2_pic);
        final SimpleDraweeView imgView2 = (SimpleDraweeView) findViewById(R.id.p_job_3_pic);
        final SimpleDraweeView imgView3 = (SimpleDraweeView) findViewById(R.id.p_job_4_pic);
        final SimpleDraweeView imgView4 = (SimpleDraweeView) findViewById(R.id.p_job_5_pic);
        final SimpleDraweeView imgView5 = (SimpleDraweeView) findViewById(R.id.p_job_6_pic);
        final SimpleDraweeView imgView6 = (SimpleDraweeView) findViewById(R.id.p_job_7_pic);
        final SimpleDraweeView imgView7 = (SimpleDraweeView) findViewById(R.id.p_job_8_pic);

        // Recipient shown on the SMS page
        final TextView text_to = (TextView) findViewById(R.id.sms_intro);
        // Uses the local name; string concatenation turns a null name into the text null.
        text_to.setText("Send SMS to: "+ tradesman_name);

//       SMS stuff
        final EditText sms_num = (EditText) findViewById(R.id.sms_no);
        final EditText sms_msg = (EditText) findViewById(R.id.msg_body);

        //       BUTTON FOR SMS AND SEND
        Button sms_send = (Button) findViewById(R.id.send_btn);



        // Starts the asynchronous review load. Volley delivers the response later on the main
        // thread, where showJSON fills the list.
        getData(); // Gets the registered users review



        // Check the database for name of tradesman
            String Query = "SELECT * FROM TBL_FAVORITES WHERE user_name = ?";
        Cursor cursor = SQLiteDatabase.rawQuery(Query, new String[]{String.valueOf(tradesman_name)});
        try {
            // Verify if there are any records in cursor
            if (cursor.getCount() <= 0) {

                cursor.close();
            } else {
                cursor.close();

                add_fav.setVisibility(View.INVISIBLE);
                add_fav2.setVisibility(View.VISIBLE);
                Log.e("DATABASE", " X ");
            }
        } catch (SQLiteException se) {
            Log.e("DATABASE", " SMH ");
        }

        // Call button
        if (call_button != null){
            // Opens the dialer with the stored phone prefixed by 1876-, so a value P becomes
            // tel:1876-P. ACTION_DIAL only fills in the dialer and starts no call by itself; with
            // no dialer app, ActivityNotFoundException shows a toast instead.
            call_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        String pass_phone = ("1876-"+tradesman_phone);
                        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pass_phone));
                        startActivity(call);
                    }catch (NullPointerException | ActivityNotFoundException np) {
                        Toast.makeText(getApplicationContext(), "Unable to make call - Activity didn't start", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }


        //SMS BUTTON
        if (sms_button != null){
            // Copies the prefixed number into the in-app SMS number field, then hands off to an
            // SMS app with the same number and a greeting naming the tradesman. This handler does
            // not show the in-app SMS section.
            sms_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        String pass_sms = tradesman_phone;
                        sms_num.setText("1876-"+pass_sms);

                        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "1876-" + pass_sms, null));
                        smsIntent.putExtra("sms_body", "Hello "+tradesman_name+", I am interested in your service as a Mechanic.");
                        startActivity(smsIntent);
                    }catch (NullPointerException | ActivityNotFoundException mp) {
                        Toast.makeText(getApplicationContext(), "Unable to send SMS - SMS didn't send", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Add to favorites
        if (add_fav != null){
            // The visibility check stops a hidden icon from inserting again. The icon swap and
            // toast come after addFavorites, so an SQLiteException from the insert is only logged
            // and leaves both icons as they were.
            add_fav.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    try {

                        if (add_fav.getVisibility() == View.VISIBLE){
                            try {
                                fav_db_helper.addFavorites(tradesman_name, tradesman_phone, tradesman_skill, tradesman_address, SQLiteDatabase);
                                add_fav.setVisibility(View.INVISIBLE);
                                add_fav2.setVisibility(View.VISIBLE);
                                Toast.makeText(getApplicationContext(), tradesman_name +" was added to your favorites ", Toast.LENGTH_SHORT).show();
                            }catch (SQLiteException se) {
                                Log.e("DATABASE", " DUPLICATED RECORD ");
                            }
                       }
                    }catch (NullPointerException cp) {
                        Toast.makeText(getApplicationContext(), tradesman_name +" 3 ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // Remove from of Favorites
        if (add_fav2 != null){
            // Removes by the same name used for the startup lookup, then swaps the icons back so
            // add_fav can add the tradesman again.
            add_fav2.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    try {

                        if (add_fav2.getVisibility() == View.VISIBLE){
                            String name= tradesman_name;
                            fav_db_helper.delFavorite(name);
                            add_fav2.setVisibility(View.INVISIBLE);
                            add_fav.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), tradesman_name +" was removed from favorites ", Toast.LENGTH_SHORT).show();
                        }
                    }catch (NullPointerException cp) {
                        Toast.makeText(getApplicationContext(), tradesman_name +" 3 ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // Open the pop up for a job picture unless it is the blank mask image
        if (work_pic1 != null){
            // Each picture handler compares the picture's URI string with the blank mask image
            // URL. String.matches treats that URL as a regular expression and needs the whole
            // string to match. A blank picture does nothing, while any other sets its own trigger
            // flag only and starts pop_up7 with FLAG_ACTIVITY_CLEAR_TOP, which closes activities
            // above an existing pop_up7 in the task.
            work_pic1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String StringToUri = job_pic_1.toString();
                    if (StringToUri.matches("http://www.appsite.example/android_app/images/mask.png")) {
                    }else{
                        trigger1 = true;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile7.this, pop_up7.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("IMG 1", "CLICKED");
                        Log.d("STRING", ""+StringToUri);
                    }
                }
            });
        }
        if (work_pic2 != null){
            // Same test for job picture 2; a real picture leaves only trigger2 true before opening
            // pop_up7.
            work_pic2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String StringToUri = job_pic_2.toString();
                    if (StringToUri.matches("http://www.appsite.example/android_app/images/mask.png")) {
                        Log.d("IMG 2 BLANK", "CLICKED");
                    }else{
                        trigger1 = false;
                        trigger2 = true;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile7.this, pop_up7.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("IMG 2", "CLICKED");
                        Log.d("STRING", ""+StringToUri);
                    }
                }
            });
        }
        if (work_pic3 != null){
            // Same test for job picture 3; only trigger3 ends up true.
            work_pic3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String StringToUri = job_pic_3.toString();
                    if (StringToUri.matches("http://www.appsite.example/android_app/images/mask.png")) {
                        Log.d("IMG 3 BLANK", "CLICKED");
                    }else{
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = true;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile7.this, pop_up7.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("IMG 3", "CLICKED");
                        Log.d("STRING", ""+StringToUri);
                    }
                }
            });
        }
        if (work_pic4 != null){
            // Same test for job picture 4; only trigger4 ends up true.
            work_pic4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String StringToUri = job_pic_4.toString();
                    if (StringToUri.matches("http://www.appsite.example/android_app/images/mask.png")) {
                        Log.d("IMG 4 BLANK", "CLICKED");
                    }else{
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = true;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile7.this, pop_up7.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", ""+StringToUri);
                    }
                }
            });
        }
        if (work_pic5 != null){
            // Same test for job picture 5; only trigger5 ends up true.
            work_pic5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String StringToUri = job_pic_5.toString();
                    if (StringToUri.matches("http://www.appsite.example/android_app/images/mask.png")) {
                        Log.d("IMG 5 BLANK", "CLICKED");
                    }else{
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = true;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile7.this, pop_up7.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", ""+StringToUri);
                    }
                }
            });
        }
        if (work_pic6 != null){
            // Same test for job picture 6; only trigger6 ends up true.
            work_pic6.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String StringToUri = job_pic_6.toString();
                    if (StringToUri.matches("http://www.appsite.example/android_app/images/mask.png")) {
                        Log.d("IMG 6 BLANK", "CLICKED");
                    }else{
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = true;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile7.this, pop_up7.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", ""+StringToUri);
                    }
                }
            });
        }
        if (work_pic7 != null){
            // Same test for job picture 7; only trigger7 ends up true.
            work_pic7.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String StringToUri = job_pic_7.toString();
                    if (StringToUri.matches("http://www.appsite.example/android_app/images/mask.png")) {
                        Log.d("IMG 7 BLANK", "CLICKED");
                    }else{
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = true;
                        trigger8 = false;

                        Intent popup = new Intent(Profile7.this, pop_up7.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", ""+StringToUri);
                    }
                }
            });
        }
        if (work_pic8 != null) {
            // Same test for job picture 8; only trigger8 ends up true.
            work_pic8.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String StringToUri = job_pic_8.toString();
                    if (StringToUri.matches("http://www.appsite.example/android_app/images/mask.png")) {
                        Log.d("IMG 8 BLANK", "CLICKED");
                    }else{
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = true;

                        Intent popup = new Intent(Profile7.this, pop_up7.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", ""+StringToUri);

                    }
                }
            });
        }

        // Review button
        if (add_rev != null){
            // A non-null static accessToken opens the review form and focuses the text box;
            // otherwise the Facebook login section replaces the profile. accessToken is set both
            // at creation and on login success, so a login made in this session takes effect here
            // without a restart.
            add_rev.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (accessToken != null) {
                        profilePage.setVisibility(View.GONE);
                        facebook.setVisibility(View.GONE);
                        rev.setVisibility(View.VISIBLE);
                        review.requestFocus();
                        Log.d("I CAN", "GIVE REVIEW");

                    } else if (accessToken == null){
                        Log.d("I CANT", "GIVE REVIEW");
                        profilePage.setVisibility(View.GONE);
                        sms.setVisibility(View.GONE);
                        facebook.setVisibility(View.VISIBLE);

                    }


                }
            });
        }
        // SEND TEXT MESSAGE BUTTON
        if (sms_send != null){
            // Empty text only refocuses the box with a toast; the appended text is empty, so the
            // message reads as the prompt alone. Otherwise SmsManager sends the text from the
            // device to the stored phone value with no sent or delivery callbacks. The box is then
            // cleared and the profile section returns.
            sms_send.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {

                    try {
                        String text = String.valueOf(sms_msg.getText()); //gets entered text in string value
                        if (text.toString().isEmpty()) { // detects if field us empty
                            sms_msg.requestFocus();
                            Toast.makeText(getApplicationContext(), "Please enter the text message" + text, Toast.LENGTH_SHORT).show();
                        } else if (!text.isEmpty()) {

                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(tradesman_phone, null, text, null, null);
                            Toast.makeText(getApplicationContext(), "SMS sent to: " + tradesman_name, Toast.LENGTH_SHORT).show();
                            sms_msg.setText("");
                            sms.setVisibility(View.GONE);
                            profilePage.setVisibility(View.VISIBLE);
                        }
                    }catch (NullPointerException np) {
                        Toast.makeText(getApplicationContext(), "Unable to send SMS - SMS didn't send", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper whose writable database onCreate opened and the favorites handlers
        // used.
        fav_db_helper.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding is what lets the LoginButton callback registered in onCreate receive the
        // login result; without it onSuccess, onCancel and onError would not run.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data); // calling callbackmanager mFacebookCallbackManager
    }



    private void getData()
    {
        // An empty id shows a toast and sends nothing. Otherwise the progress dialog is shown
        // non-cancelable (last argument false), so it stays up until one of the two listeners
        // below dismisses it.
        if (trademenID.equals("")) {
            Toast.makeText(Profile7.this, "Please enter an id", Toast.LENGTH_LONG).show();
        } else {
            loading = ProgressDialog.show(Profile7.this, "Please wait...", "Loading Reviews...", false, false);

            // The trimmed id becomes the trademenID query parameter, so an id of " 42 " is sent as
            // 42.
            String url = "http://www.appsite.example/android_app/get_data.php?trademenID=" + trademenID.toString().trim();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The dialog is dismissed before parsing, so it clears whatever showJSON then
                    // finds in the response.
                    loading.dismiss();
                    Log.d("VOLLEY", response);
                    Log.d("ID", trademenID);
                    showJSON(response);
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            loading.dismiss();
                            // String.valueOf turns a null error message into the text null, so the
                            // toast always has text to show.
                            Toast.makeText(Profile7.this, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();

                        }
                    });

            // A new queue is made for each call and stopped once its one request finishes, so
            // repeated loads don't leave queues running.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
            requestQueue.add(stringRequest);
        }
    }

    private void showJSON(String response)
    {
        try {

            // Expects an object whose result array holds objects with rating, reviewer, info, date
            // and profileID strings. An empty array shows the no-reviews text and leaves the list
            // adapter untouched.
            JSONObject jsonObject = new JSONObject(response); // binds entire JSOn

            JSONArray result = jsonObject.getJSONArray("result"); // gets json array (result)
            if (result.length() == 0) {
                no_rev.setVisibility(View.VISIBLE);
            }

            fb_pic = (ImageView) findViewById(R.id.fb_pic);
            reviewer_pulled = (TextView) findViewById(R.id.reviewer_pulled);
            review_pulled = (TextView) findViewById(R.id.review_pulled);
            rate_review_pulled =(RatingBar) findViewById(R.id.rate_review_pulled);
            images.clear();
            new_name.clear();
            new_info.clear();
            new_rate.clear();
            new_date.clear();
            // ^^^ THIS IS WHAT KEEPS IT FROM DUPLICATE

            for(int i = 0; i<result.length(); i++)
            {
                JSONObject jo = result.getJSONObject(i); // gets object in JSONArray


                // rating must parse as a float, so "4.5" becomes 4.5f. Each profileID becomes the
                // large Graph picture URI for that reviewer.
                rating = jo.getString("rating"); // gets rating in JSONobject
                fb_name = jo.getString("reviewer"); // gets reviewer in JSONobject
                info = jo.getString("info"); // gets info in JSONobject
                fb_date = jo.getString("date"); // gets fb_date in JSONobject
                faceboodID = jo.getString("profileID"); // gets profileID in JSONobject
                Uri link = Uri.parse("https://graph.facebook.com/" + faceboodID + "/picture?type=large");
                Log.d("ID", "");

                images.add(link);
                new_rate.add(Float.parseFloat(rating));
                new_name.add(fb_name);
                new_info.add(info);
                new_date.add(fb_date);


                // A new adapter over the full lists is set after every row, so once the loop ends
                // the list shows all rows in response order.
                the_reviews = (ListView) findViewById(R.id.the_reviews);

                the_reviews.setAdapter(new myReviewList(this,images, new_rate, new_name, new_info, new_date));
                the_reviews.setClickable(true);
            }

        } catch (JSONException e) {
            // A missing result array or missing key shows the no-reviews text, even if earlier
            // rows were already listed.
            no_rev.setVisibility(View.VISIBLE);
            Log.d("BAD CODE", "BAD CODE");

            e.printStackTrace();
        }catch (NullPointerException n) {
            // A NullPointerException while parsing or updating views is handled the same way as
            // bad JSON.
            no_rev.setVisibility(View.VISIBLE);
            Log.d("BAD CODE", "NULL");

            n.printStackTrace();
        }


    }


    // Save review
    public void onSave (View view) {

        // Called from the layout's send button. "review" is the first argument to BackgroundTask,
        // followed by the tradesman id, image id, profile id, reviewer name, date, review text and
        // rating, in that order.
        final String type="review";

        // The pattern gives the abbreviated weekday, an unpadded day, the abbreviated month, a
        // four-digit year and 24-hour time, using the device's default locale.
        DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm");
        String date = df.format(Calendar.getInstance().getTime());

        final String str_reviwer = reviewer.getText().toString();
        final String info = review.getText().toString();
        final LinearLayout rev2= ((LinearLayout) findViewById(R.id.rev));

        // Both ids are the logged-in user's id; showJSON later turns a stored profileID back into
        // that user's picture URI.
        final String imageID = fb_id;
        final String profileID = fb_id;
        // getRating returns a float, so four stars is sent as "4.0" and three and a half as "3.5".
        final String rate = String.valueOf(ratingBar.getRating());

        Log.d("DATE", date);

        // The upload runs in the background while the activity restarts itself. finish followed by
        // startActivity(getIntent()) re-runs onCreate, which calls getData again.
        BackgroundTask backTask = new BackgroundTask(this);
        backTask.execute(type, trademenID, imageID, profileID, str_reviwer, date, info, rate);
        if (rev2 != null) {
            rev2.setVisibility(View.GONE);
        }
        review.setText("");
        finish();
        startActivity(getIntent());

    }

    // Back from the SMS page
    public void onBack(View view)
    {
        // Each back handler looks its sections up again because the final locals from onCreate are
        // out of scope here.
        LinearLayout sms = (LinearLayout)findViewById(R.id.sms);
        RelativeLayout profilePage = ((RelativeLayout) findViewById(R.id.profile));
        sms.setVisibility(View.GONE);
        profilePage.setVisibility(View.VISIBLE);

    }

    // Back from the review page
    public void onBack2(View view)
    {
        // Hides the review form and shows the profile again; any typed review text stays in the
        // box.
        final LinearLayout rev = (LinearLayout)findViewById(R.id.rev);
        RelativeLayout profilePage = ((RelativeLayout) findViewById(R.id.profile));
        rev.setVisibility(View.GONE);
        profilePage.setVisibility(View.VISIBLE);
        is_connected = true;
    }
    // Back from the facebook login page
    public void onBack3(View view)
    {
        // Hides the Facebook login section opened by the review button when no token exists.
        final RelativeLayout fbPage = (RelativeLayout)findViewById(R.id.facebook);
        RelativeLayout profilePage = ((RelativeLayout) findViewById(R.id.profile));
        fbPage.setVisibility(View.GONE);
        profilePage.setVisibility(View.VISIBLE);
    }


    public void go_toReviews(View view)
    {
        // Acts only when the gallery is visible: it switches to reviews and recolors the buttons
        // so the active tab gets colorPrimaryDark and the other soft_orange. With reviews already
        // visible, nothing changes.
        final RelativeLayout revPage = (RelativeLayout) findViewById(R.id.reviews);
        final RelativeLayout galPage = (RelativeLayout) findViewById(R.id.gallery);
        final Button rbtn = (Button)findViewById(R.id.review_btn);
        final Button jbtn = (Button)findViewById(R.id.jobs_btn);

        if (galPage.getVisibility() == View.VISIBLE) {
            galPage.setVisibility(View.GONE);
            revPage.setVisibility(View.VISIBLE);
            jbtn.setBackgroundColor(getResources().getColor(R.color.soft_orange));
            rbtn.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

        } else if (revPage.getVisibility() == View.VISIBLE){
        }

    }
    public void go_toJobs(View view)
    {
        // Mirror of go_toReviews: switches to the gallery only when reviews are visible and gives
        // the jobs button the active color.
        final RelativeLayout revPage = (RelativeLayout) findViewById(R.id.reviews);
        final RelativeLayout galPage = (RelativeLayout) findViewById(R.id.gallery);
        final Button jbtn = (Button)findViewById(R.id.jobs_btn);
        final Button rbtn = (Button)findViewById(R.id.review_btn);

        if (revPage.getVisibility() == View.VISIBLE) {
            revPage.setVisibility(View.GONE);
            galPage.setVisibility(View.VISIBLE);
            jbtn.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            rbtn.setBackgroundColor(getResources().getColor(R.color.soft_orange));

        } else if (galPage.getVisibility() == View.VISIBLE){
        }

    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first and the activity stays. Otherwise the activity finishes
        // and mechanics starts with FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an
        // existing mechanics instance in the task.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            Intent home = new Intent(this, mechanics.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu appear in the action bar.
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // No item is handled here; the id is never read and every click goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // nav_home is tested outside the else-if chain that follows, so the chain is still checked
        // after a home tap.
        if (id == R.id.nav_home) {
            Intent home = new Intent(this, MainActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
        if (id == R.id.nav_pin){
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

        } else if (id == R.id.nav_listed) {
            Intent listed = new Intent(this, ListedActivity.class);
            startActivity(listed);

        } else if (id == R.id.nav_contact) {
            Intent contact = new Intent(this, ContactActivity.class);
            startActivity(contact);

        } else if (id == R.id.nav_rateApp) {
            //******RATE APP
            try {
                // Tries the market scheme first; if no app handles it, the
                // ActivityNotFoundException falls back to the store's web page for this package.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }

        } else if (id == R.id.nav_share) {
            //SHARE APP
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // Opens a chooser for plain-text sharing with a fixed subject and a message containing
            // the store link.
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Tradesmen Factory Now!...Find Tradesmen in Jamaica");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download Tradesmen Factory App Now!...Find Tradesmen in Jamaica: https://play.google.com/store/apps/details?id=com.quavorio.tf2" );
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
        }

        // Every selection, matched or not, closes the drawer, and returning true marks the item as
        // selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
