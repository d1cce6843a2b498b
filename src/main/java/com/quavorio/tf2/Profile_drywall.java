/*
 * Shows one drywall tradesman's profile, whose details come from static fields on the drywall
 * class, and lets the user call, text or favorite the tradesman, open job photos, and read or post
 * reviews. onCreate fills the views, checks the local favorites table, starts getData, and wires
 * every button. getData fetches reviews over HTTP with Volley and passes the JSON to showJSON,
 * which fills the review list. Posting a review needs a Facebook login, handled by the LoginButton
 * callback with results forwarded in onActivityResult; onSave then hands the review to
 * BackgroundTask and restarts the screen. Everything lives in one layout whose panels (profile,
 * SMS, review form, login prompt, reviews, gallery) are swapped by visibility, and static fields
 * such as trigger1 to trigger8 and fb_id carry state to other code.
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
 * Implements the navigation listener so that onNavigationItemSelected receives taps on the side
 * drawer's menu items.
 */
public class Profile_drywall extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private String tradesman_name;
    String tradesman_address;
    public SimpleDraweeView main_pic, work_pic1, work_pic2, work_pic3, work_pic4, work_pic5, work_pic6, work_pic7, work_pic8, fb_pic_header;
    public static String tradesman_phone = "";
    Context context = this;
    /**
     * Created in onCreate before registerCallback. onActivityResult forwards login results to it,
     * and it passes them to the callback registered on loginButton.
     */
    public CallbackManager mFacebookCallbackManager;
    private ProfileTracker fbTracker;
    private ProgressDialog loading;
    public static Typeface mTypeface;
    public static HttpsURLConnection conn1;
    public final String trademanID = "";
    /**
     * The five lists are parallel: index i in each holds the same review's picture link, rating,
     * reviewer name, text and date. showJSON clears all five and then appends to them together,
     * one row at a time.
     */
    public ArrayList<Uri> images = new ArrayList<>();
    public ArrayList<String> new_name = new ArrayList<>();
    public ArrayList<String> new_info = new ArrayList<>();
    public ArrayList<Float> new_rate = new ArrayList<>();
    public ArrayList<String> new_date = new ArrayList<>();
    public TextView reviewer_pulled, review_pulled, logintotext, skill;
    public RatingBar rate_review_pulled;
    public ImageView fb_pic;
    public LoginButton loginButton;
    public static AccessToken accessToken;
    public com.facebook.Profile fb_profile;
    public static Bitmap bitmap;
    public static Uri uri;
    public static URL imgURL;
    public TextView user;
    TextView profID, imgID, no_rev, proPic;
    RatingBar ratingBar;
    EditText reviewer, review;

    /**
     * Written only by sephone and setsms. The call and SMS listeners declare their own local
     * pass_phone and pass_sms, which hide these statics inside those methods.
     */
    public static String pass_phone = "";
    public static String pass_sms = "";


    /**
     * After a job picture tap at most one trigger is true: each of the eight picture listeners
     * sets its own trigger and clears the other seven before opening popup_drywall, so code that
     * reads these statics can tell which slot was tapped. All eight start false.
     */
    public static Boolean trigger1 = false, trigger2 = false, trigger3 = false, trigger4 = false, trigger5 = false,
                                trigger6 = false, trigger7 = false, trigger8 = false;

    /**
     * showJSON overwrites rating, fb_name, info, fb_date and faceboodID on every review row, so
     * after a load they hold the last row's values. fb_name and fb_id are also set from the
     * logged-in Facebook profile. trademenID is copied from drywall.tradesmanIDStr in onCreate and
     * keys both the review fetch and the saved review.
     */
    public static String rating = "", fb_name = "", info = "", fb_id, fb_date = "", faceboodID, fb_name_header, fb_picture,
            trademenID = "", email = "";

    /**
     * Because pass_phone is static, the value set here is shared by every instance and stays until
     * it is set again.
     */
    public void sephone(String phone){
        pass_phone = phone;
    }

    public void setsms(String sms){
        pass_sms = sms;
    }

    public boolean is_connected = false;

    ListView the_reviews;
    /**
     * Opened in onCreate and closed in onDestroy. The field named SQLiteDatabase holds the
     * writable handle from this helper and is used for the favorites lookup and the insert.
     */
    fav_db_helper fav_db_helper;
    SQLiteDatabase SQLiteDatabase;
    ArrayList<String> reviewList = new ArrayList<>();


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be initialized before setContentView inflates the SimpleDraweeView widgets.
        // The Facebook SDK must be initialized before the LoginButton in the layout is created.
        Fresco.initialize(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));

        mFacebookCallbackManager = CallbackManager.Factory.create();
        // Null when no user is logged in. The add-review listener later reads this static to
        // choose between the review form and the login prompt.
        accessToken = AccessToken.getCurrentAccessToken();

        setContentView(R.layout.activity_profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Header view 0 holds the name label and picture that show the logged-in user. Both the
        // login callback and the startup check below fill them.
        View header = navigationView.getHeaderView(0);
        user = (TextView)header.findViewById(R.id.person_name);

        fb_pic_header = (SimpleDraweeView)header.findViewById((R.id.fb_pic_header));

        loginButton = (LoginButton)findViewById(R.id.login_button);

        fav_db_helper = new fav_db_helper(context);
        // The favorites lookup later in onCreate needs this handle open before it runs.
        SQLiteDatabase = fav_db_helper.getWritableDatabase();

        final RelativeLayout profilePage = (RelativeLayout)findViewById(R.id.profile);
        final LinearLayout sms = (LinearLayout)findViewById(R.id.sms);
        final LinearLayout rev = (LinearLayout)findViewById(R.id.rev);
        final RelativeLayout facebook = (RelativeLayout)findViewById(R.id.facebook);
        the_reviews = (ListView)findViewById(R.id.the_reviews);
        no_rev = (TextView)findViewById(R.id.no_revs);

        logintotext = (TextView)findViewById(R.id.logintotext);
        reviewer = (EditText)findViewById(R.id.reviewer);
        profID = (TextView)findViewById(R.id.profID);
        imgID = (TextView)findViewById(R.id.imgID);
        review = (EditText)findViewById(R.id.review);
        ratingBar = (RatingBar)findViewById(R.id.rating);
        final Button saveBtn = (Button)findViewById(R.id.send_review);
        Button backBtn = (Button)findViewById(R.id.back_btn);
        Button backBtn2 = (Button)findViewById(R.id.back_btn2);
        Button revBtn = (Button)findViewById(R.id.review_btn);
        Button jobBtn = (Button)findViewById(R.id.jobs_btn);

        fb_profile = com.facebook.Profile.getCurrentProfile();

        skill = (TextView)findViewById(R.id.tradesmen_skill);

        // Must be set before getData runs, because getData stops early when the id is empty.
        trademenID = drywall.tradesmanIDStr;
        // These locals shadow the tradesman_name, tradesman_address and tradesman_phone fields.
        // Every listener below captures the locals, so tradesman_phone there is the tradesman's
        // phone number, not the static field.
        String tradesman_name = drywall.trade_fnameStr;
        String tradesman_address = drywall.trade_addressStr;
        String tradesman_phone = drywall.trade_phoneStr;
        String tradesman_skill = drywall.trade_skillStr;
        Uri main_photo = drywall.tradesmen_pic;
        Uri job_pic_1 = drywall.job_1;
        Uri job_pic_2 = drywall.job_2;
        Uri job_pic_3 = drywall.job_3;
        Uri job_pic_4 = drywall.job_4;
        Uri job_pic_5 = drywall.job_5;
        Uri job_pic_6 = drywall.job_6;
        Uri job_pic_7 = drywall.job_7;
        Uri job_pic_8 = drywall.job_8;
        String trade_licStr = drywall.trade_licStr;
        String trade_certStr = drywall.trade_certStr;
        String trade_yrStr = drywall.trade_yrStr + " years";

        Typeface myTypeface = android.graphics.Typeface.createFromAsset(getAssets(), "fonts/list_font2.ttf");
        TextView myTextView = (TextView) findViewById(R.id.tradesmen_name);
        myTextView.setTypeface(myTypeface);

        try {

            loginButton.registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // If the current profile is not ready yet, fb_profile.getId() throws
                    // NullPointerException and the catch below takes over. If the token is null,
                    // nothing on screen changes.
                    loginButton.setReadPermissions("public_profile");
                    accessToken = AccessToken.getCurrentAccessToken();

                    try {
                        if (accessToken != null) {
                            Log.d("PROFILE", "SUCCESS");
                            fb_profile = com.facebook.Profile.getCurrentProfile();
                            fb_id = fb_profile.getId();
                            fb_name = fb_profile.getName();

                            user.setText(fb_name);
                            uri = Uri.parse("https://graph.facebook.com/" + fb_id + "/picture?type=small");
                            fb_pic_header.setImageURI(uri);
                            // A fresh login goes straight to the review form, hiding the profile,
                            // SMS and login panels.
                            profilePage.setVisibility(View.GONE);
                            sms.setVisibility(View.GONE);
                            facebook.setVisibility(View.GONE);
                            rev.setVisibility(View.VISIBLE);
                        }
                    }
                    catch (NullPointerException e){
                        // the profile can arrive after the login answer: finish the login when it does
                        fbTracker = new ProfileTracker() {
                            @Override
                            protected void onCurrentProfileChanged(com.facebook.Profile oldProfile, com.facebook.Profile currentProfile) {
                                // Stopping first means only the first profile change after this
                                // login re-runs onSuccess, with the same loginResult.
                                fbTracker.stopTracking();
                                onSuccess(loginResult);
                            }
                        };
                    }

                }
                @Override
                public void onCancel() {
                    // A cancelled login restarts this activity with its original intent, which
                    // puts every panel back in its starting state.
                    finish();
                    startActivity(getIntent());
                }
                @Override
                public void onError(FacebookException e) {
                    // Login errors are only logged; the login panel stays on screen.
                    Log.d(com.quavorio.tf2.Profile.class.getCanonicalName(), e.getMessage());
                }
            });
        }
        catch (NullPointerException e){
            Log.d("SHIT", "SHIT");
        }

        try{
            // Handles a user already logged in from an earlier session by filling the reviewer
            // field and the drawer header. The id comes from the token, so a profile present with
            // a null token throws, and the catch logs it as logged out.
            if(fb_profile !=null){
                Log.d("AC", "Logged In");
                fb_id = accessToken.getUserId();
                fb_name = fb_profile.getName();

                reviewer.setText(fb_name);
                user.setText(fb_name);
                // The header uses the large picture here, while a fresh login in the callback
                // above uses the small one.
                uri = Uri.parse("https://graph.facebook.com/" + fb_id + "/picture?type=large");
                fb_pic_header.setImageURI(uri);

                Log.d("DW", "" + fb_id);
                Log.d("DW", "" + fb_name);
            }
        }
        catch (NullPointerException e){
            Log.d("DW", "LOGGED OUT");
        }

        TextView ac_name = (TextView)findViewById(R.id.tradesmen_name);
        TextView ac_address = (TextView)findViewById(R.id.tradesmen_address);
        TextView ac_phone = (TextView)findViewById(R.id.tradesmen_phone);
        final ImageButton add_fav2 = (ImageButton)findViewById(R.id.fav_me2);
        main_pic = (SimpleDraweeView)findViewById(R.id.p_profile_pic);
        work_pic1 = (SimpleDraweeView)findViewById(R.id.p_job_1_pic);
        work_pic2 = (SimpleDraweeView)findViewById(R.id.p_job_2_pic);
        work_pic3 = (SimpleDraweeView)findViewById(R.id.p_job_3_pic);
        work_pic4 = (SimpleDraweeView)findViewById(R.id.p_job_4_pic);
        work_pic5 = (SimpleDraweeView)findViewById(R.id.p_job_5_pic);
        work_pic6 = (SimpleDraweeView)findViewById(R.id.p_job_6_pic);
        work_pic7 = (SimpleDraweeView)findViewById(R.id.p_job_7_pic);
        work_pic8 = (SimpleDraweeView)findViewById(R.id.p_job_8_pic);

        // A null view throws at its setter and skips every setter after it in this block, so later
        // fields and pictures stay empty.
        try{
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
        }
        catch (NullPointerException e){
            //if Picture artifact fail
        }

        ImageButton call_button = (ImageButton)findViewById(R.id.call_me);
        ImageButton sms_button = (ImageButton)findViewById(R.id.text_me);
        final ImageButton add_fav = (ImageButton)findViewById(R.id.fav_me);
        ImageButton add_rev = (ImageButton)findViewById(R.id.add_review);

        TextView text_to = (TextView)findViewById(R.id.sms_intro);
        text_to.setText("Send SMS to: " + tradesman_name);

        final EditText sms_num = (EditText) findViewById(R.id.sms_no);
        final EditText sms_msg = (EditText) findViewById(R.id.msg_body);
        final Button sms_send = (Button)findViewById(R.id.send_btn);

        // Called before the listeners are wired. The reviews arrive later through the Volley
        // callback.
        getData();

        // The tradesman counts as a favorite when any row matches tradesman_name alone. In that
        // case add_fav2 is shown in place of add_fav, and the two click handlers below use these
        // visibilities as the favorite state.
        String Query = "SELECT * FROM TBL_FAVORITES WHERE user_name = ?";
        Cursor cursor = SQLiteDatabase.rawQuery(Query, new String[]{String.valueOf(tradesman_name)});
        try{
            if(cursor.getCount() <= 0){
                cursor.close();
            }
            else{
                cursor.close();
                add_fav.setVisibility(View.INVISIBLE);
                add_fav2.setVisibility(View.VISIBLE);
                Log.e("DATABASE", " X ");
            }
        }
        catch (SQLiteException e){
            Log.e("DATABASE", " SMH ");
        }


        // ACTION_DIAL opens the dialer with the number filled in and does not place the call. For
        // example, a stored phone of 555-0100 gives the URI tel:1876-555-0100.
        if(call_button != null) {
            call_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String pass_phone = "1876-" + tradesman_phone;
                        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pass_phone));
                        startActivity(call);
                    } catch (NullPointerException | ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "Unable to make call - Activity didn't start", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        if(sms_button != null){
            // Opens the device's messaging app with the number and a prefilled greeting. The SMS
            // panel's send button further down is the path that sends directly from this screen.
            sms_button.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    try {
                        String pass_sms = tradesman_phone;
                        // The "1876-" prefix is added both to the field and to the sms: URI. The
                        // SmsManager path below sends to tradesman_phone without it.
                        sms_num.setText("1876-" + pass_sms);

                        Intent sms_intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "1876-" + pass_sms, null));
                        sms_intent.putExtra("sms_body", "Hello " + tradesman_name + ", I am interested in your service as a Dry Wall Carpenter.");
                        startActivity(sms_intent);
                    }
                    catch (NullPointerException | ActivityNotFoundException e){
                        Toast.makeText(getApplicationContext(), "Unable to send SMS - SMS didn't send", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        if(add_fav != null){
            add_fav.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    try {
                        // The visibility check means a tap on the button while it is hidden adds
                        // nothing. If addFavorites throws SQLiteException, both buttons keep their
                        // current visibility and no toast is shown.
                        if (add_fav.getVisibility() == View.VISIBLE) {
                            try{
                                fav_db_helper.addFavorites(tradesman_name, tradesman_phone, tradesman_skill, tradesman_address, SQLiteDatabase);
                                add_fav.setVisibility(View.INVISIBLE);
                                add_fav2 .setVisibility(View.VISIBLE);
                                Toast.makeText(getApplicationContext(), tradesman_name + " was added to your favorites ", Toast.LENGTH_SHORT).show();
                            }
                            catch (SQLiteException e){
                                Log.e("DATABASE", " DUPLICATED RECORD ");
                            }
                        }
                    }
                    catch (NullPointerException e){
                        Toast.makeText(getApplicationContext(), tradesman_name + " 3 ", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

        if(add_fav2 != null){
            add_fav2.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    try {
                        // Deletion is keyed by name alone, the same key the favorites lookup in
                        // onCreate uses.
                        if (add_fav2.getVisibility() == View.VISIBLE) {
                            String name = tradesman_name;

                            fav_db_helper.delFavorite(name);
                            add_fav2.setVisibility(View.INVISIBLE);
                            add_fav.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), tradesman_name + " was removed from favorites ", Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (NullPointerException e){
                        Toast.makeText(getApplicationContext(), tradesman_name + " 3 ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        if(work_pic1 !=null){
            work_pic1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // A slot whose picture URI is the placeholder image URL ignores the tap. Any
                    // other URI sets only trigger1 and opens popup_drywall.
                    String StringToUri = job_pic_1.toString();
                    //BLANK CHECK
                    if(StringToUri.matches("http://www.bluehammer.example/android_app/images/mask.png") ){

                    }
                    else{
                        trigger1 = true;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        // FLAG_ACTIVITY_CLEAR_TOP brings back a popup_drywall already in the task
                        // by closing the activities above it, rather than stacking a second copy.
                        Intent popup = new Intent(Profile_drywall.this, popup_drywall.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("IMG 1", "CLICKED");
                        Log.d("STRING", "" + StringToUri);
                    }

                }
            });
        }

        if(work_pic2 !=null){
            work_pic2.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Same pattern as picture 1, for the second slot: a placeholder tap is only
                    // logged, and any other tap sets trigger2 alone.
                    String StringToUri = job_pic_2.toString();
                    //BLANK CHECK
                    if(StringToUri.matches("http://www.bluehammer.example/android_app/images/mask.png") ){
                        Log.d("IMG 2 BLANK", "CLICKED");
                    }
                    else{
                        trigger1 = false;
                        trigger2 = true;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile_drywall.this, popup_drywall.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("IMG 2", "CLICKED");
                        Log.d("STRING", "" + StringToUri);
                    }
                }
            });
        }

        if(work_pic3 !=null){
            work_pic3.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Same pattern for the third slot, setting trigger3 alone.
                    String StringToUri = job_pic_3.toString();
                    //BLANK CHECK
                    if(StringToUri.matches("http://www.bluehammer.example/android_app/images/mask.png") ){
                        Log.d("IMG 3 BLANK", "CLICKED");
                    }
                    else{
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = true;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile_drywall.this, popup_drywall.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("IMG 3", "CLICKED");
                        Log.d("STRING", "" + StringToUri);
                    }
                }
            });
        }

        if(work_pic4 !=null){
            work_pic4.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Same pattern for the fourth slot, setting trigger4 alone.
                    String StringToUri = job_pic_4.toString();
                    //BLANK CHECK
                    if(StringToUri.matches("http://www.bluehammer.example/android_app/images/mask.png") ){
                        Log.d("IMG 4 BLANK", "CLICKED");
                    }
                    else{
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = true;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile_drywall.this, popup_drywall.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", "" + StringToUri);
                    }
                }
            });
        }

        if(work_pic5 !=null){
            work_pic5.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Same pattern for the fifth slot, setting trigger5 alone.
                    String StringToUri = job_pic_5.toString();
                    //BLANK CHECK
                    if(StringToUri.matches("http://www.bluehammer.example/android_app/images/mask.png") ){
                        Log.d("IMG 5 BLANK", "CLICKED");
                    }
                    else{
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = true;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile_drywall.this, popup_drywall.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", "" + StringToUri);
                    }
                }
            });
        }

        if(work_pic6 !=null){
            work_pic6.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Same pattern for the sixth slot, setting trigger6 alone.
                    String StringToUri = job_pic_6.toString();
                    //BLANK CHECK
                    if(StringToUri.matches("http://www.bluehammer.example/android_app/images/mask.png") ){
                        Log.d("IMG 6 BLANK", "CLICKED");
                    }
                    else{
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = true;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile_drywall.this, popup_drywall.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", "" + StringToUri);
                    }
                }
            });
        }

        if(work_pic7 !=null){
            work_pic7.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Same pattern for the seventh slot, setting trigger7 alone.
                    String StringToUri = job_pic_7.toString();
                    //BLANK CHECK
                    if(StringToUri.matches("http://www.bluehammer.example/android_app/images/mask.png") ){
                        Log.d("IMG 7 BLANK", "CLICKED");
                    }
                    else{
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = true;
                        trigger8 = false;

                        Intent popup = new Intent(Profile_drywall.this, popup_drywall.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", "" + StringToUri);
                    }
                }
            });
        }

        if(work_pic8 !=null){
            work_pic8.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Same pattern for the eighth slot, setting trigger8 alone.
                    String StringToUri = job_pic_8.toString();
                    //BLANK CHECK
                    if(StringToUri.matches("http://www.bluehammer.example/android_app/images/mask.png") ){
                        Log.d("IMG 8 BLANK", "CLICKED");
                    }
                    else{
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = true;

                        Intent popup = new Intent(Profile_drywall.this, popup_drywall.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", "" + StringToUri);
                    }
                }
            });
        }

        if(add_rev != null){
            add_rev.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Logged in shows the review form; logged out shows the Facebook login panel
                    // instead. The login callback refreshes the static token, so after a login on
                    // this screen, later taps take the first branch.
                    if((accessToken) != null){
                        profilePage.setVisibility(View.GONE);
                        facebook.setVisibility(View.GONE);
                        rev.setVisibility(View.VISIBLE);
                        review.requestFocus();
                        Log.d("I CAN", "GIVE REVIEW");
                    }
                    else if((accessToken) == null){
                        Log.d("I CANT", "GIVE REVIEW");
                        profilePage.setVisibility(View.GONE);
                        sms.setVisibility(View.GONE);
                        facebook.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        if(sms_send !=null){
            sms_send.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    try {
                    String text = String.valueOf(sms_msg.getText());

                    // Empty text keeps the panel open and focuses the field. The toast appends the
                    // text, which is empty in this case.
                    if (text.toString().isEmpty()) {
                        sms_msg.requestFocus();
                        Toast.makeText(getApplicationContext(), "Please enter the text message" + text, Toast.LENGTH_SHORT).show();
                    } else {

                        SmsManager smsManager = SmsManager.getDefault();
                        // Sends straight to tradesman_phone with no prefix and no sent or delivery
                        // intents, so the toast only confirms that the call returned. The panel
                        // then closes back to the profile.
                        smsManager.sendTextMessage(tradesman_phone, null, text, null, null);
                        Toast.makeText(getApplicationContext(), "SMS sent to: " + tradesman_name, Toast.LENGTH_SHORT).show();
                        sms_msg.setText("");
                        sms.setVisibility(View.GONE);
                        profilePage.setVisibility(View.VISIBLE);
                    }
                    }
                    catch (NullPointerException e){
                        Toast.makeText(getApplicationContext(), "Unable to send SMS - SMS didn't send", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the favorites database opened in onCreate. The favorite listeners depend on it
        // being open, so they must not run after this point.
        fav_db_helper.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The LoginButton's result reaches the callback registered in onCreate only through this
        // forwarding. Without it, onSuccess, onCancel and onError never run.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void getData() {
        // With no id there is nothing to fetch. The progress dialog is never shown and the review
        // list stays empty.
        if(trademenID.equals("")){
            Toast.makeText(this, "Please enter an id", Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog cannot be cancelled by the user. It closes only in the success or error
        // listener below, so each of them must dismiss it.
        loading = ProgressDialog.show(this,"Please wait...","Loading Reviews...",false,false);

        // The trimmed id is appended unencoded as the value of the trademenID query parameter.
        String url = "http://www.bluehammer.example/android_app/get_data.php?trademenID=" + trademenID.toString().trim();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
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
                        Toast.makeText(Profile_drywall.this,String.valueOf(error.getMessage()),Toast.LENGTH_LONG).show();
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Each call builds its own queue and stops it once its single request finishes, so the
        // queue's threads do not outlive the fetch.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    /**
     * Expects an object with a result array whose entries hold rating, reviewer, info, date and
     * profileID strings. A parse error or a missing key jumps to a catch that shows the no-reviews
     * label, and rows read before the error stay in the lists.
     */
    private void showJSON (String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            // An empty array shows the label. The loop below then does not run, so no adapter is
            // set.
            if (result.length() == 0) {
                no_rev.setVisibility(View.VISIBLE);
            }

            fb_pic = (ImageView)findViewById(R.id.fb_pic);
            reviewer_pulled = (TextView)findViewById(R.id.reviewer_pulled);
            review_pulled = (TextView)findViewById(R.id.review_pulled);
            rate_review_pulled = (RatingBar)findViewById(R.id.rate_review_pulled);

            images.clear();
            new_name.clear();
            new_info.clear();
            new_rate.clear();
            new_date.clear();
            for (int i = 0; i < result.length(); i++) {
                JSONObject jo = result.getJSONObject(i);
                rating = jo.getString("rating");
                fb_name = jo.getString("reviewer");
                info = jo.getString("info");
                fb_date = jo.getString("date");
                faceboodID = jo.getString("profileID");

                // Each reviewer's picture is the public Graph picture URL, built from the profile
                // id stored with the review.
                Uri link = Uri.parse("https://graph.facebook.com/" + faceboodID + "/picture?type=large");
                Log.d("ID","");

                images.add(link);
                // rating must be a numeric string; for example, "4.0" becomes 4.0f for the row's
                // rating bar.
                new_rate.add(Float.parseFloat(rating));
                new_name.add(fb_name);
                new_info.add(info);
                new_date.add(fb_date);

                the_reviews = (ListView)findViewById(R.id.the_reviews);
                // The adapter is rebuilt on every pass, so the last one holds all rows. With an
                // empty array no adapter is set at all, and no_rev is shown instead.
                the_reviews.setAdapter(new myReviewList(this, images, new_rate, new_name, new_info, new_date));
                the_reviews.setClickable(true);

            }
        }
        catch (JSONException e) {
            no_rev.setVisibility(View.VISIBLE);
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        }
        catch (NullPointerException n){
            no_rev.setVisibility(View.VISIBLE);
            Log.d("BAD CODE", "NULL");
            n.printStackTrace();
        }
    }

    /**
     * Click handler bound from the layout to the save button. An empty review only focuses the
     * field. Otherwise the review goes to BackgroundTask and the activity restarts, so getData
     * fetches the list again.
     */
    public void onSave(View view){

        String type = "review";
        String date;
        // Formats local time as weekday, day, abbreviated month, four-digit year and 24-hour
        // hour:minute, using the device's default locale.
        DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm");
        date = df.format(Calendar.getInstance().getTime());
        String str_reviwer = reviewer.getText().toString();
        String info = review.getText().toString();
        final LinearLayout rev2 = (LinearLayout)findViewById(R.id.rev);

        final String text = String.valueOf(review.getText());

        if (text.toString().isEmpty()) {
            review.requestFocus();
            Toast.makeText(getApplicationContext(), "Please enter your review, review cant be empty.", Toast.LENGTH_SHORT).show();
            Log.d("ID AT THIS POINT: ", trademenID);
        } else {
            // The reviewer's Facebook id serves as both imageID and profileID. showJSON later
            // builds each reviewer's picture URL from profileID.
            String imageID = fb_id;
            String profileID = fb_id;
            // RatingBar returns a float, so three and a half stars is sent as "3.5".
            String rate = String.valueOf(ratingBar.getRating());

            Log.d("DATE", date);

            BackgroundTask backTask = new BackgroundTask(this);
            // The eight arguments go in this order: type, tradesman id, image id, profile id,
            // reviewer name, date, text, rating.
            backTask.execute(type, trademenID, imageID, profileID, str_reviwer, date, info, rate);

            if (rev2 != null) {
                rev2.setVisibility(View.GONE);
            }

            review.setText("");
            // Finishing and restarting with the same intent rebuilds the screen from scratch,
            // clearing the form and reloading the reviews.
            finish();
            startActivity(getIntent());
        }
    }

    /**
     * onBack, onBack2 and onBack3 are layout click handlers. Each closes one panel (SMS, review
     * form or login prompt) and shows the profile again.
     */
    public void onBack(View view){
        final LinearLayout sms = (LinearLayout)findViewById(R.id.sms);
        final RelativeLayout profilePage = (RelativeLayout)findViewById(R.id.profile);
        sms.setVisibility(View.GONE);
        profilePage.setVisibility(View.VISIBLE);
    }

    public void onBack2(View view){
        final LinearLayout rev = (LinearLayout)findViewById(R.id.rev);
        final RelativeLayout profilePage = (RelativeLayout)findViewById(R.id.profile);
        rev.setVisibility(View.GONE);
        profilePage.setVisibility(View.VISIBLE);
        is_connected = true;
    }

    public void onBack3(View view){
        final RelativeLayout fbPage = (RelativeLayout)findViewById(R.id.facebook);
        final RelativeLayout profilePage = (RelativeLayout)findViewById(R.id.profile);
        fbPage.setVisibility(View.GONE);
        profilePage.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when the gallery is showing: it swaps the gallery for the reviews and gives the
     * reviews button the dark colour. A tap while the reviews already show does nothing.
     */
    public void go_toReviews(View view) {
        final RelativeLayout reviewPage = (RelativeLayout) findViewById(R.id.reviews);
        final RelativeLayout galleryPage = (RelativeLayout) findViewById(R.id.gallery);

        final Button rbtn = (Button) findViewById(R.id.review_btn);
        Button jbtn = (Button) findViewById(R.id.jobs_btn);

        if (galleryPage.getVisibility() == View.VISIBLE) {
            galleryPage.setVisibility(View.GONE);
            reviewPage.setVisibility(View.VISIBLE);
            jbtn.setBackgroundColor(getResources().getColor(R.color.soft_orange));
            rbtn.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (reviewPage.getVisibility() == View.VISIBLE) {

        }
    }

    /**
     * Mirror of go_toReviews: acts only when the reviews are showing, swaps them for the gallery
     * and gives the jobs button the dark colour.
     */
    public void go_toJobs(View view) {
        final RelativeLayout reviewPage = (RelativeLayout) findViewById(R.id.reviews);
        final RelativeLayout galleryPage = (RelativeLayout) findViewById(R.id.gallery);

        Button jbtn = (Button) findViewById(R.id.jobs_btn);
        Button rbtn = (Button) findViewById(R.id.review_btn);

        if (reviewPage.getVisibility() == View.VISIBLE) {
            reviewPage.setVisibility(View.GONE);
            galleryPage.setVisibility(View.VISIBLE);
            jbtn.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            rbtn.setBackgroundColor(getResources().getColor(R.color.soft_orange));
        } else if (galleryPage.getVisibility() == View.VISIBLE) {

        }

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            Intent home = new Intent(this, drywall.class);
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
        int id = item.getItemId();

        // No item is handled here; every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // nav_home is tested on its own, so the else-if chain starts at nav_pin. Every path,
        // including an unmatched id, ends by closing the drawer and returning true.
        if (id == R.id.nav_home) {
            Intent home = new Intent(this, MainActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
        if (id == R.id.nav_pin) {
            Intent pin = new Intent(this, login.class);
            startActivity(pin);
        }
        else if (id == R.id.nav_about) {
            Intent about = new Intent(this, AboutActivity.class);
            startActivity(about);
        }
        else if (id == R.id.nav_fav) {
            Intent fav = new Intent(this, FavoritesActivity.class);
            startActivity(fav);
        }
        else if (id == R.id.nav_disc) {
            Intent disc = new Intent(this, DisclaimerActivity.class);
            startActivity(disc);
        }
        else if (id == R.id.nav_listed) {
            Intent listed = new Intent(this, ListedActivity.class);
            startActivity(listed);
        }
        else if (id == R.id.nav_contact) {
            Intent contact = new Intent(this, ContactActivity.class);
            startActivity(contact);
        }
        else if (id == R.id.nav_rateApp) {
            // A market: link opens the store app. When no app can handle it, the
            // ActivityNotFoundException leads to the web store page instead.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
        else if (id == R.id.nav_share) {

            // Shares plain text through the system chooser, with a fixed subject and body.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareSub = "Download Tradesmen Factory Now!...Find Tradesmen in Jamaica";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
            String shareBody = "Now available in the GooglePlay Store: visit: https://play.google.com/store/apps/details?id=com.quavorio.tf2";
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
