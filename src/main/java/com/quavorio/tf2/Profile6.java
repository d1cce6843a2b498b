/*
 * Shows one tradesman's profile screen. The profile comes from static fields of masons that the
 * previous screen set. From here the user can call or text the tradesman, save them as a
 * favourite, open job photos, and read or post reviews. onCreate wires everything: it starts the
 * image and Facebook libraries, fills the views, checks the local favourites table, then calls
 * getData. getData fetches reviews over Volley and hands the JSON to showJSON to fill the list.
 * Panels are switched by changing their visibility, not by starting activities. Public static
 * fields (trigger flags, fb_id, fb_name, trademenID) carry state that outlives the instance and is
 * visible to other classes.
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
 * Besides the screen itself, this activity is the drawer's item listener; onNavigationItemSelected
 * receives every drawer click and always closes the drawer afterwards.
 */
public class Profile6 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private ProgressDialog loading;
    public ImageView fb_pic;
    public static URL imgURL;
    public static Bitmap bitmap;
    public static HttpsURLConnection conn1;
    public TextView user;
    public SimpleDraweeView fb_pic_header;
    public LoginButton loginButton;
    /**
     * Read in onCreate and again on login success. The add_rev click tests this for null to choose
     * between the review form and the login panel, so it must be current before that click.
     */
    public static AccessToken accessToken;
    public TextView logintotext;
    /**
     * Inside onCreate a final local with the same name hides this field, so the call, SMS and
     * favourite handlers use the phone read from masons, never this empty value.
     */
    public static String tradesman_phone = "";
    public SimpleDraweeView main_pic, work_pic1, work_pic2, work_pic3, work_pic4, work_pic5, work_pic6, work_pic7, work_pic8;
    ListView the_reviews;
    EditText reviewer;
    TextView profID, imgID, no_rev, proPic;
    EditText review;
    RatingBar ratingBar;
    public CallbackManager mFacebookCallbackManager;
    public TextView skill, reviewer_pulled, review_pulled;
    public RatingBar rate_review_pulled;
    /**
     * Written only by sephone and setsms. The onClick handlers in onCreate declare locals named
     * pass_phone and pass_sms, which hide these fields inside those handlers.
     */
    public static String pass_phone = "";
    public static String pass_sms = "";
    public static Uri uri;
    public static Typeface mTypeface;
    private ProfileTracker fbTracker;
    public com.facebook.Profile fb_profile;
    public boolean is_connected;
    /**
     * Before each launch of pop_up6 from a job picture, exactly one of these is set true and the
     * other seven false, recording which picture (1 to 8) was clicked. Being static, the choice
     * stays set after this activity is left and until another picture is clicked.
     */
    public static Boolean trigger1 = false, trigger2 = false,
            trigger3 = false, trigger4 = false, trigger5 = false,
            trigger6 = false, trigger7 = false, trigger8 = false;
    /**
     * showJSON's loop overwrites these once per review, so after parsing they hold the values of
     * the last review in the response.
     */
    public static String rating = "", info = "", fb_date = "";
    public static String email = "";

    public void sephone(String phone) {
        pass_phone = phone;
    }

    public void setsms(String sms) {
        pass_sms = sms;
    }

    Context context = this;
    /**
     * Created in onCreate. foto is its writable database, used for the favourites lookup and
     * addFavorites, and left open until onDestroy closes the helper.
     */
    fav_db_helper fed_help;
    SQLiteDatabase foto;


    private String tradesman_name;
    String tradesman_address;
    /**
     * Copied from masons.tradesmanIDStr in onCreate before getData runs. getData builds the review
     * URL from it and onSave sends it with each new review; an empty value makes getData skip the
     * request.
     */
    public static String trademenID = "";
    public final String trademanID = "";
    ArrayList<String> reviewList = new ArrayList<String>();
    /**
     * These five lists run in parallel: index i in each describes the same review. showJSON clears
     * and refills them together and passes all five to myReviewList, so their order must stay
     * matched.
     */
    public ArrayList<Uri> images = new ArrayList<Uri>();
    public ArrayList<String> new_name = new ArrayList<String>();
    public ArrayList<String> new_info = new ArrayList<String>();
    public ArrayList<Float> new_rate = new ArrayList<Float>();
    public ArrayList<String> new_date = new ArrayList<String>();

   /**
    * fb_id is set from the access token or the login profile and is sent by onSave as both image
    * and profile ID. faceboodID holds each parsed review's profileID while showJSON builds picture
    * URIs.
    */
   public static String fb_id, faceboodID, fb_picture, fb_name_header;
   /**
    * Set to the signed-in user's name by the login code, but showJSON also writes each reviewer's
    * name here, so its value depends on which ran last.
    */
   public static String fb_name = "";

    /**
     * Builds the whole screen in a fixed order: libraries, layout, login wiring, profile data,
     * favourites state, then all click handlers. getData is started partway through, and its reply
     * arrives later on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco has to be initialised before setContentView inflates the SimpleDraweeViews in the
        // layout, and the Facebook SDK before the LoginButton is inflated.
        Fresco.initialize(this);
        //Facebook Section
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        // onActivityResult forwards login results to this manager, and registerCallback below
        // attaches the login callback to it. Without both, onSuccess is never called.
        mFacebookCallbackManager = CallbackManager.Factory.create();
        accessToken = AccessToken.getCurrentAccessToken();
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // Navigation
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Header view 0 of the drawer holds the signed-in user's name and picture, which both
        // login paths below fill in.
        View header = navigationView.getHeaderView(0);
        user = (TextView) header.findViewById(R.id.person_name);
        fb_pic_header = (SimpleDraweeView) header.findViewById(R.id.fb_pic_header);
        loginButton = (LoginButton) findViewById(R.id.login_button);
        fed_help = new fav_db_helper(context);
        foto = fed_help.getWritableDatabase();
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
        Button sbutton = (Button) findViewById(R.id.send_review);
        Button back = (Button) findViewById(R.id.back_btn);
        Button back2 = (Button) findViewById(R.id.back_btn2);
        Button btn_reviews = (Button) findViewById(R.id.review_btn);
        Button btn_jobs = (Button) findViewById(R.id.jobs_btn);
        fb_profile = com.facebook.Profile.getCurrentProfile();
        skill = (TextView) findViewById(R.id.tradesmen_skill);
        trademenID = masons.tradesmanIDStr;
        // These final locals hide the fields with the same names. The click listeners capture
        // them, so every handler sees the tradesman as read from masons when onCreate ran.
        final String tradesman_name = masons.trade_fnameStr, tradesman_address = masons.trade_addressStr, tradesman_phone = masons.trade_phoneStr, tradesman_skill = masons.trade_skillStr;
        final Uri main_photo = masons.tradesmen_pic, job_pic_1 = masons.job_1, job_pic_2 = masons.job_2, job_pic_3 = masons.job_3,
                job_pic_4 = masons.job_4, job_pic_5 = masons.job_5, job_pic_6 = masons.job_6, job_pic_7 = masons.job_7, job_pic_8 = masons.job_8;
        Typeface MyTypeface = Typeface.createFromAsset(getAssets(), "fonts/list_font2.ttf");
        TextView my_name = (TextView) findViewById(R.id.tradesmen_name);
        my_name.setTypeface(MyTypeface);
        //Login Results

        //Facebook Section
        try {
            loginButton.registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    loginButton.setReadPermissions("public_profile");
                    accessToken = AccessToken.getCurrentAccessToken();
                    try {
                        if (accessToken != null) {
                            Log.d("PROFILE", "SUCCESS");
                            // Right after login getCurrentProfile can still return null. The
                            // NullPointerException from getId then sends control to the catch
                            // below.
                            fb_profile = com.facebook.Profile.getCurrentProfile();
                            fb_id = fb_profile.getId();
                            fb_name = fb_profile.getName();
                            user.setText(fb_name);
                            // The drawer header uses the small picture here, while the
                            // returning-user path below asks for the large one.
                            uri = Uri.parse("https://graph.facebook.com/" + fb_id + "/picture?type=small");
                            fb_pic_header.setImageURI(uri);
                            // Hiding the profile, SMS and login panels and showing the review form
                            // makes a successful login land directly on writing a review.
                            profilePage.setVisibility(View.GONE);
                            sms.setVisibility(View.GONE);
                            facebook.setVisibility(View.GONE);
                            rev.setVisibility(View.VISIBLE);
                        }
                    } catch (NullPointerException e) {
                        // the profile can arrive after the login answer: finish the login when it does
                        fbTracker = new ProfileTracker() {
                            @Override
                            protected void onCurrentProfileChanged(com.facebook.Profile oldProfile, com.facebook.Profile currentProfile) {
                                // Tracking stops before onSuccess is re-entered, so this tracker
                                // acts once; the second pass reads the profile that has now
                                // arrived.
                                fbTracker.stopTracking();
                                onSuccess(loginResult);
                            }
                        };
                    }

                }

                @Override
                public void onCancel() {
                    // Cancelling login restarts this activity with its original intent, so the
                    // screen comes back on the profile panel.
                    finish();
                    startActivity(getIntent());
                }

                @Override
                public void onError(FacebookException e) {
                    Log.d(Profile.class.getCanonicalName(), e.getMessage());
                }

            });

        } catch (NullPointerException e) {
            Log.d("SHIT", "SHIT");
        }
        try {
            // Restores the state of a user who signed in earlier: it fills the reviewer field and
            // the drawer header. If a profile exists but accessToken is null, getUserId throws and
            // only the log line in the catch runs.
            if (fb_profile != null) {
                Log.d("AC", "Logged In");
                fb_id = accessToken.getUserId();
                fb_name = fb_profile.getName();
                reviewer.setText(fb_name);
                user.setText(fb_name);
                uri = Uri.parse("https://graph.facebook.com/" + fb_id + "/picture?type=large");
                fb_pic_header.setImageURI(uri);
                Log.d("AC", "" + fb_id);
                Log.d("AC", "" + fb_name);
            }
        } catch (NullPointerException e) {
            Log.d("AC", "LOGGED OUT");
        }
        //Creating e_fields
        final TextView ac_name = (TextView) findViewById(R.id.tradesmen_name);
        final TextView ac_address = (TextView) findViewById(R.id.tradesmen_address);
        final TextView ac_phone = (TextView) findViewById(R.id.tradesmen_phone);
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

        //Get Passed Values
        try {
            // The first null view throws and skips every later assignment in this block without
            // any message.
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
        } catch (NullPointerException e) {
        }

        final ImageButton call_button = (ImageButton) findViewById(R.id.call_me);
        final ImageButton sms_button = (ImageButton) findViewById(R.id.text_me);
        final ImageButton add_fav = (ImageButton) findViewById(R.id.fav_me);
        final ImageButton add_rev = (ImageButton) findViewById(R.id.add_review);
        // These look up the same view IDs as work_pic1 to work_pic8 above, so they are the same
        // views under other names.
        final SimpleDraweeView works = (SimpleDraweeView) findViewById(R.id.p_job_1_pic);
        final SimpleDraweeView works2 = (SimpleDraweeView) findViewById(R.id.p_job_2_pic);
        final SimpleDraweeView works3 = (SimpleDraweeView) findViewById(R.id.p_job_3_pic);
        final SimpleDraweeView works4 = (SimpleDraweeView) findViewById(R.id.p_job_4_pic);
        final SimpleDraweeView works5 = (SimpleDraweeView) findViewById(R.id.p_job_5_pic);
        final SimpleDraweeView works6 = (SimpleDraweeView) findViewById(R.id.p_job_6_pic);
        final SimpleDraweeView works7 = (SimpleDraweeView) findViewById(R.id.p_job_7_pic);
        final SimpleDraweeView works8 = (SimpleDraweeView) findViewById(R.id.p_job_8_pic);
        final TextView text_to = (TextView) findViewById(R.id.sms_intro);
        // An unset name shows as the text "null" here, because string concatenation turns null
        // into that text.
        text_to.setText("Send SMS to: " + tradesman_name);
        final EditText sms_num = (EditText) findViewById(R.id.sms_no);
        final EditText sms_msg = (EditText) findViewById(R.id.msg_body);
        final Button sms_send = (Button) findViewById(R.id.send_btn);

        // Starts the review fetch without waiting. The favourites check and all click wiring below
        // run before any reply arrives.
        getData();
        // Check if already in Fav
        String Query = "SELECT * FROM TBL_FAVORITES WHERE user_name = ?";
        // Favourites are keyed only by the tradesman's name. String.valueOf turns a null name into
        // the text "null", which is then what gets searched.
        final Cursor cursor = foto.rawQuery(Query, new String[]{String.valueOf(tradesman_name)});
try {
    // add_fav and add_fav2 form a toggle, and which one is visible shows whether the tradesman is
    // already saved. A matching row makes add_fav2 the visible one. The cursor is closed on both
    // branches before any view changes.
    if (cursor.getCount() <= 0) {
        cursor.close();
    } else{
        cursor.close();
        add_fav.setVisibility(View.INVISIBLE);
        add_fav2.setVisibility(View.VISIBLE);
        Log.e("DATABASE", " X ");
    }
}catch (SQLiteException sq){
    Log.e("DATABASE", " SMH ");
}

        if (call_button != null) {
            call_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The number gets the fixed "1876-" prefix. ACTION_DIAL only opens the
                        // dialer with the number filled in, so no call is placed without the user.
                        // A missing dialer lands in the catch as ActivityNotFoundException.
                        String pass_phone = "1876-" + tradesman_phone;
                        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pass_phone));
                        startActivity(call);
                    } catch (NullPointerException | ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "Unable to make call - Activity didn't start", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        if (sms_button != null) {
            sms_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // This hands the message to a messaging app through an sms: URI with a
                        // ready-made body, and also writes the same prefixed number into sms_num.
                        String pass_sms = tradesman_phone;
                        sms_num.setText("1876-" + pass_sms);
                        Intent sms_intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "1876-" + pass_sms, null));
                        sms_intent.putExtra("sms_body", "Hello " + tradesman_name + ", I am interested in your service as a Mason.");
                        startActivity(sms_intent);
                    } catch (NullPointerException | ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "Unable to send SMS - SMS didn't send", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        if (add_fav != null) {
            add_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {   if (add_fav.getVisibility() == v.VISIBLE){
                        try {
                            fed_help.addFavorites(tradesman_name, tradesman_phone, tradesman_skill, tradesman_address, foto);
                            add_fav.setVisibility(v.INVISIBLE);
                            add_fav2.setVisibility(v.VISIBLE);
                            Toast.makeText(getApplicationContext(), tradesman_name + " was added to your favorites ", Toast.LENGTH_SHORT).show();

                        } catch (SQLiteException sq){
                            Log.e("DATABASE", " DUPLICATED RECORD ");
                        }
                    }

                    }catch (NullPointerException en){
                        Toast.makeText(getApplicationContext(), tradesman_name + " 3 ", Toast.LENGTH_SHORT).show();
                }
                }
            });
        }

        if (add_fav2 != null) {
            add_fav2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {   if (add_fav2.getVisibility() == v.VISIBLE){

                     // Deletion is by name only, the same key the lookup in onCreate uses, so
                     // every row stored under this name is affected alike.
                     String name = tradesman_name;
                       fed_help.delFavorite(name);
                        add_fav2.setVisibility(v.INVISIBLE);
                        add_fav.setVisibility(v.VISIBLE);
                        Toast.makeText(getApplicationContext(), tradesman_name + " was removed from favorites ", Toast.LENGTH_SHORT).show();

                    }
                    }catch (NullPointerException en){
                        Toast.makeText(getApplicationContext(), tradesman_name + " 3 ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        //Yes or No to Pop
        if (work_pic1 != null) {
            work_pic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A picture whose URI text matches the fixed mask.png address opens nothing.
                    // Any other URI sets trigger1 alone and opens pop_up6.
                    String StringToUri = job_pic_1.toString();
                    if (StringToUri.matches("http://www.sample-host.example/android_app/images/mask.png") == true) {
                    } else {
                        trigger1 = true;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;
                        Intent popup = new Intent(Profile6.this, pop_up6.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if pop_up6 is already in this task, the
                        // activities above it are closed, so taps do not pile up copies.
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
                    if (StringToUri.matches("http://www.sample-host.example/android_app/images/mask.png") == true) {
                        Log.d("IMG 2 BLANK", "CLICKED");
                    } else {
                        // Same rule as picture 1, except only trigger2 ends up true.
                        trigger1 = false;
                        trigger2 = true;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;
                        Intent popup = new Intent(Profile6.this, pop_up6.class);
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
                    if (StringToUri.matches("http://www.sample-host.example/android_app/images/mask.png") == true) {
                        Log.d("IMG 3 BLANK", "CLICKED");
                    } else {
                        // Same rule again, leaving only trigger3 true.
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = true;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;
                        Intent popup = new Intent(Profile6.this, pop_up6.class);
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
                    if (StringToUri.matches("http://www.sample-host.example/android_app/images/mask.png") == true) {
                        Log.d("IMG 4 BLANK", "CLICKED");
                    } else {
                        // Only trigger4 ends up true; unlike the earlier pictures, no click log is
                        // written before the launch.
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = true;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;
                        Intent popup = new Intent(Profile6.this, pop_up6.class);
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
                    if (StringToUri.matches("http://www.sample-host.example/android_app/images/mask.png") == true) {
                        Log.d("IMG 5 BLANK", "CLICKED");
                    } else {
                        // Only trigger5 ends up true before pop_up6 opens.
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = true;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = false;
                        Intent popup = new Intent(Profile6.this, pop_up6.class);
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
                    if (StringToUri.matches("http://www.sample-host.example/android_app/images/mask.png") == true) {
                        Log.d("IMG 6 BLANK", "CLICKED");
                    } else {
                        // Only trigger6 ends up true before pop_up6 opens.
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = true;
                        trigger7 = false;
                        trigger8 = false;
                        Intent popup = new Intent(Profile6.this, pop_up6.class);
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
                    if (StringToUri.matches("http://www.sample-host.example/android_app/images/mask.png") == true) {
                        Log.d("IMG 7 BLANK", "CLICKED");
                    } else {
                        // Only trigger7 ends up true before pop_up6 opens.
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = true;
                        trigger8 = false;
                        Intent popup = new Intent(Profile6.this, pop_up6.class);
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
                    if (StringToUri.matches("http://www.sample-host.example/android_app/images/mask.png") == true) {
                        Log.d("IMG 8 BLANK", "CLICKED");
                    } else {
                        // Only trigger8 ends up true, the last of the eight flags.
                        trigger1 = false;
                        trigger2 = false;
                        trigger3 = false;
                        trigger4 = false;
                        trigger5 = false;
                        trigger6 = false;
                        trigger7 = false;
                        trigger8 = true;
                        Intent popup = new Intent(Profile6.this, pop_up6.class);
                        popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(popup);
                        Log.d("STRING", "" + StringToUri);
                    }
                }
            });
        }
        //Facebook Sign In
        if (add_rev != null) {
            add_rev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A token leads straight to the review form, with focus on the text box.
                    // Without one, the profile and SMS panels are hidden and the login panel is
                    // shown. The token branch leaves the SMS panel's visibility untouched.
                    if (accessToken != null) {
                        profilePage.setVisibility(View.GONE);
                        facebook.setVisibility(View.GONE);
                        rev.setVisibility(View.VISIBLE);
                        review.requestFocus();
                        Log.d("I CAN", "GIVE REVIEW");
                    } else if (accessToken == null) {
                        Log.d("I CANT", "GIVE REVIEW");
                        profilePage.setVisibility(View.GONE);
                        sms.setVisibility(View.GONE);
                        facebook.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        if (sms_send != null) {
            sms_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   try
                   {
                       String text = String.valueOf(sms_msg.getText());
                       // An empty message keeps the panel open and moves focus back to the text
                       // box. The toast appends the message text, which is empty at this point.
                       if (text.toString().isEmpty()) {
                           sms_msg.requestFocus();
                           Toast.makeText(getApplicationContext(), "Please enter the text message" + text, Toast.LENGTH_SHORT).show();
                       } else {

                           // SmsManager sends from this app itself. It uses tradesman_phone
                           // without the "1876-" prefix that the dial and SMS-app buttons add. No
                           // sent or delivery intents are passed, so the toast means only that the
                           // call returned.
                           SmsManager sm = SmsManager.getDefault();
                           sm.sendTextMessage(tradesman_phone, null, text, null, null);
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
    } // onCreate

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the helper also closes foto, the database it handed out in onCreate.
        fed_help.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login result comes back to the activity, so forwarding it to the callback manager is
        // what makes the LoginButton callback in onCreate run.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This is the Review or Comment section
     */

    private void getData() {
        // An empty ID shows a toast and sends no request, so the progress dialog never appears and
        // the list stays empty.
        String id = trademenID;
        if (id.equals("")) {
            Toast.makeText(this, "Please enter an id", Toast.LENGTH_LONG).show();
        } else {
            //This is where the api gets called
            loading = ProgressDialog.show(this, "Please wait...", "Loading Reviews...", false, false);
            // The ID is trimmed before it is appended. For example, an ID of " 42 " gives
            // Connect.DATA_URL followed by "42".
            String url = Connect.DATA_URL + trademenID.toString().trim();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    loading.dismiss();
                    Log.d("VOLLEY", response);
                    Log.d("ID", "" + trademenID);
                    showJSON(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loading.dismiss();
                    // A VolleyError can carry a null message; String.valueOf shows that as the
                    // text "null" and does not throw.
                    Toast.makeText(Profile6.this, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(this);
            // The queue stops itself once its single request finishes, so each getData call builds
            // its own queue and leaves no worker threads behind.
            requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
            requestQueue.add(stringRequest);
        }
    }


    //Parses the reviews and loads them into the list
    private void showJSON(String response) {
        try {
            // The reply is expected to be an object whose "result" key holds an array of review
            // objects. A missing key or malformed text throws JSONException.
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            // An empty array shows the no-reviews text. The loop then runs zero times, so no
            // adapter is set.
            if (result.length() == 0) {
                no_rev.setVisibility(View.VISIBLE);
            }
            fb_pic = (ImageView) findViewById(R.id.fb_pic);
            reviewer_pulled = (TextView) findViewById(R.id.reviewer_pulled);
            review_pulled = (TextView) findViewById(R.id.review_pulled);
            rate_review_pulled = (RatingBar) findViewById(R.id.rate_review_pulled);
            // The lists are cleared first so a repeat call replaces the earlier reviews instead of
            // adding to them.
            images.clear();
            new_name.clear();
            new_info.clear();
            new_rate.clear();
            new_date.clear();

            for (int i = 0; i < result.length(); i++) {
                JSONObject jo = result.getJSONObject(i);
                // Each review must have rating, reviewer, info, date and profileID keys. The
                // rating text is later parsed as a float, so "4.5" becomes 4.5f.
                rating = jo.getString("rating");
                fb_name = jo.getString("reviewer");
                info = jo.getString("info");
                fb_date = jo.getString("date");
                faceboodID = jo.getString("profileID");
                Uri uri = Uri.parse("https://graph.facebook.com/" + faceboodID + "/picture?type=large");
                Log.d("ID", "");
                images.add(uri);
                new_rate.add(Float.parseFloat(rating));
                new_name.add(fb_name);
                new_info.add(info);
                new_date.add(fb_date);

                //Referencing list view of form
                the_reviews = (ListView) findViewById(R.id.the_reviews);
                // A new adapter is made on every pass, so n reviews build n adapters. The one from
                // the last pass shows all n rows.
                myReviewList adapter = new myReviewList(this, images, new_rate, new_name, new_info, new_date);
                the_reviews.setAdapter(adapter);
                the_reviews.setClickable(true);
            }
        } catch (JSONException e) {
            // Any parse failure, or a null view, shows the no-reviews text. Rows already parsed
            // before the failure remain in the lists.
            no_rev.setVisibility(View.VISIBLE);
            Log.d("BAD CODE", "BAD CODE");
            e.printStackTrace();
        } catch (NullPointerException n) {
            no_rev.setVisibility(View.VISIBLE);
            Log.d("BAD CODE", "NULL");
            n.printStackTrace();
        }
    }

    // saving new Review
    public void onSave(View view) {
        String type = "review";
        // The pattern gives the weekday, day, month abbreviation, year and 24-hour time.
        // SimpleDateFormat takes the day and month names from the device's default locale.
        DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm");
        String date = df.format(Calendar.getInstance().getTime());
        String str_reviwer = reviewer.getText().toString();
        String info = review.getText().toString();
        final LinearLayout rev2 = (LinearLayout) findViewById(R.id.rev);
        // Both IDs come from fb_id, so they are equal, and they are null if no login has set
        // fb_id.
        String imageID = fb_id;
        String profileID = fb_id;
        // The stars are sent as a float string; for example, three and a half stars gives "3.5".
        String rate = String.valueOf(ratingBar.getRating());

        Log.d("DATE", date);
        BackgroundTask backTask = new BackgroundTask(this);
        // execute passes the eight strings to the task as one array in this exact order, with the
        // type "review" first. Reordering them changes which value lands in which position.
        backTask.execute(type, trademenID, imageID, profileID, str_reviwer, date, info, rate);
        if (rev2 != null) {
            rev2.setVisibility(View.GONE);
        }
        review.setText("");
        // The activity is finished and restarted after the task is started, so onCreate runs again
        // and getData reloads the review list.
        finish();
        startActivity(getIntent());
    }

    //Back button onclick event (SMS)
    public void onBack(View view) {
        // Closes the SMS panel and shows the profile; the message text is left as typed.
        final LinearLayout sms = (LinearLayout) findViewById(R.id.sms);
        final RelativeLayout profilePage = (RelativeLayout) findViewById(R.id.profile);
        sms.setVisibility(View.GONE);
        profilePage.setVisibility(View.VISIBLE);
    }

    //Back button onclick event (Send Review)
    public void onBack2(View view) {
        // Closes the review form without sending and shows the profile.
        final LinearLayout rev = (LinearLayout) findViewById(R.id.rev);
        final RelativeLayout profilePage = (RelativeLayout) findViewById(R.id.profile);
        rev.setVisibility(View.GONE);
        profilePage.setVisibility(View.VISIBLE);
        is_connected = true;
    }

    //Back button onclick event (Facebook login)
    public void onBack3(View view) {
        // Closes the login panel without logging in and shows the profile.
        final RelativeLayout fbPage = (RelativeLayout) findViewById(R.id.facebook);
        final RelativeLayout profilePage = (RelativeLayout) findViewById(R.id.profile);
        fbPage.setVisibility(View.GONE);
        profilePage.setVisibility(View.VISIBLE);
    }


    public void go_toReviews(View view) {
        RelativeLayout reviewPage = (RelativeLayout) findViewById(R.id.reviews);
        RelativeLayout galleryPage = (RelativeLayout) findViewById(R.id.gallery);
        final Button rbtn = (Button) findViewById(R.id.review_btn);
        final Button jbtn = (Button) findViewById(R.id.jobs_btn);
        // Switches from the gallery tab to the reviews tab. The active tab's button gets
        // colorPrimaryDark and the other gets soft_orange; when reviews are already showing,
        // nothing changes.
        if (galleryPage.getVisibility() == View.VISIBLE) {
            galleryPage.setVisibility(View.GONE);
            reviewPage.setVisibility(View.VISIBLE);
            jbtn.setBackgroundColor(getResources().getColor(R.color.soft_orange));
            rbtn.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (reviewPage.getVisibility() == View.VISIBLE) {

        }
    }

    public void go_toJobs(View view) {
        RelativeLayout reviewPage = (RelativeLayout) findViewById(R.id.reviews);
        RelativeLayout galleryPage = (RelativeLayout) findViewById(R.id.gallery);
        final Button jbtn = (Button) findViewById(R.id.jobs_btn);
        final Button rbtn = (Button) findViewById(R.id.review_btn);
        // The mirror of go_toReviews: it switches from reviews to the gallery, swaps the button
        // colours, and does nothing if the gallery already shows.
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
        // An open drawer is closed first, and the screen stays as it is.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // super finishes this activity; masons is then started with FLAG_ACTIVITY_CLEAR_TOP,
            // which closes any activities above an existing masons in this task.
            super.onBackPressed();
            Intent home = new Intent(Profile6.this, masons.class);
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

        // The item ID is read but not checked, so every item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    //Linking the rest of the activities in the app
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // This is a separate if, not part of the else-if chain below. nav_home matches none of the
        // later IDs, so only MainActivity starts for it.
        if (id == R.id.nav_home) {
            Intent home = new Intent(Profile6.this, MainActivity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
        if (id == R.id.nav_pin) {
            Intent pin = new Intent(Profile6.this, login.class);
            startActivity(pin);
        } else if (id == R.id.nav_about) {
            Intent about = new Intent(Profile6.this, AboutActivity.class);
            startActivity(about);
        } else if (id == R.id.nav_fav) {
            Intent fav = new Intent(Profile6.this, FavoritesActivity.class);
            startActivity(fav);
        } else if (id == R.id.nav_disc) {

            Intent disc = new Intent(Profile6.this, DisclaimerActivity.class);
            startActivity(disc);
        } else if (id == R.id.nav_listed) {

            Intent listed = new Intent(Profile6.this, ListedActivity.class);
            startActivity(listed);
        } else if (id == R.id.nav_contact) {

            Intent contact = new Intent(Profile6.this, ContactActivity.class);
            startActivity(contact);
        } else if (id == R.id.nav_rateApp) {
            //rate app

            try {
                // The market: scheme opens a store app if one is installed. Otherwise
                // ActivityNotFoundException sends the same package ID to the store's web address.
                Uri uri2 = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }


        } else if (id == R.id.nav_share) {
            //sharing to other apps
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // Plain-text sharing lets any app that accepts text/plain appear in the chooser, with
            // the subject and body filled in.
            sharingIntent.setType("text/plain");
            String shareBodyText = "Download Tradesmen Factory App Now!...Find Tradesmen in Jamaica: https://play.google.com/store/apps/details?id=com.quavorio.tf2";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Download Tradesmen Factory Now!...Find Tradesmen in Jamaica");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));

        }

        // The drawer closes after every item, even unknown IDs, and returning true marks the item
        // as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


}
