/*
 * Shows one tradesman's profile screen, filled from static fields held by the tilers class. From
 * it the user can dial or text the tradesman, mark them as a favorite in a local SQLite table,
 * open a job photo in pop_up10, and read or write reviews. onCreate wires it all in order: it
 * starts Fresco and the Facebook SDK, inflates the layout, restores any Facebook login, fills the
 * views, asks the server for reviews through getData, checks the favorites table, then attaches
 * click listeners. Reviews return as JSON that showJSON turns into five parallel lists for a
 * myReviewList adapter, and onSave hands a new review to BackgroundTask before restarting the
 * screen. The profile, SMS, review-form and Facebook panels all sit in one layout and are switched
 * by visibility.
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
 * The activity is its own drawer item listener, so onNavigationItemSelected below handles every
 * drawer tap. Much of its state is public static, so it outlives this activity instance and is
 * shared with any code that reads it.
 */
public class Profile10 extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    Context context = this;//                                           STORE ACTIVITY CONTEXT
    /**
     * Rebuilt from the Facebook id as a Graph picture URL: small size after a fresh login, large
     * size when onCreate restores an earlier login.
     */
    public static Uri uri;//                                            STORE FB PROFILE PICTURE URL
    /**
     * Read once in onCreate and again on login success. The add_rev listener uses a null value
     * here to choose between the review form and the Facebook login panel.
     */
    public static AccessToken accessToken;//                            STORE ACCESS TOKEN
    /**
     * Created in onCreate and fed by onActivityResult. Without that forwarding, the login button's
     * callback never receives the login outcome.
     */
    public CallbackManager mFacebookCallbackManager;
    /**
     * Set only when the profile is missing at login success. It stops itself on the first profile
     * change it sees.
     */
    private ProfileTracker fbTracker;
    public LoginButton loginButton;
    public static String fb_id,//                                       STORE USER FB ID
            fb_name_header,//                                           STORE USER HEADER FB NAME
            fb_picture,//                                               STORE USER FB PROFILE PICTURE
            faceboodID;//                                               STORE REVIEWER FB ID

    /**
     * Tapping a job picture that is not the placeholder sets exactly one of these true and the
     * other seven false, then starts pop_up10. Being public static, they keep their values after
     * this activity is left.
     */
    public static Boolean trigger1 = false,//                           IMAGE CLICK TRIGGERS
            trigger2 = false,
            trigger3 = false,
            trigger4 = false,
            trigger5 = false,
            trigger6 = false,
            trigger7 = false,
            trigger8 = false;

    public static Bitmap bitmap;
    public static URL imgURL;
    public static HttpsURLConnection conn1;
    public static Typeface mTypeface;//                                 STORE FONT TYPEFACE
    public com.facebook.Profile fb_profile;

    public TextView user;

    /**
     * Writable handle opened in onCreate. The favorites lookup and addFavorites use it, and
     * onDestroy closes the helper that owns it.
     */
    SQLiteDatabase SQLiteDatabase;
    fav_db_helper fav_db_helper;

    private String tradesman_name;
    String tradesman_address;

    public TextView logintotext;

    public final String trademanID = "";

    private ProgressDialog loading;

    public boolean is_connected;

    /**
     * showJSON overwrites these for each review row, so after a load they hold the last row's
     * values. fb_name is also set from the logged-in profile, so whichever ran last wins.
     * trademenID is copied from tilers in onCreate and is the id that getData and onSave send.
     */
    public static String rating = "",
            fb_name = "",
            info = "",
            fb_date = "",
            trademenID = "",
            email = "";

    ArrayList<String> reviewList = new ArrayList<String>();
    EditText review, reviewer;
    RatingBar ratingBar;
    TextView profID, imgID, proPic, no_rev;
    ListView the_reviews;
    public ImageView fb_pic;

    /**
     * Five parallel lists: index i of each describes the same review. showJSON builds them in row
     * order and clears them first, so a reload replaces entries rather than adding to them.
     */
    public ArrayList<Uri> images = new ArrayList<Uri>();
    public ArrayList<String> new_name = new ArrayList<String>();
    public ArrayList<String> new_info = new ArrayList<String>();
    public ArrayList<Float> new_rate = new ArrayList<Float>();
    public ArrayList<String> new_date = new ArrayList<String>();

    public TextView reviewer_pulled;
    public TextView review_pulled;
    public RatingBar rate_review_pulled;

    public SimpleDraweeView work_pic1;
    public SimpleDraweeView work_pic2;
    public SimpleDraweeView work_pic3;
    public SimpleDraweeView work_pic4;
    public SimpleDraweeView work_pic5;
    public SimpleDraweeView work_pic6;
    public SimpleDraweeView work_pic7;
    public SimpleDraweeView work_pic8;

    public SimpleDraweeView main_pic;
    public TextView skill;

    public SimpleDraweeView fb_pic_header;

    /**
     * pass_phone and pass_sms change only through sephone and setsms. The listeners in onCreate
     * use a local tradesman_phone declared there, not this field.
     */
    public static String tradesman_phone = "",
            pass_phone = "",
            pass_sms = "";

    /**
     * Stores the number in the shared static pass_phone; the dial listener builds its own local
     * string of the same name instead.
     */
    public void sephone(String phone) {
        pass_phone = phone;
        return;
    }

    /**
     * Stores the text in the shared static pass_sms; the SMS listener declares its own local of
     * the same name.
     */
    public void setsms(String sms) {
        pass_sms = sms;
        return;
    }

    /**
     * The steps run in a fixed order: libraries, layout, views, data, then listeners. Each
     * listener closes over views and tradesman values looked up earlier in this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);


        // Fresco must be initialised before setContentView, because the layout contains
        // SimpleDraweeView widgets that need it while they are inflated.
        Fresco.initialize(this);
        // The SDK is set up before the callback manager and the current-token lookup below, both
        // of which rely on it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        mFacebookCallbackManager = CallbackManager.Factory.create();//               CALLBACK MANAGER
        // Null when no one is logged in; the add_rev listener later tests for exactly that null.
        accessToken = AccessToken.getCurrentAccessToken();//                         GET CURRENT ACCESS TOKEN
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Shows the up arrow on the toolbar, which the drawer toggle below then shares.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        final NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The header view holds the logged-in user's name and picture, filled at login or when a
        // login is restored.
        final View header = navigationView.getHeaderView(0);//           RUN DRAWER AS USUAL

        user = (TextView) header.findViewById(R.id.person_name);
        fb_pic_header = (SimpleDraweeView) header.findViewById(R.id.fb_pic_header);

        loginButton = (LoginButton) findViewById(R.id.login_button);

        fav_db_helper = new fav_db_helper(context);//                    INIT DATABASE HELPER OBJECT
        // Opened once here and reused by every favorites query and change for the life of the
        // activity.
        SQLiteDatabase = fav_db_helper.getWritableDatabase();

        // These four panels share one layout. The listeners and the onBack methods show one and
        // hide others to move between profile, SMS, review form and Facebook login.
        final RelativeLayout profilePage = (RelativeLayout) findViewById(R.id.profile);
        final LinearLayout sms = (LinearLayout) findViewById(R.id.sms);
        final LinearLayout rev = (LinearLayout) findViewById(R.id.rev);
        final RelativeLayout facebook = (RelativeLayout) findViewById(R.id.facebook);

        the_reviews = (ListView) findViewById(R.id.the_reviews);
        no_rev = (TextView) findViewById(R.id.no_revs);

        logintotext = (TextView) findViewById(R.id.logintotext);

        reviewer = (EditText) findViewById(R.id.reviewer);
        profID = (TextView) findViewById(R.id.profID);
        imgID = (TextView) findViewById(R.id.imgID);
        review = (EditText) findViewById(R.id.review);
        ratingBar = (RatingBar) findViewById(R.id.rating);
        final Button sendRev = (Button) findViewById(R.id.send_review);
        final Button backBtn1 = (Button) findViewById(R.id.back_btn);
        final Button backBtn4 = (Button) findViewById(R.id.back_btn2);
        final Button reviewTab = (Button) findViewById(R.id.review_btn);
        final Button jobTab = (Button) findViewById(R.id.jobs_btn);
        // Null when no Facebook user is logged in; the restore block below checks it.
        fb_profile = com.facebook.Profile.getCurrentProfile();
        skill = (TextView) findViewById(R.id.tradesmen_skill);

        // Copies the selected tradesman's id and details from static fields of tilers. The strings
        // and URIs are locals captured by the listeners below, so they must stay unassigned after
        // this point or those listeners stop compiling.
        trademenID = tilers.tradesmanIDStr;
        String tradesman_name = tilers.trade_fnameStr;//                     GET TRADESMEN NAMES
        String tradesman_address = tilers.trade_addressStr;//                   GET TRADESMEN ADDRESS
        String tradesman_phone = tilers.trade_phoneStr;//                     GET TRADESMEN NUMBERS
        String tradesman_skill = tilers.trade_skillStr;//                     GET TRADESMEN SKILL
        // One main photo and eight job photos are read the same way. Each job listener later
        // compares its own URI with the placeholder image URL.
        Uri main_photo = tilers.tradesmen_pic;
        Uri job_pic_1 = tilers.job_1;
        Uri job_pic_2 = tilers.job_2;
        Uri job_pic_3 = tilers.job_3;
        Uri job_pic_4 = tilers.job_4;
        Uri job_pic_5 = tilers.job_5;
        Uri job_pic_6 = tilers.job_6;
        Uri job_pic_7 = tilers.job_7;
        Uri job_pic_8 = tilers.job_8;


        //                                                  TALL HEADING FONT
        Typeface myTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/list_font2.ttf");
        // The custom font from assets is applied to the name heading only.
        final TextView myTextView = (TextView) findViewById(R.id.tradesmen_name);
        myTextView.setTypeface(myTypeface);

        // The callback is registered once. onActivityResult passes the login screen's result to
        // the callback manager, which then calls one of the three methods below.
        try {

            loginButton.registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {


                    // This runs after the login has already succeeded, so the permission setting
                    // only shapes later logins started from this button.
                    loginButton.setReadPermissions("public_profile");
                    accessToken = AccessToken.getCurrentAccessToken();//            GET CURRENT ACCESS TOKEN

                    try{
                        // A null profile here makes getId throw, and the catch below then waits
                        // for the profile to arrive.
                        if(accessToken != null){
                            Log.d("PROFILE", "SUCCESS");
                            fb_profile = com.facebook.Profile.getCurrentProfile();//        GET USER PROFILE INFO


                            fb_id = fb_profile.getId();//                                               GET FB ID
                            fb_name = fb_profile.getName();//                                           GET FB NAME
                            user.setText(fb_name);

                            uri = Uri.parse("https://graph.facebook.com/" + fb_id + "/picture?type=small");
                            fb_pic_header.setImageURI(uri);

                            //                                                           SWAP LAYOUTS
                            profilePage.setVisibility(View.GONE);
                            // After login the user goes straight to the review form: the profile,
                            // SMS and Facebook panels are hidden and the form is shown.
                            sms.setVisibility(View.GONE);
                            facebook.setVisibility(View.GONE);
                            rev.setVisibility(View.VISIBLE);

                        }
                    }catch (NullPointerException e){
                        // the profile can arrive after the login answer: finish the login when it does
                        fbTracker = new ProfileTracker() {
                            @Override
                            protected void onCurrentProfileChanged(com.facebook.Profile oldProfile, com.facebook.Profile currentProfile) {
                                // Stopping first keeps later profile changes from calling
                                // onSuccess again. The retry then reads the profile that has just
                                // been set.
                                fbTracker.stopTracking();
                                onSuccess(loginResult);
                            }
                        };
                    }
                }

                @Override
                public void onCancel() {

                    // A cancelled login reloads the screen by finishing this activity and starting
                    // it again with the same intent, which returns every panel to its layout
                    // default.
                    finish();
                    startActivity(getIntent());


                }

                @Override
                public void onError(FacebookException error) {
                    // The error is only logged; no panel visibility changes here.
                    Log.d(Profile.class.getCanonicalName(), error.getMessage());
                }
            });

        }catch(NullPointerException e){

            Log.d("SHIT", "SHIT");
        }



        try{
            // Restores a login made earlier, taking the id from the access token and the name from
            // the profile. If the profile exists but the token is null, getUserId throws and the
            // catch logs the logged-out case.
            if(fb_profile != null){
                Log.d("AC", "Logged In");


                fb_id = accessToken.getUserId();//                                               GET FB ID
                fb_name = fb_profile.getName();//                                           GET FB NAME
                // Pre-fills the reviewer field with the logged-in name, so onSave sends that name
                // unless the user edits it.
                reviewer.setText(fb_name);
                user.setText(fb_name);

                // Large size here, unlike the small size after a fresh login, although both go to
                // the same header view.
                uri = Uri.parse("https://graph.facebook.com/" + fb_id + "/picture?type=large");
                fb_pic_header.setImageURI(uri);

                Log.d("AC", "" + fb_id);
                Log.d("AC", "" + fb_name);

            }
        }catch (NullPointerException e){
            Log.d("AC", "LOGGED OUT");
        }

        TextView ac_name = (TextView) findViewById(R.id.tradesmen_name);
        TextView ac_address = (TextView) findViewById(R.id.tradesmen_address);
        TextView ac_phone = (TextView) findViewById(R.id.tradesmen_phone);
        final ImageButton add_fav2 = (ImageButton) findViewById(R.id.fav_me2);

        main_pic = (SimpleDraweeView) findViewById(R.id.p_profile_pic);

        work_pic1 = (SimpleDraweeView) findViewById(R.id.p_job_1_pic);
        work_pic2 = (SimpleDraweeView) findViewById(R.id.p_job_2_pic);
        work_pic3 = (SimpleDraweeView) findViewById(R.id.p_job_3_pic);
        work_pic4 = (SimpleDraweeView) findViewById(R.id.p_job_4_pic);
        work_pic5 = (SimpleDraweeView) findViewById(R.id.p_job_5_pic);
        work_pic6 = (SimpleDraweeView) findViewById(R.id.p_job_6_pic);
        work_pic7 = (SimpleDraweeView) findViewById(R.id.p_job_7_pic);
        work_pic8 = (SimpleDraweeView) findViewById(R.id.p_job_8_pic);

        // Fills the profile panel. If one of these views is missing from the layout, the catch
        // skips every line after it, leaving the rest unset.
        try {
            ac_name.setText(tradesman_name);//                                       POPULATE TEXTVIEW
            ac_address.setText(tradesman_address);//                                    POPULATE TEXTVIEW
            ac_phone.setText(tradesman_phone);//                                      POPULATE TEXTVIEW
            skill.setText(tradesman_skill);//                                         POPULATE TEXTVIEW

            main_pic.setImageURI(main_photo);//   POPULATE IMAGEVIEW

            work_pic1.setImageURI(job_pic_1);//   POPULATE IMAGEVIEW
            work_pic2.setImageURI(job_pic_2);//   POPULATE IMAGEVIEW
            work_pic3.setImageURI(job_pic_3);//   POPULATE IMAGEVIEW
            work_pic4.setImageURI(job_pic_4);//   POPULATE IMAGEVIEW
            work_pic5.setImageURI(job_pic_5);//   POPULATE IMAGEVIEW
            work_pic6.setImageURI(job_pic_6);//   POPULATE IMAGEVIEW
            work_pic7.setImageURI(job_pic_7);//   POPULATE IMAGEVIEW
            work_pic8.setImageURI(job_pic_8);//   POPULATE IMAGEVIEW
        }catch(NullPointerException e){
        }

        //                                                                  CALL TILER
        ImageButton call_button = (ImageButton) findViewById(R.id.call_me);
        ImageButton sms_button = (ImageButton) findViewById(R.id.text_me);//  GO TO SMS PAGE
        final ImageButton add_fav = (ImageButton) findViewById(R.id.fav_me);//     FAVORITE TILER
        ImageButton add_rev = (ImageButton) findViewById(R.id.add_review);//   LEAVE A REVIEW
        // These look up the same eight ids as work_pic1 to work_pic8 above, so they refer to the
        // same views.
        SimpleDraweeView pic1 = (SimpleDraweeView) findViewById(R.id.p_job_1_pic);
        SimpleDraweeView pic2 = (SimpleDraweeView) findViewById(R.id.p_job_2_pic);
        SimpleDraweeView pic3 = (SimpleDraweeView) findViewById(R.id.p_job_3_pic);
        SimpleDraweeView pic4 = (SimpleDraweeView) findViewById(R.id.p_job_4_pic);
        SimpleDraweeView pic5 = (SimpleDraweeView) findViewById(R.id.p_job_5_pic);
        SimpleDraweeView pic6 = (SimpleDraweeView) findViewById(R.id.p_job_6_pic);
        SimpleDraweeView pic7 = (SimpleDraweeView) findViewById(R.id.p_job_7_pic);
        SimpleDraweeView pic8 = (SimpleDraweeView) findViewById(R.id.p_job_8_pic);

        //                                                                  SMS PAGE
        TextView text_to = (TextView) findViewById(R.id.sms_intro);
        // The SMS panel's heading names the tradesman. The number and message fields are filled or
        // read by the listeners below.
        text_to.setText("Send SMS to: " + tradesman_name);//                          TILER'S NAME
        EditText sms_num = (EditText) findViewById(R.id.sms_no);//          TILER'S NUMBER
        EditText sms_msg = (EditText) findViewById(R.id.msg_body);//        TEXT MESSAGE
        Button sms_send = (Button) findViewById(R.id.send_btn);//           SEND TEXT MESSAGE

        // Starts the asynchronous review load. Its answer arrives later on the main thread through
        // showJSON, after the rest of onCreate has run.
        getData();

        // Favorites are looked up by name alone, so any row whose user_name equals this
        // tradesman's name counts as a match.
        String Query = "SELECT * FROM TBL_FAVORITES WHERE user_name = ?";
        Cursor cursor = SQLiteDatabase.rawQuery(Query, new String[]{String.valueOf(tradesman_name)});//        DATABASE QUERY
        try {

            // A count above zero means the tradesman is already a favorite, so the add button is
            // hidden and the remove button shown. Zero leaves the layout's default buttons. The
            // cursor is closed in both branches.
            if (cursor.getCount() <= 0) {
                cursor.close();
            } else {

                cursor.close();
                add_fav.setVisibility(View.INVISIBLE);//                                    REMOVE ADD BUTTON
                add_fav2.setVisibility(View.VISIBLE);//                                     MAKE REMOVE BUTTON VISIBLE
                Log.e("DATABASE", " X ");//                     LOG POSITIVE QUERY
            }
        } catch (SQLiteException e) {
            Log.e("DATABASE", " SMH ");//                       LOG NEGATIVE QUERY
        }

        // Each null check lets the screen still load with a layout that omits that button.
        if(call_button != null) {
            call_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {

                        // Prepends 1876- to the stored number, so a stored 5551234 becomes
                        // tel:1876-5551234. ACTION_DIAL only opens the dialer with that number
                        // filled in; it does not place the call.
                        String pass_phone = "1876-" + tradesman_phone;
                        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pass_phone));
                        startActivity(call);//                  START PHONE CALL

                    } catch (NullPointerException | ActivityNotFoundException e) {
                        // Shown when no installed app handles the dial intent, or when the number
                        // is missing.
                        Toast.makeText(getApplicationContext(), "Unable to make call - Activity didn't start", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        if(sms_button != null) {
            sms_button.setOnClickListener(new View.OnClickListener() {//                         OPEN SMS INTENT

                @Override
                public void onClick(View v) {


                    try {

                        // The same prefix goes into both the visible number field and the sms:
                        // URI. The greeting is passed as the sms_body extra for the messaging app
                        // to prefill.
                        String pass_sms = tradesman_phone;
                        sms_num.setText("1876-" + pass_sms);//               POPULATE NUMBER FIELD
                        Intent sms_intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "1876-" + pass_sms, null));
                        sms_intent.putExtra("sms_body", "Hello " + tradesman_name + ", I am interested in your service as a Tiler.");//DEFAULT MESSAGE
                        startActivity(sms_intent);//                                         LAUNCH SMS ACTIVITY

                    } catch (NullPointerException | ActivityNotFoundException e) {

                        // Reached when no messaging app handles the intent or a value is missing;
                        // the screen stays as it was.
                        Toast.makeText(getApplicationContext(), "Unable to send SMS - SMS didn't send", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        if(add_fav != null) {
            add_fav.setOnClickListener(new View.OnClickListener() {//                            ADD FAV TILER
                @Override
                public void onClick(View v) {

                    try {


                        // Acts only while the add button is visible, so one tap cannot add the
                        // same favorite twice from this screen. A SQLiteException from
                        // addFavorites leaves both buttons unchanged.
                        if (add_fav.getVisibility() == View.VISIBLE) {

                            try {
                                fav_db_helper.addFavorites(tradesman_name, tradesman_phone, tradesman_skill, tradesman_address, SQLiteDatabase);
                                add_fav.setVisibility(View.INVISIBLE);//                        REMOVE FAV BUTTON
                                add_fav2.setVisibility(View.VISIBLE);//                         MAKE REMOVE FAV VISIBLE
                                Toast.makeText(getApplicationContext(), tradesman_name + " was added to your favorites ", Toast.LENGTH_SHORT).show();
                            } catch (SQLiteException e) {
                                Log.e("DATABASE", " DUPLICATED RECORD ");
                            }
                        }
                    } catch (NullPointerException e) {
                        Toast.makeText(getApplicationContext(), tradesman_name + " 3 ", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

        if(add_fav2 != null) {
            add_fav2.setOnClickListener(new View.OnClickListener() {//                            REMOVE FAVORITE
                @Override
                public void onClick(View v) {

                    try {
                        // Deletes by name and swaps the buttons back, with the same visibility
                        // guard as the add listener.
                        if (add_fav2.getVisibility() == View.VISIBLE) {

                            String name = tradesman_name;

                            fav_db_helper.delFavorite(name);
                            add_fav2.setVisibility(View.INVISIBLE);
                            add_fav.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), tradesman_name + " was removed from favorites ", Toast.LENGTH_SHORT).show();

                        }

                    } catch (NullPointerException e) {
                        Toast.makeText(getApplicationContext(), tradesman_name + " 3 ", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

        // Every job-picture listener follows the same steps for its own index. A tap on the
        // placeholder image does nothing; any other tap sets its trigger and opens pop_up10.
        if(work_pic1 != null) {
            work_pic1.setOnClickListener(new View.OnClickListener() {//                     RUNS IMAGE 1 PAGER

                @Override
                public void onClick(View v) {


                    // matches treats its argument as a regular expression over the whole string,
                    // where each dot matches any character.
                    String StringToUri = job_pic_1.toString();
                    if(StringToUri.matches("http://www.app-host.example/android_app/images/mask.png")){


                    }else{
                        // Setting all eight on each tap keeps at most one trigger true: the one
                        // for the image tapped last.
                        trigger1 = true;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;


                        Intent popup = new Intent(Profile10.this, pop_up10.class);
                        // If pop_up10 is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
                        // activities above it instead of stacking another copy on top.
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("IMG 1", "CLICKED");

                        Log.d("STRING", ""+StringToUri);

                    }

                }
            });

        }


        if(work_pic2 != null) {
            work_pic2.setOnClickListener(new View.OnClickListener() {//                     RUNS IMAGE 2 PAGER

                @Override
                public void onClick(View v) {


                    // Same flow as image 1, with the second job URI and trigger2.
                    String StringToUri = job_pic_2.toString();
                    if(StringToUri.matches("http://www.app-host.example/android_app/images/mask.png")){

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

                        Intent popup = new Intent(Profile10.this, pop_up10.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("IMG 2", "CLICKED");

                        Log.d("STRING", ""+StringToUri);

                    }

                }
            });

        }


        if(work_pic3 != null) {
            work_pic3.setOnClickListener(new View.OnClickListener() {//                     RUNS IMAGE 3 PAGER

                @Override
                public void onClick(View v) {


                    // Same flow as image 1, with the third job URI and trigger3.
                    String StringToUri = job_pic_3.toString();
                    if(StringToUri.matches("http://www.app-host.example/android_app/images/mask.png")){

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
                        Intent popup = new Intent(Profile10.this, pop_up10.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("IMG 3", "CLICKED");

                        Log.d("STRING", ""+StringToUri);

                    }

                }
            });

        }


        if(work_pic4 != null) {
            work_pic4.setOnClickListener(new View.OnClickListener() {//                     RUNS IMAGE 4 PAGER

                @Override
                public void onClick(View v) {


                    // Same flow as image 1, with the fourth job URI and trigger4; no click log is
                    // written on the non-placeholder path.
                    String StringToUri = job_pic_4.toString();
                    if(StringToUri.matches("http://www.app-host.example/android_app/images/mask.png")){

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

                        Intent popup = new Intent(Profile10.this, pop_up10.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);

                        Log.d("STRING", ""+StringToUri);

                    }

                }
            });

        }


        if(work_pic5 != null) {
            work_pic5.setOnClickListener(new View.OnClickListener() {//                     RUNS IMAGE 5 PAGER

                @Override
                public void onClick(View v) {


                    // Same flow as image 1, with the fifth job URI and trigger5.
                    String StringToUri = job_pic_5.toString();
                    if(StringToUri.matches("http://www.app-host.example/android_app/images/mask.png")){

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
                        Intent popup = new Intent(Profile10.this, pop_up10.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);

                        Log.d("STRING", ""+StringToUri);

                    }

                }
            });

        }


        if(work_pic6 != null) {
            work_pic6.setOnClickListener(new View.OnClickListener() {//                     RUNS IMAGE 6 PAGER

                @Override
                public void onClick(View v) {


                    // Same flow as image 1, with the sixth job URI and trigger6.
                    String StringToUri = job_pic_6.toString();
                    if(StringToUri.matches("http://www.app-host.example/android_app/images/mask.png")){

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

                        Intent popup = new Intent(Profile10.this, pop_up10.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);

                        Log.d("STRING", ""+StringToUri);

                    }

                }
            });

        }


        if(work_pic7 != null) {
            work_pic7.setOnClickListener(new View.OnClickListener() {//                     RUNS IMAGE 7 PAGER

                @Override
                public void onClick(View v) {


                    // Same flow as image 1, with the seventh job URI and trigger7.
                    String StringToUri = job_pic_7.toString();
                    if(StringToUri.matches("http://www.app-host.example/android_app/images/mask.png")){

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

                        Intent popup = new Intent(Profile10.this, pop_up10.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);

                        Log.d("STRING", ""+StringToUri);

                    }

                }
            });

        }


        if(work_pic8 != null) {
            work_pic8.setOnClickListener(new View.OnClickListener() {//                     RUNS IMAGE 8 PAGER

                @Override
                public void onClick(View v) {


                    // Same flow as image 1, with the eighth job URI and trigger8.
                    String StringToUri = job_pic_8.toString();
                    if(StringToUri.matches("http://www.app-host.example/android_app/images/mask.png")){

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


                        Intent popup = new Intent(Profile10.this, pop_up10.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);

                        Log.d("STRING", ""+StringToUri);

                    }

                }
            });

        }


        if(add_rev != null) {
            add_rev.setOnClickListener(new View.OnClickListener() {//                         GIVE A REVIEW
                @Override
                public void onClick(View v) {

                    // The token read in onCreate or at login picks the panel. With a token, the
                    // review form opens and the review field takes focus; without one, the
                    // Facebook login panel is shown instead.
                    if(accessToken != null) {

                        profilePage.setVisibility(View.GONE);
                        facebook.setVisibility(View.GONE);
                        rev.setVisibility(View.VISIBLE);
                        review.requestFocus();
                        Log.d("I CAN", "GIVE REVIEW");


                    }else if (accessToken == null){
                        Log.d("I CANT", "GIVE REVIEW");

                        profilePage.setVisibility(View.GONE);
                        sms.setVisibility(View.GONE);
                        facebook.setVisibility(View.VISIBLE);
                    }

                }
            });
        }


        if(sms_send != null) {
            sms_send.setOnClickListener(new View.OnClickListener() {//                          SEND TEXT MESSAGE TO TILER

                public void onClick(View v) {

                    try {

                        // An empty message keeps the SMS panel open and moves focus to the field.
                        // Nothing is sent in that case.
                        String text = String.valueOf(sms_msg.getText());
                        if (text.toString().isEmpty()) {
                            sms_msg.requestFocus();
                            Toast.makeText(getApplicationContext(), "Please enter the text message" + text, Toast.LENGTH_SHORT).show();
                        } else {

                            SmsManager smsManager = SmsManager.getDefault();
                            // Sends directly through SmsManager to the number as stored, without
                            // the 1876- prefix that the dial and SMS-intent paths add. No sent or
                            // delivery intents are passed, so no result is reported back.
                            smsManager.sendTextMessage(tradesman_phone, null, text, null, null);
                            Toast.makeText(getApplicationContext(), "SMS sent to: " + tradesman_name, Toast.LENGTH_SHORT).show();
                            // After sending, the field is cleared and the profile panel returns.
                            sms_msg.setText("");
                            sms.setVisibility(View.GONE);
                            profilePage.setVisibility(View.VISIBLE);

                        }
                    } catch (NullPointerException e) {
                        Toast.makeText(getApplicationContext(), "Unable to send SMS - SMS didn't send", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }


    }

    @Override
    protected void onDestroy() {
        // Closing the helper here ends the database handle opened in onCreate.
        super.onDestroy();
        fav_db_helper.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result, so the login button's callback receives the outcome of
        // the Facebook login screen.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Loads the reviews for trademenID from the server. An empty id only shows a toast and sends
     * nothing. Otherwise a progress dialog that cannot be cancelled covers the screen until the
     * response or the error arrives, and both paths dismiss it.
     */
    private void getData(){

        if (trademenID.equals("")) {

            Toast.makeText(this, "Please enter an id", Toast.LENGTH_LONG).show();

        }
        else {

            loading = ProgressDialog.show(this, "Please wait...", "Loading Reviews...", false, false);



            // Trims the id before adding it to the query string, so " 17 " gives
            // get_data.php?trademenID=17.
            String url = "http://www.app-host.example/android_app/get_data.php?trademenID=" + trademenID.toString().trim();

            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    loading.dismiss();


                    Log.d("VOLLEY",response);
                    Log.d("ID", trademenID);
                    showJSON(response);


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loading.dismiss();
                    // String.valueOf turns a null error message into the text "null" instead of
                    // throwing.
                    Toast.makeText(Profile10.this,String.valueOf(error.getMessage()),Toast.LENGTH_LONG).show();
                }
            });

            // A new queue is made for this one request and stopped once the request finishes, so
            // its threads do not outlive the load.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Expects an object with a result array whose rows hold rating, reviewer, info, date and
     * profileID strings. An empty array shows the no-reviews label and leaves the list empty.
     * Malformed JSON or a missing view also shows that label.
     */
    private void showJSON(String response){

        try{

            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            if (result.length() == 0) {
                no_rev.setVisibility(View.VISIBLE);
            }
            // These single-review views are looked up on each load; the list of reviews itself is
            // drawn by the adapter.
            fb_pic = (ImageView) findViewById(R.id.fb_pic);

            reviewer_pulled = (TextView) findViewById(R.id.reviewer_pulled);
            review_pulled = (TextView) findViewById(R.id.review_pulled);
            rate_review_pulled = (RatingBar) findViewById(R.id.rate_review_pulled);


            // Clearing first makes a repeat call replace the list contents rather than add to
            // them.
            images.clear();
            new_name.clear();
            new_info.clear();
            new_rate.clear();
            new_date.clear();


            for (int i=0; i<result.length(); i++){
                JSONObject jo = result.getJSONObject(i);
                // Each row's values land in the static fields first and then in the lists, so the
                // fields end up holding the last row.
                rating = jo.getString("rating");//                       RATING
                fb_name = jo.getString("reviewer");//                    REVIEWER NAME
                info = jo.getString("info");//                           REVIEW
                fb_date = jo.getString("date");//                        DATE OF REVIEW
                faceboodID = jo.getString("profileID");//                REVIEWER FB ID

                // Reviewer pictures use the same Graph URL scheme as the header, at large size,
                // keyed by each reviewer's profileID.
                Uri link = Uri.parse("https://graph.facebook.com/" + faceboodID + "/picture?type=large");
                Log.d("ID", "");


                images.add(link);
                    // The rating must be a decimal string such as "4.5", which becomes 4.5f in
                    // new_rate.
                    new_rate.add(Float.parseFloat(rating));
                    new_name.add(fb_name);
                    new_info.add(info);
                    new_date.add(fb_date);

                the_reviews = (ListView) findViewById(R.id.the_reviews);
                // The adapter is rebuilt from the growing lists on every pass, so after the last
                // row the list view shows every review in server order.
                myReviewList adapter = new myReviewList(this, images, new_rate, new_name, new_info, new_date);
                the_reviews.setAdapter(adapter);
                    the_reviews.setClickable(true);


            }

        } catch (JSONException e) {
            no_rev.setVisibility(View.VISIBLE);
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();

        }catch (NullPointerException n){
            // Reached when a view id is missing from the layout; the label is shown just as for
            // bad JSON.
            no_rev.setVisibility(View.VISIBLE);
            Log.d("BAD CODE", "NULL");
            n.printStackTrace();
        }
    }




    /**
     * Called from the layout with the tapped view. It gathers the review form and hands eight
     * strings to BackgroundTask in a fixed order: type, tradesman id, image id, profile id,
     * reviewer name, date, text and rating.
     */
    public void onSave(View v1) {          //                              SUBMIT A REVIEW

        String type = "review";

        // The pattern gives weekday and month abbreviations, the day without a leading zero, a
        // four-digit year and 24-hour time, in the device's default locale.
        DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm");
        String date = df.format(Calendar.getInstance().getTime());
        String str_reviwer = reviewer.getText().toString();
        String info = review.getText().toString();
        LinearLayout rev2 = (LinearLayout) findViewById(R.id.rev);
        // Both ids are the logged-in Facebook id, which showJSON later turns back into a picture
        // URL. It stays null if no login happened in this process.
        String imageID = fb_id;
        String profileID = fb_id;
        // getRating returns a float, so 3.5 stars gives "3.5" and a whole 4 gives "4.0".
        String rate = String.valueOf(ratingBar.getRating());


        Log.d("DATE", date);

        BackgroundTask backTask = new BackgroundTask(this);
        backTask.execute(type, trademenID, imageID, profileID, str_reviwer, date, info, rate);//   SEND REVIEW TO SERVER



        if(rev2 != null) {
            rev2.setVisibility(View.GONE);
        }
        review.setText("");

        // Restarting with the same intent runs onCreate again, which reloads the reviews from the
        // server and resets the panels.
        finish();
        startActivity(getIntent());

    }


    /**
     * Each onBack method is called from the layout with the tapped view, which it ignores. It
     * hides one panel and shows the profile panel.
     */
    public void onBack(View k){                                             //  GO BACK TO PROFILE PAGE

        LinearLayout sms = (LinearLayout) findViewById(R.id.sms);
        RelativeLayout profilePage = (RelativeLayout) findViewById(R.id.profile);

        sms.setVisibility(View.GONE);//                                      REMOVE SMS PAGE
        profilePage.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the review form, shows the profile panel, and sets is_connected to true.
     */
    public void onBack2(View k){//                                          GO BACK TO PROFILE PAGE FROM REVIEW TAB

        LinearLayout rev = (LinearLayout) findViewById(R.id.rev);
        RelativeLayout profilePage = (RelativeLayout) findViewById(R.id.profile);

        rev.setVisibility(View.GONE);//                                     REMOVE REVIEW PAGE
        profilePage.setVisibility(View.VISIBLE);
        is_connected = true;
    }

    /**
     * Hides the Facebook login panel that add_rev shows when there is no token.
     */
    public void onBack3(View k){//                                          GO BACK TO PROFILE PAGE FROM FB PAGE

        RelativeLayout fbPage = (RelativeLayout) findViewById(R.id.facebook);
        RelativeLayout profilePage = (RelativeLayout) findViewById(R.id.profile);


        fbPage.setVisibility(View.GONE);//                                   REMOVE FB PAGE
        profilePage.setVisibility(View.VISIBLE);//                            MAKE PROFILE PAGE VISIBLE
    }


    /**
     * Switches to the reviews tab only while the gallery tab is showing; if reviews already show,
     * nothing changes. The active tab's button takes colorPrimaryDark and the other takes
     * soft_orange.
     */
    public void go_toReviews(View g){                                //          EXPOSE REVIEWS TAB

        RelativeLayout reviewPage = (RelativeLayout) findViewById(R.id.reviews);
        RelativeLayout galleryPage = (RelativeLayout) findViewById(R.id.gallery);
        Button rbtn = (Button) findViewById(R.id.review_btn);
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
     * Mirror of go_toReviews: it acts only while the reviews tab is showing, then swaps the panels
     * and the button colors.
     */
    public void go_toJobs(View r){//                                //          EXPOSE JOBS TAB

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
     * Back first closes an open drawer. Otherwise super finishes this activity and the tilers
     * activity is started with CLEAR_TOP, so an existing tilers instance in the task is brought
     * forward instead of another being stacked.
     */
    @Override//                                                             CORRECT ACTIVITY STACK
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);

        } else {
            super.onBackPressed();

            Intent home = new Intent(this, tilers.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
    }

    /**
     * Inflates the main menu; onOptionsItemSelected below passes every item straight to the
     * default handling.
     */
    @Override//                                                             SETUP OPTION NAV MENU
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override//                                                             SETUP DRAWER ITEMS
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // nav_home is tested in its own if, apart from the else-if chain below. Item ids are
        // distinct, so only one branch runs for any item.
        if (id == R.id.nav_home) {
            Intent home = new Intent(this, MainActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
        // Starts the login activity without clearing the back stack, so back returns here.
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

        } else if(id == R.id.nav_listed){
            Intent listed = new Intent(this, ListedActivity.class);
            startActivity(listed);

        }else if(id == R.id.nav_contact){
            Intent contact = new Intent(this, ContactActivity.class);
            startActivity(contact);

        }else if (id == R.id.nav_rateApp) {
            // Tries the store app's market: URI first. If no app handles it,
            // ActivityNotFoundException leads to the same details page over http, opened by any
            // app that views web links.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }

        } else if(id == R.id.nav_share) {
            // The share text goes out through a chooser so the user picks the app; subject and
            // body are plain-text extras.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareSub = "Download Craft Locator Now!...Find Tradesmen in Jamaica";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
            String shareBody = "Download Craft Locator App Now!...Find Tradesmen in Jamaica: https://play.google.com/store/apps/details?id=com.quavorio.tf2";
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));



        }

        // The drawer closes after any item, including ids that matched no branch, and returning
        // true marks the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }//                                                                 END DRAWER ITEMS METHOD


}
