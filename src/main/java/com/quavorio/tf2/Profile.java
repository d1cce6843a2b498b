/*
 * Shows one tradesman's profile and lets the user call, text, save them as a favourite, open job
 * photos, and read or post reviews. onCreate copies the tradesman's details and photo URIs from
 * static fields of acTech and uses Facebook login state to choose whether adding a review opens
 * the review form or the login panel. It checks a local SQLite favourites table to pick which of
 * two favourite buttons shows, then calls getData, whose Volley response showJSON parses into
 * parallel lists behind the review ListView. The profile, sms, rev and facebook panels are swapped
 * only by visibility, and the onBack handlers return to the profile panel. A photo tap sets
 * exactly one of eight static trigger flags before starting pop_up, and onSave posts a review
 * through BackgroundTask and then restarts this activity so the list reloads.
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
import android.support.annotation.NonNull;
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

public class Profile extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Activity alias for the places that need a Context; onCreate uses it to build fav_db_helper.
     */
    Context context = this;

    TextView profID, imgID;
    EditText reviewer, review;
    RatingBar ratingBar;
    private String tradesman_name;
    String tradesman_address;

    public ImageView fb_pic;
    public TextView skill;
    public TextView logintotext;
    public TextView user;
    public SimpleDraweeView fb_pic_header;
    public SimpleDraweeView main_pic;
    public SimpleDraweeView work_pic1;
    public SimpleDraweeView work_pic2;
    public SimpleDraweeView work_pic3;
    public SimpleDraweeView work_pic4;
    public SimpleDraweeView work_pic5;
    public SimpleDraweeView work_pic6;
    public SimpleDraweeView work_pic7;
    public SimpleDraweeView work_pic8;

    public static String tradesman_phone = "";
    public static String pass_phone = "";
    public static String pass_sms = "";

    /**
     * Each photo click listener sets its own flag true and the other seven false just before
     * starting pop_up, so at most one flag is true afterwards. The flags are public and static, so
     * they outlive this instance and any class can read them.
     */
    public static Boolean trigger1 = false;
    public static Boolean trigger2 = false;
    public static Boolean trigger3 = false;
    public static Boolean trigger4 = false;
    public static Boolean trigger5 = false;
    public static Boolean trigger6 = false;
    public static Boolean trigger7 = false;
    public static Boolean trigger8 = false;

    /**
     * While showJSON runs, these four are overwritten with the values of each review row in turn.
     * fb_name is also filled from the logged-in profile, so once reviews load it holds the last
     * review's reviewer name.
     */
    public static String rating = "";
    public static String fb_name = "";
    public static String info = "";
    public static String fb_date = "";

    public static URL imgURL;
    public static Bitmap bitmap;
    public static Uri uri;
    /**
     * Graph id of the logged-in user, set on login or at startup; onSave sends it as both the
     * image id and the profile id of a new review.
     */
    public static String fb_id;
    /**
     * During showJSON this holds the profileID of the row being read and is used to build that
     * row's avatar URI.
     */
    public static String faceboodID;
    public static String fb_name_header;
    public static String fb_picture;

    public static HttpsURLConnection conn1;
    /**
     * The helper and the writable database it returns are opened in onCreate and kept for the
     * activity's life; onDestroy closes the helper.
     */
    fav_db_helper fav_db_helper;
    SQLiteDatabase SQLiteDatabase;

    /**
     * Tradesman id copied from acTech in onCreate; getData sends no request while it is the empty
     * string.
     */
    public static String trademenID = "";
    public final String trademanID = "";

    public static String email = "";
    private ProfileTracker fbTracker;

    public com.facebook.Profile fb_profile;
    public LoginButton loginButton;
    public boolean is_connected;
    /**
     * The LoginButton reports its result through this manager, which only happens if
     * onActivityResult forwards results to it.
     */
    public CallbackManager mFacebookCallbackManager;
    /**
     * Null means nobody is logged in; the add-review button uses this to choose between the review
     * form and the Facebook panel.
     */
    public static AccessToken accessToken;

    //pull data
    public TextView reviewer_pulled, review_pulled;
    /**
     * Shown when the review request returns an empty list or a response that cannot be parsed.
     */
    TextView no_rev;
    public RatingBar rate_review_pulled;
    /**
     * Parallel lists: index i in images, new_name, new_info, new_rate and new_date describes the
     * same review. showJSON clears all five before refilling them, so a repeated response does not
     * add duplicates.
     */
    public ArrayList<Uri> images = new ArrayList<Uri>();
    public ArrayList<String> new_name = new ArrayList<String>();
    public ArrayList<String> new_info = new ArrayList<String>();
    public ArrayList<Float> new_rate = new ArrayList<Float>();
    public ArrayList<String> new_date = new ArrayList<String>();
    ArrayList<String> reviewList = new ArrayList<String>();

    ListView the_reviews;
    /**
     * Progress dialog shown while reviews load; both the success and the error listener dismiss
     * it.
     */
    private ProgressDialog loading;

    public static Typeface mTypeface;
    TextView proPic;

    /**
     * Stores into the static pass_phone; the click listeners in onCreate build their own local
     * numbers and do not read it.
     */
    public void sephone(String phone) {
        pass_phone = phone;
    }
    /**
     * Stores into the static pass_sms; as with sephone, the listeners below use their own locals.
     */
    public void setsms(String sms) {
        pass_sms = sms;
    }


    /**
     * Builds the whole screen: SDK setup, the drawer, the panels, the tradesman's data and every
     * click listener. The final locals declared here are what the anonymous listeners capture.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fresco has to be initialised before setContentView inflates the SimpleDraweeView widgets
        // in the layout.
        Fresco.initialize(this);
        // The Facebook SDK is set up before the layout inflates the LoginButton and before the
        // cached token and profile are read.
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        mFacebookCallbackManager = CallbackManager.Factory.create();
        // Null when no Facebook session is cached from an earlier run.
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
        // Header view 0 holds the name label and picture that a login fills in.
        View header = navigationView.getHeaderView(0);
        user = (TextView) header.findViewById(R.id.person_name);
        fb_pic_header = (SimpleDraweeView) header.findViewById(R.id.fb_pic_header);
        loginButton = (LoginButton) findViewById(R.id.login_button);

        // Opened here and used both by the favourites query below and by the add-favourite
        // listener.
        fav_db_helper = new fav_db_helper(context);
        SQLiteDatabase = fav_db_helper.getWritableDatabase();

        final RelativeLayout profilePage = (RelativeLayout) findViewById(R.id.profile);
        LinearLayout sms = (LinearLayout) findViewById(R.id.sms);
        LinearLayout rev = (LinearLayout) findViewById(R.id.rev);
        RelativeLayout facebook = (RelativeLayout) findViewById(R.id.facebook);

        the_reviews = (ListView) findViewById(R.id.the_reviews);
        no_rev = (TextView)findViewById(R.id.no_revs);
        logintotext = (TextView)findViewById(R.id.logintotext);

        reviewer = (EditText)findViewById(R.id.reviewer);
        profID = (TextView)findViewById(R.id.profID);
        imgID = (TextView)findViewById(R.id.imgID);
        review = (EditText)findViewById(R.id.review);
        ratingBar = (RatingBar)findViewById(R.id.rating);
        Button send_review = (Button)findViewById(R.id.send_review);

        Button backBtn = (Button)findViewById(R.id.back_btn);
        Button backBtn2 = (Button)findViewById(R.id.back_btn2);
        Button reviewBtn = (Button)findViewById(R.id.review_btn);
        Button jobBtn = (Button)findViewById(R.id.jobs_btn);

        fb_profile = com.facebook.Profile.getCurrentProfile();
        skill = (TextView)findViewById(R.id.tradesmen_skill);

        // Every tradesman value comes from static fields of acTech, so those fields must be set
        // before this activity starts. The values are final locals so the anonymous listeners can
        // capture them; the years text, for example, turns "5" into "5 years".
        trademenID = acTech.tradesmanIDStr;
        final String tradesman_name = acTech.trade_fnameStr;
        final String tradesman_address = acTech.trade_addressStr;
        final String tradesman_phone = acTech.trade_phoneStr;
        final String tradesman_skill = acTech.trade_skillStr;
        final Uri main_photo = acTech.tradesmen_pic;
        final Uri job_pic_1 = acTech.job_1;
        final Uri job_pic_2 = acTech.job_2;
        final Uri job_pic_3 = acTech.job_3;
        final Uri job_pic_4 = acTech.job_4;
        final Uri job_pic_5 = acTech.job_5;
        final Uri job_pic_6 = acTech.job_6;
        final Uri job_pic_7 = acTech.job_7;
        final Uri job_pic_8 = acTech.job_8;
        String trade_licStr = acTech.trade_licStr;
        String trade_certStr = acTech.trade_certStr;
        final String trade_yrStr = acTech.trade_yrStr + " years";

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/list_font2.ttf");
        TextView myTextView = (TextView) findViewById(R.id.tradesmen_name);
        myTextView.setTypeface(myTypeface);

        try{

            // On a successful login the callback puts the user's name and a small Graph picture in
            // the drawer header, then hides the profile, sms and facebook panels and shows the
            // review panel.
            loginButton.registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    loginButton.setReadPermissions("public_profile");
                    accessToken = AccessToken.getCurrentAccessToken();
                    try {
                        if(accessToken != null){
                            Log.d("PROFILE", "SUCCESS");
                            fb_profile = com.facebook.Profile.getCurrentProfile();

                            // If the profile has not arrived yet, fb_profile is null and this call
                            // throws, which sends control to the tracker set up in the catch
                            // block.
                            fb_id = fb_profile.getId();
                            fb_name = fb_profile.getName();
                            user.setText(fb_name);
                            // The avatar URI is built from the user's Graph id; this path asks for
                            // the small picture, while the startup path asks for the large one.
                            uri = Uri.parse("https://graph.facebook.com/"+ fb_id+"/picture?type=small");
                            fb_pic_header.setImageURI(uri);

                            profilePage.setVisibility(View.GONE);
                            sms.setVisibility(View.GONE);
                            facebook.setVisibility(View.GONE);
                            rev.setVisibility(View.VISIBLE);
                        }
                    }catch (NullPointerException e){
                        // the profile can arrive after the login answer: finish the login when it does
                        fbTracker = new ProfileTracker() {
                            // ProfileTracker starts tracking when it is constructed. Tracking
                            // stops before onSuccess is re-entered with the same result, so the
                            // tracker fires only once and the retry finds the profile present.
                            @Override
                            protected void onCurrentProfileChanged(com.facebook.Profile oldProfile, com.facebook.Profile currentProfile) {
                                fbTracker.stopTracking();
                                onSuccess(loginResult);
                            }
                        };
                    }
                }

                // A cancelled login restarts this screen with the same intent, which rebuilds
                // every panel in its default state.
                @Override
                public void onCancel() {
                    finish();
                    startActivity(getIntent());
                }

                @Override
                public void onError(FacebookException e) {
                    Log.d(Profile.class.getCanonicalName(), e.getMessage());
                }
            });
        }catch (NullPointerException e){
            Log.d("SHIT","SHIT");
        }

        // Startup path for a session cached from an earlier login: fill in the reviewer field and
        // the header. If a profile is cached but accessToken is null, getUserId throws, and the
        // catch logs the user as logged out.
        try {
            if (fb_profile != null) {
                Log.d("AC", "Logged In");
                fb_id = accessToken.getUserId();
                fb_name = fb_profile.getName();
                reviewer.setText(fb_name);
                user.setText(fb_name);
                uri = Uri.parse("https://graph.facebook.com/"+ fb_id+"/picture?type=large");
                fb_pic_header.setImageURI(uri);
                Log.d("AC", "" + fb_id);
                Log.d("AC", "" + fb_name);
            }}
        catch(NullPointerException e){
            Log.d("AC", "LOGGED OUT");
        }

        TextView ac_name = (TextView)findViewById(R.id.tradesmen_name);
        TextView ac_address = (TextView)findViewById(R.id.tradesmen_address);
        TextView ac_phone = (TextView)findViewById(R.id.tradesmen_phone);

        final ImageButton add_fav2 = (ImageButton)findViewById(R.id.fav_me2);
        main_pic = (SimpleDraweeView) findViewById(R.id.p_profile_pic);
        work_pic1 = (SimpleDraweeView) findViewById(R.id.p_job_1_pic);
        work_pic2 = (SimpleDraweeView) findViewById(R.id.p_job_2_pic);
        work_pic3 = (SimpleDraweeView) findViewById(R.id.p_job_3_pic);
        work_pic4 = (SimpleDraweeView) findViewById(R.id.p_job_4_pic);
        work_pic5 = (SimpleDraweeView) findViewById(R.id.p_job_5_pic);
        work_pic6 = (SimpleDraweeView) findViewById(R.id.p_job_6_pic);
        work_pic7 = (SimpleDraweeView) findViewById(R.id.p_job_7_pic);
        work_pic8 = (SimpleDraweeView) findViewById(R.id.p_job_8_pic);

        // A NullPointerException anywhere in this block silently skips the setters after it, so a
        // view missing from the layout leaves the later fields empty.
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
        }catch (NullPointerException e){}

        final ImageButton call_button = (ImageButton)findViewById(R.id.call_me);
        final ImageButton sms_button = (ImageButton)findViewById(R.id.text_me);
        final ImageButton add_fav = (ImageButton)findViewById(R.id.fav_me);
        final ImageButton add_rev = (ImageButton)findViewById(R.id.add_review);

        SimpleDraweeView work_pic_1 = (SimpleDraweeView) findViewById(R.id.p_job_1_pic);
        SimpleDraweeView work_pic_2 = (SimpleDraweeView) findViewById(R.id.p_job_2_pic);
        SimpleDraweeView work_pic_3 = (SimpleDraweeView) findViewById(R.id.p_job_3_pic);
        SimpleDraweeView work_pic_4 = (SimpleDraweeView) findViewById(R.id.p_job_4_pic);
        SimpleDraweeView work_pic_5 = (SimpleDraweeView) findViewById(R.id.p_job_5_pic);
        SimpleDraweeView work_pic_6 = (SimpleDraweeView) findViewById(R.id.p_job_6_pic);
        SimpleDraweeView work_pic_7 = (SimpleDraweeView) findViewById(R.id.p_job_7_pic);
        SimpleDraweeView work_pic_8 = (SimpleDraweeView) findViewById(R.id.p_job_8_pic);

        TextView text_to = (TextView)findViewById(R.id.sms_intro);
        // The SMS panel's heading names the tradesman from the captured local.
        text_to.setText("Send SMS to: "+ tradesman_name);
        final EditText sms_num  = (EditText) findViewById(R.id.sms_no);
        final EditText sms_msg = (EditText) findViewById(R.id.msg_body);
        Button sms_send = (Button) findViewById(R.id.send_btn);

        // The review request is asynchronous, so the favourites check and listener setup below run
        // while reviews are still loading.
        getData();

        //Will populate the fav icon depending if record exists or not
        String Query = "SELECT * FROM TBL_FAVORITES WHERE user_name = ?";
        // Favourites are matched by tradesman name only, so two tradesmen with the same name share
        // one favourite state. With no row, both buttons stay as laid out. With a row, the filled
        // button replaces the empty one. The cursor is closed on both paths.
        Cursor cursor = SQLiteDatabase.rawQuery(Query, new String[]{String.valueOf(tradesman_name)});
        try{
            if(cursor.getCount()<= 0){
                cursor.close();
            }else{
                cursor.close();
                add_fav.setVisibility(View.INVISIBLE);
                add_fav2.setVisibility(View.VISIBLE);
                Log.e("DATABASE", " X ");
            }
        }catch (SQLiteException e){
            Log.e("DATABASE", " SMH ");
        }

        // Each listener is attached only when its view exists in the current layout.
        if (call_button != null) {
            call_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The dialled number is the stored phone with "1876-" in front, so
                        // "555-1234" becomes "tel:1876-555-1234". ACTION_DIAL only opens the
                        // dialer with the number filled in and needs no call permission.
                        String pass_phone = "1876-"+ tradesman_phone;
                        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+pass_phone));
                        startActivity(call);
                    }catch (NullPointerException | ActivityNotFoundException e){
                        Toast.makeText(getApplicationContext(),
                                "Unable to make call - Activity didn't start", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        if (sms_button != null) {
            sms_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        String pass_sms = tradesman_phone;
                        // Fills the in-app number field with the prefixed number, but the message
                        // itself is composed in the device's messaging app, with a greeting that
                        // names the tradesman.
                        sms_num.setText("1876-"+pass_sms);
                        Intent sms = new Intent(Intent.ACTION_VIEW,
                                Uri.fromParts("sms","1876-"+ pass_sms, null));
                        sms.putExtra("sms_body", "Hello "+ tradesman_name+", I am interested in your service as an AC Technician.");
                        startActivity(sms);
                    }catch (NullPointerException | ActivityNotFoundException e){
                        Toast.makeText(getApplicationContext(),
                                "Unable to send SMS - SMS didn't send", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        if (add_fav != null) {
            add_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The visibility check stops a second insert after the buttons have
                        // swapped. A SQLiteException from the insert is logged and leaves the
                        // buttons unchanged.
                        if(add_fav.getVisibility() == View.VISIBLE){
                            try{
                                fav_db_helper.addFavorites(tradesman_name, tradesman_phone, tradesman_skill, tradesman_address, SQLiteDatabase);
                                add_fav.setVisibility(View.INVISIBLE);
                                add_fav2.setVisibility(View.VISIBLE);
                                Toast.makeText(getApplicationContext(), tradesman_name + " was added to your favorites ", Toast.LENGTH_SHORT).show();
                            }catch (SQLiteException e){
                                Log.e("DATABASE", " DUPLICATED RECORD ");
                            }
                        }
                    }catch (NullPointerException e){

                        Toast.makeText(getApplicationContext(), tradesman_name + " 3 ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        if (add_fav2 != null) {
            add_fav2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Deletes by name, matching how the favourites query looks records up, and
                        // swaps the buttons back.
                        if(add_fav2.getVisibility() == View.VISIBLE){

                            String name = tradesman_name;
                            fav_db_helper.delFavorite(name);
                            add_fav2.setVisibility(View.INVISIBLE);
                            add_fav.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), tradesman_name + " was removed from favorites ", Toast.LENGTH_SHORT).show();
                        }
                    }catch (NullPointerException e){
                        Toast.makeText(getApplicationContext(), tradesman_name + " 3 ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // The eight photo listeners follow one pattern. A photo whose URI string matches the
        // placeholder mask image does nothing. String.matches reads the placeholder as a regular
        // expression, so each '.' in it matches any character.
        if (work_pic1 != null) {
            work_pic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String StringToUri = job_pic_1.toString();
                    if (!StringToUri.matches("http://www.service.example/android_app/images/mask.png")){
                        // Only the first flag ends up true, marking photo one as the choice before
                        // pop_up starts.
                        trigger1 = true;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile.this, pop_up.class);
                        // FLAG_ACTIVITY_CLEAR_TOP reuses a pop_up already on the back stack and
                        // removes the activities above it, rather than stacking another copy.
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("IMG 1", "CLICKED");
                        Log.d("STRING", "" + StringToUri);
                    }

                }
            });
        }
        if (work_pic2 != null) {
            work_pic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String StringToUri = job_pic_2.toString();
                    // The second through eighth listeners use an if/else with the placeholder
                    // branch first; the first listener tests the negated condition instead, with
                    // the same effect.
                    if (StringToUri.matches("http://www.service.example/android_app/images/mask.png")){
                        Log.d("IMG 2 BLANK", "CLICKED");
                    }else {
                        trigger1 = false;
                        // Photo two is marked as the only chosen image.
                        trigger2 = true;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile.this, pop_up.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("IMG 2", "CLICKED");
                        Log.d("STRING", "" + StringToUri);
                    }
                }
            });
        }
        if (work_pic3 != null) {
            work_pic3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String StringToUri = job_pic_3.toString();
                    if (StringToUri.matches("http://www.service.example/android_app/images/mask.png")){
                        Log.d("IMG 3 BLANK", "CLICKED");
                    }else {
                        trigger1 = false;
                        trigger2 = false;
                        // Photo three is marked as the only chosen image.
                        trigger3 = true;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile.this, pop_up.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("IMG 3", "CLICKED");
                        Log.d("STRING", "" + StringToUri);
                    }
                }
            });
        }
        if (work_pic4 != null) {
            work_pic4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String StringToUri = job_pic_4.toString();
                    if (StringToUri.matches("http://www.service.example/android_app/images/mask.png")){
                        Log.d("IMG 4 BLANK", "CLICKED");
                    }else {
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        // Photo four is marked as the only chosen image.
                        trigger4 = true;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile.this, pop_up.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", "" + StringToUri);
                    }
                }
            });
        }
        if (work_pic5 != null) {
            work_pic5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String StringToUri = job_pic_5.toString();
                    if (StringToUri.matches("http://www.service.example/android_app/images/mask.png")){
                        Log.d("IMG 5 BLANK", "CLICKED");
                    }else {
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        // Photo five is marked as the only chosen image.
                        trigger5 = true;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile.this, pop_up.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", "" + StringToUri);
                    }
                }
            });
        }
        if (work_pic6 != null) {
            work_pic6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String StringToUri = job_pic_6.toString();
                    if (StringToUri.matches("http://www.service.example/android_app/images/mask.png")){
                        Log.d("IMG 6 BLANK", "CLICKED");
                    }else {
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        // Photo six is marked as the only chosen image.
                        trigger6 = true;
                        trigger7 = false;
                        trigger8 = false;

                        Intent popup = new Intent(Profile.this, pop_up.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", "" + StringToUri);
                    }

                }
            });
        }
        if (work_pic7 != null) {
            work_pic7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String StringToUri = job_pic_7.toString();
                    if (StringToUri.matches("http://www.service.example/android_app/images/mask.png")){
                        Log.d("IMG 7 BLANK", "CLICKED");
                    }else {
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        // Photo seven is marked as the only chosen image.
                        trigger7 = true;
                        trigger8 = false;

                        Intent popup = new Intent(Profile.this, pop_up.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", "" + StringToUri);
                    }

                }
            });
        }
        if (work_pic8 != null) {
            work_pic8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String StringToUri = job_pic_8.toString();
                    if (StringToUri.matches("http://www.service.example/android_app/images/mask.png")){
                        Log.d("IMG 8 BLANK", "CLICKED");
                    }else {
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        // Photo eight is marked as the only chosen image.
                        trigger8 = true;

                        Intent popup = new Intent(Profile.this, pop_up.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", "" + StringToUri);
                    }
                }
            });
        }

        // With a token, the review form replaces the profile panel and focuses the review text.
        // Without one, the profile and sms panels are hidden and the Facebook login panel is
        // shown. Java asserts are off at run time unless enabled, so these asserts do not stop a
        // null panel.
        if (add_rev != null) {
            add_rev.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(accessToken !=null) {
                        assert(profilePage) != null;
                        assert(facebook) != null;
                        assert(rev) != null;
                        profilePage.setVisibility(View.GONE);
                        facebook.setVisibility(View.GONE);
                        rev.setVisibility(View.VISIBLE);
                        review.requestFocus();
                        Log.d("I CAN", "GIVE REVIEW");
                    }
                    else if(accessToken == null) {
                        assert(profilePage) != null;
                        assert(facebook) != null;
                        assert(rev) != null;
                        sms.setVisibility(View.GONE);
                        Log.d("I CANT", "GIVE REVIEW");
                        profilePage.setVisibility(View.GONE);
                        assert(sms) != null;
                        facebook.setVisibility(View.VISIBLE);
                    }
                }
            }));
        }

        // An empty message only refocuses the field. Otherwise SmsManager sends the text straight
        // from this app, which requires the SEND_SMS permission, and then the field is cleared and
        // the profile panel returns. Unlike the dialer and messaging-app paths, this one sends to
        // the stored phone without the "1876-" prefix.
        if (sms_send != null) {
            sms_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        String messageBody = String.valueOf(sms_msg.getText());
                        if ((messageBody.toString().isEmpty())){
                            sms_msg.requestFocus();
                            Toast.makeText(getApplicationContext(), "Please enter the text message"+ messageBody, Toast.LENGTH_SHORT).show();
                        }else {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(tradesman_phone, null, messageBody, null, null);
                            Toast.makeText(getApplicationContext(), "SMS sent to: " + tradesman_name, Toast.LENGTH_SHORT).show();
                            sms_msg.setText("");
                            sms.setVisibility(View.GONE);
                            profilePage.setVisibility(View.VISIBLE);
                        }
                    }catch (NullPointerException e){
                        Toast.makeText(getApplicationContext(), "Unable to send SMS - SMS didn't send", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Closing the helper also closes the writable database that onCreate obtained from it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        fav_db_helper.close();
    }

    /**
     * Forwarding to the callback manager is what lets the LoginButton callback in onCreate receive
     * a login result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With an empty id this only shows a toast, so the list stays empty and no_rev stays hidden.
     * Otherwise it shows a dialog that cannot be cancelled and sends one GET request for this
     * tradesman's reviews.
     */
    private void getData(){

        if(trademenID.equals("")){
            Toast.makeText(this,"Please enter an id", Toast.LENGTH_LONG).show();
        }else {
            // load the reviews for this tradesman
            loading = ProgressDialog.show(Profile.this,"Please wait...","Loading Reviews...",false,false);
            // The id is trimmed and appended as the trademenID query parameter.
            String url = "http://www.service.example/android_app/get_data.php?trademenID="+trademenID.toString().trim();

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
                            Toast.makeText(Profile.this,String.valueOf(error.getMessage()),Toast.LENGTH_LONG).show();
                        }
                    });

            // Each call builds its own queue, and the finished listener stops that queue once its
            // single request completes, so its worker threads do not linger.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Expects a JSON object whose "result" array holds rows with string fields rating, reviewer,
     * info, date and profileID. An empty array shows no_rev and skips the loop. A JSONException or
     * NullPointerException also shows no_rev.
     */
    private void showJSON(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            if (result.length() == 0) {
                no_rev.setVisibility(View.VISIBLE);
            }

            fb_pic = (ImageView)findViewById(R.id.fb_pic);
            reviewer_pulled = (TextView)findViewById(R.id.reviewer_pulled);
            review_pulled = (TextView)findViewById(R.id.review_pulled);
            rate_review_pulled = (RatingBar)findViewById(R.id.rate_review_pulled);

            // clear arrays
            images.clear();
            new_name.clear();
            new_info.clear();
            new_rate.clear();
            new_date.clear();

            // Each row adds one entry to all five parallel lists. A rating of "4.5" becomes 4.5f,
            // and the avatar comes from the Graph picture URL for that row's profileID.
            for(int i = 0; i<result.length(); i++){

                JSONObject jo = result.getJSONObject(i);
                rating = jo.getString("rating");
                fb_name = jo.getString("reviewer");
                info = jo.getString("info");
                fb_date = jo.getString("date");
                faceboodID = jo.getString("profileID");

                Uri link = Uri.parse("https://graph.facebook.com/"+ faceboodID+"/picture?type=large");
                Log.d("ID", "");
                images.add(link);
                new_rate.add(Float.parseFloat(rating));
                new_name.add(fb_name);
                new_info.add(info);
                new_date.add(fb_date);


                the_reviews = (ListView)findViewById(R.id.the_reviews);
                // The adapter is rebuilt on every iteration from the lists filled so far. With
                // three rows it is set three times, and the final adapter holds all three.
                the_reviews.setAdapter(new myReviewList(this, images, new_rate, new_name, new_info, new_date));
                the_reviews.setClickable(true);
            }
        } catch (JSONException e) {
            no_rev.setVisibility(View.VISIBLE);
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        }catch (NullPointerException n){
            no_rev.setVisibility(View.VISIBLE);
            Log.d("BAD CODE", "NULL");
            n.printStackTrace();
        }
    }

    /*
     * submits the review through BackgroundTask and reloads the page
     */
    public void onSave(View v1){
        // The date pattern gives the short weekday, the day, the short month, the year and a
        // 24-hour time, and a 3.5-star rating becomes "3.5". The values go to
        // BackgroundTask.execute in positional order: type, tradesman id, image id, profile id,
        // reviewer, date, text, rating. Restarting the activity reruns onCreate, which fetches the
        // reviews again.
        String type = "review";
        DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm");
        String date = df.format(Calendar.getInstance().getTime());
        String str_reviwer = reviewer.getText().toString();
        String info =review.getText().toString();

        LinearLayout rev2 = (LinearLayout) findViewById(R.id.rev);

        String imageID = fb_id;
        String profileID = fb_id;

        String rate = String.valueOf(ratingBar.getRating());
        Log.d("DATE",date);
        BackgroundTask backTask = new BackgroundTask(this);
        backTask.execute(type, trademenID, imageID, profileID, str_reviwer, date, info, rate);

        if(rev2 != null){
            rev2.setVisibility(View.GONE);
        }
        review.setText("");
        finish();
        startActivity(getIntent());
    }

    /**
     * Layout click handler: hides the SMS panel and shows the profile again.
     */
    public void onBack(View k){
        LinearLayout sms = (LinearLayout) findViewById(R.id.sms);
        RelativeLayout profilePage = (RelativeLayout) findViewById(R.id.profile);
        sms.setVisibility(View.GONE);
        profilePage.setVisibility(View.VISIBLE);
    }

    /**
     * Layout click handler: closes the review form, shows the profile again and sets is_connected.
     */
    public void onBack2(View k){
        LinearLayout rev = (LinearLayout) findViewById(R.id.rev);
        RelativeLayout profilePage = (RelativeLayout) findViewById(R.id.profile);
        rev.setVisibility(View.GONE);
        profilePage.setVisibility(View.VISIBLE);
        is_connected = true;
    }

    /**
     * Layout click handler: closes the Facebook login panel and shows the profile again.
     */
    public void onBack3(View k){
        RelativeLayout fbPage = (RelativeLayout) findViewById(R.id.facebook);
        RelativeLayout profilePage = (RelativeLayout) findViewById(R.id.profile);
        fbPage.setVisibility(View.GONE);
        profilePage.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only while the gallery is showing: it switches to the reviews and swaps the tab
     * colours, giving the active tab colorPrimaryDark and the other soft_orange. When the reviews
     * are already showing, nothing changes.
     */
    public void go_toReviews(View g){
        RelativeLayout reviewPage = (RelativeLayout) findViewById(R.id.reviews);
        RelativeLayout galleryPage = (RelativeLayout) findViewById(R.id.gallery);

        Button rbtn = (Button)findViewById(R.id.review_btn);
        Button jbtn = (Button)findViewById(R.id.jobs_btn);

        if(galleryPage.getVisibility() == View.VISIBLE){

            galleryPage.setVisibility(View.GONE);
            reviewPage.setVisibility(View.VISIBLE);

            jbtn.setBackgroundColor(getResources().getColor(R.color.soft_orange));
            rbtn.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }else if(reviewPage.getVisibility() == View.VISIBLE){

        }
    }

    /**
     * Mirror of go_toReviews: acts only while the reviews are showing, switches to the gallery and
     * gives the jobs tab the active colour.
     */
    public void go_toJobs(View r){
        RelativeLayout reviewPage = (RelativeLayout) findViewById(R.id.reviews);
        RelativeLayout galleryPage = (RelativeLayout) findViewById(R.id.gallery);

        Button jbtn = (Button)findViewById(R.id.jobs_btn);
        Button rbtn = (Button)findViewById(R.id.review_btn);

        if(reviewPage.getVisibility() == View.VISIBLE){

            reviewPage.setVisibility(View.GONE);
            galleryPage.setVisibility(View.VISIBLE);

            jbtn.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            rbtn.setBackgroundColor(getResources().getColor(R.color.soft_orange));
        }else if(galleryPage.getVisibility() == View.VISIBLE){

        }
    }

    /**
     * An open drawer is closed first. Otherwise the activity finishes and acTech is started with
     * CLEAR_TOP, which brings back an existing acTech on the stack instead of creating another
     * one.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            Intent home = new Intent(this, acTech.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * No menu item is handled here, so every selection falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        return super.onOptionsItemSelected(item);
    }

    /**
     * nav_home is tested in its own if, outside the else-chain, but each item has one id, so only
     * one branch runs. Rate-app tries the store app's market scheme and falls back to the web
     * store page when no app handles it. Share opens a chooser with a plain-text subject and body.
     * Every path closes the drawer and returns true, which marks the item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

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

        } else if (id == R.id.nav_listed) {
            Intent listed = new Intent(this, ListedActivity.class);
            startActivity(listed);

        } else if (id == R.id.nav_contact) {
            Intent contact = new Intent(this, ContactActivity.class);
            startActivity(contact);

        }else if (id == R.id.nav_rateApp) {
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }else if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Now available in the GooglePlay Store: visit: https://play.google.com/store/apps/details?id=com.quavorio.tf2";
            String shareSub = "Download Tradesmen Factory Now!...Find Tradesmen in Jamaica";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
