/*
 * Shows the home screen: a navigation drawer, a list of thirteen trade categories that each open
 * their own screen, a rotating advert panel, and the signed-in Facebook user's name and picture in
 * the drawer header. onCreate first initialises Fresco and the Facebook SDK. It then wires the
 * toolbar, drawer and category list, reads the current Facebook profile, logs the signing key
 * hashes and finally calls getAdverts. getAdverts fetches JSON with Volley and hands the body to
 * showAdverts, which fills seven parallel lists and gives them to the flipper's adapter. Several
 * values are static, so they outlast one instance of the screen; pos, for example, restores the
 * list selection when the screen is created again.
 */
package com.quavorio.tf2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterViewFlipper;
import android.widget.ListView;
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
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public CallbackManager mFacebookCallbackManager;
    public static Uri uri;
    public SimpleDraweeView pic;
    public TextView user;
    /**
     * Set in onCreate only when a Facebook profile is present; being static, they keep the last
     * signed-in values across instances of this screen.
     */
    public static String fb_id, fb_name;
    public SimpleDraweeView fb_pic_header;
    public static AccessToken accessToken=null;
    public AdapterViewFlipper advert_flip=null;
    /**
     * Used as the loop index in showAdverts, so after a full parse it equals the number of
     * adverts. The click listener's parameter of the same name shadows it inside onItemClick.
     */
    public static int position=0;
    /**
     * Index of the last tapped category. The list click listener writes it and onCreate reads it
     * back through setSelection; it is static so a new instance scrolls to the same place.
     */
    public static int pos=0;
    public TextView addrTxt,webTxt;
    public TextView phoneTxt,offerTxt,companyTxt,cats;
    public String test="KMT";

    /**
     * Order matters: the click listener maps each index to a screen by number, and images is
     * matched to this array by index, so inserting an entry means shifting both.
     */
    String[] categories={"Ac Technicians","Architects","Carpenters","Contractors","Dry Wall",
                            "Electricians","Masons", "Mechanics", "Painters", "Plumbers","Tilers","Welders","Other"};

    int[] images={R.drawable.ic_ac, R.drawable.ic_arc,R.drawable.ic_carp, R.drawable.ic_other, R.drawable.ic_drywall,
                    R.drawable.ic_elec,R.drawable.ic_mason, R.drawable.ic_mech, R.drawable.ic_paint, R.drawable.ic_plum,
                    R.drawable.ic_tile,R.drawable.ic_weld,R.drawable.ic_other2};//Category images, one per entry in categories


    /**
     * Scratch values for the advert currently being parsed in showAdverts; after the loop they
     * hold the last advert's fields.
     */
    public static Uri logo, advert;
    public static String companyStr="",offerStr="",addrStr="",phoneStr="", webStr="";
    public SimpleDraweeView logo_pic;
    public SimpleDraweeView ads_pic;

    /**
     * Parallel lists: index i in each one describes the same advert, and all seven go to one
     * adapter together, so they must be cleared and added to together.
     */
    public ArrayList<Uri> logoArr=new ArrayList<>();
    public ArrayList<Uri>advertArr=new ArrayList<>();
    public ArrayList<String>companyArr=new ArrayList<>();
    public ArrayList<String>offerArr=new ArrayList<>();
    public ArrayList<String>addrArr=new ArrayList<>();
    public ArrayList<String>phoneArr=new ArrayList<>();
    public ArrayList<String>webArr=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Fresco has to be initialised before setContentView inflates a layout containing
        // SimpleDraweeView widgets. Any exception in this block is caught, so the layout is still
        // set afterwards.
        try {
            super.onCreate(savedInstanceState);
            Fresco.initialize(this);
            FacebookSdk.sdkInitialize(getApplicationContext());
            FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        }catch (Exception e) {
        }
        setContentView(R.layout.activity_main);
        mFacebookCallbackManager = CallbackManager.Factory.create();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's home button to the drawer; syncState makes its icon match
        // whether the drawer is currently open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks Home as the selected drawer item when the screen opens.
        navigationView.setCheckedItem(R.id.nav_home);

        // The header is a separate view inside the NavigationView, so its name and picture widgets
        // must be looked up through it rather than through the activity.
        View header = navigationView.getHeaderView(0);
        user=(TextView)header.findViewById(R.id.person_name);
        fb_pic_header = (SimpleDraweeView) header.findViewById(R.id.fb_pic_header);

        advert_flip=(AdapterViewFlipper)findViewById(R.id.viewFlipper);

        //Get Categories using ListView
        ListView lv = (ListView) findViewById(R.id.list);
        lv.setAdapter(new myList(this,categories,images));
        // Scrolls to the category last tapped, taken from the static pos.
        lv.setSelection(pos);
        lv.setClickable(true);

        try{
            // The toolbar's title is one of its TextView children, and each TextView found gets
            // the font from assets, which is loaded again for every match. A missing asset or any
            // other failure is caught, so the screen still loads with the default font.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View view = toolbar.getChildAt(i);
                if (view instanceof  TextView) {
                    TextView txtView = (TextView) view;
                    Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/header_font.ttf");
                    txtView.setTypeface(myCustomFont);
                }
            }
        }catch (Exception e){
        }

        //Test for if a user is logged in or not
        com.facebook.Profile fb_profile = com.facebook.Profile.getCurrentProfile();
        // With a profile, the id comes from the token and the name from the profile. Without a
        // profile, calling getToken on a null token throws, and the catch below is how the
        // logged-out case is detected. A null token alongside a profile also ends in that catch.
        accessToken = AccessToken.getCurrentAccessToken();
        try {
            if(fb_profile != null)
            {
                Log.d("MAIN", "Logged In");
                fb_id=accessToken.getUserId();
                fb_name=fb_profile.getName();
                user.setText(fb_name);
                // Graph API profile picture address for this user id; the drawee in the header
                // loads it.
                uri=Uri.parse("https://graph.facebook.com/"+fb_id+ "/picture?type=large");
                fb_pic_header.setImageURI(uri);
                Log.d("MAIN", ""+fb_id);
                Log.d("MAIN", ""+fb_name);
            }
            else if("".equals(accessToken.getToken()))
            {
                Log.d("FB", "Something is off");
            }

        }catch (NullPointerException e){
            Log.d("MAIN", "LOGGED OUT");
        }

        //Open the activity for the selected category
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the new screen starts so that a later onCreate restores the
                // selection. Positions follow the categories array: tapping index 5, Electricians,
                // opens electricians. A position outside 0 to 12 starts nothing.
                pos=position;
                if(position==0){
                    Intent acTechnicians=new Intent(MainActivity.this,acTech.class);
                    startActivity(acTechnicians);
                }
                else if(position==1){
                    Intent architects=new Intent(MainActivity.this,architects.class);
                    startActivity(architects);

                }
                else if(position==2){
                    Intent carpenters=new Intent(MainActivity.this,carpenters.class);
                    startActivity(carpenters);
                }
                else if(position==3){
                    Intent contractors=new Intent(MainActivity.this,contractors.class);
                    startActivity(contractors);
                }
                else if(position==4){
                    Intent drywall=new Intent(MainActivity.this,drywall.class);
                    startActivity(drywall);
                }
                else if(position==5){
                    Intent electricians=new Intent(MainActivity.this,electricians.class);
                    startActivity(electricians);
                }
                else if(position==6){
                    Intent masons=new Intent(MainActivity.this,masons.class);
                    startActivity(masons);
                }
                else if(position==7){
                    Intent mechanics=new Intent(MainActivity.this,mechanics.class);
                    startActivity(mechanics);
                }
                else if(position==8){
                    Intent painters=new Intent(MainActivity.this,painters.class);
                    startActivity(painters);
                }
                else if(position==9){
                    Intent plumbers=new Intent(MainActivity.this,plumbers.class);
                    startActivity(plumbers);
                }
                else if(position==10){
                    Intent tilers=new Intent(MainActivity.this,tilers.class);
                    startActivity(tilers);
                }
                else if(position==11){
                    Intent welders=new Intent(MainActivity.this,welders.class);
                    startActivity(welders);
                }
                else if(position==12){
                    Intent others=new Intent(MainActivity.this,others.class);
                    startActivity(others);
                }

            }
        });

        //Log the app's signing key hash
        printKeyHash(MainActivity.this);

        //Accessing Advert rotating server
        getAdverts();


    }
    //Logs the SHA1 key hash of each signing certificate of the app and returns the last one
    public static String printKeyHash(Activity context) {
        // GET_SIGNATURES is needed for packageInfo.signatures to be filled. Each certificate is
        // hashed with SHA1 and Base64-encoded, and key_hash is overwritten on each pass, so with
        // two certificates the second one's hash is returned. Null comes back when lookup or
        // hashing throws before the first hash is made.
        PackageInfo packageInfo;
        String key_hash = null;
        try {
            //getting application package name, as defined in manifest
            String packageName = context.getApplicationContext().getPackageName();

            //Retriving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            Log.e("Package Name=", context.getApplicationContext().getPackageName());

            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(signature.toByteArray());
                // Base64.DEFAULT output ends with a newline.
                key_hash = new String(Base64.encode(md.digest(), Base64.DEFAULT));

                Log.e("Key Hash=", key_hash);

            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("Name not found", e1.toString());
        }

        catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return key_hash;
    }

    //Connect to Server for Advertiser information
    private void getAdverts() {
        String url = "http://www.adverts-host.example/android_app/temp/get_adverts.php";

        // Volley delivers onResponse on the main thread, so showAdverts can touch views directly.
        // Failures reach the empty error listener, so in that case no adverts are shown and
        // nothing is logged.
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("VOLLEY",response);
                showAdverts(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        // A new queue is made on each call. The finished listener stops it once this single
        // request completes, whether it succeeded or failed, so its worker threads do not keep
        // running.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    /**
     * Expects an object whose advertisements array holds objects with company_logo, advert_pic,
     * company, offer_details, address, phone and web. A missing key or malformed text throws
     * JSONException, which is caught and logged.
     */
    private void showAdverts(String json) {
        try {
            JSONObject jsonObject=new JSONObject(json);
            JSONArray result=jsonObject.getJSONArray("advertisements");

            companyTxt=(TextView)findViewById(R.id.comp_name);
            offerTxt=(TextView)findViewById(R.id.advert_offer);
            addrTxt=(TextView)findViewById(R.id.advert_address);
            phoneTxt=(TextView)findViewById(R.id.advert_phone);
            webTxt=(TextView)findViewById(R.id.advert_web);

            try {
                logo_pic = (SimpleDraweeView) findViewById(R.id.advert_logo);
                ads_pic = (SimpleDraweeView) findViewById(R.id.advert_pic);

                // Clearing first keeps a repeated call from appending a second copy of each
                // advert.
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

            // Uses the static position as the index. With two adverts the loop runs for 0 and 1,
            // each list ends at size 2, and position is left at 2. If the third of three entries
            // lacks a key, the first two stay in the lists and the adapter already set still shows
            // them.
            for (position=0; position<result.length(); position++) {
                JSONObject jo = result.getJSONObject(position);

                logo = Uri.parse(jo.getString("company_logo"));
                advert = Uri.parse(jo.getString("advert_pic"));

                companyStr=jo.getString("company");
                offerStr=jo.getString("offer_details");
                addrStr=jo.getString("address");
                phoneStr=jo.getString("phone");
                webStr=jo.getString("web");

                Log.d("LOG", ""+logo);
                Log.d("ADVERT", ""+advert);

                logoArr.add(logo);
                advertArr.add(advert);

                companyArr.add(companyStr);
                offerArr.add(offerStr);
                addrArr.add(addrStr);
                phoneArr.add(phoneStr);
                webArr.add(webStr);

                // The adapter is rebuilt on each pass over the same list objects, so after the
                // last pass it covers every advert. An empty array sets no adapter at all.
                advert_flip=(AdapterViewFlipper)findViewById(R.id.viewFlipper);
                advert_flip.setAdapter(new adverts_list(this, logoArr, advertArr, companyArr, offerArr, addrArr, phoneArr, webArr));
                advert_flip.setClickable(true);

            }

        }catch (JSONException e){
            Log.d("BAD CODE","BAD CODE");
            e.printStackTrace();

        }catch (NullPointerException n){
            Log.d("BAD CODE","X");
            n.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only when the drawer is closed does the activity
        // handle back as usual.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No items are handled here; every selection goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();



        // Home is checked in its own if, apart from the chain below, so its toast shows and then
        // the drawer closes. The y offset of 10 lifts the toast from the bottom edge.
        if (id == R.id.nav_home) {
            Toast mytoast = Toast.makeText(getApplicationContext(), "Welcome to Tradesmen Factory", Toast.LENGTH_LONG);
            mytoast.setGravity(Gravity.BOTTOM, 0, 10);
            mytoast.show();
        }

        if(id == R.id.nav_pin){
            Intent pin=new Intent(MainActivity.this, login.class);
            startActivity(pin);

        }
        else if (id == R.id.nav_about) {
            Intent about=new Intent(MainActivity.this, AboutActivity.class);
            startActivity(about);

        } else if (id == R.id.nav_fav) {
            Intent fav=new Intent(MainActivity.this, FavoritesActivity.class);
            startActivity(fav);

        }
        else if(id == R.id.nav_disc){
            Intent disc = new Intent(MainActivity.this, DisclaimerActivity.class);
            startActivity(disc);
        }
        else if(id == R.id.nav_listed){
            Intent listed = new Intent(MainActivity.this, ListedActivity.class);
            startActivity(listed);
        }
        else if(id == R.id.nav_contact){
            Intent contact = new Intent(MainActivity.this, ContactActivity.class);
            startActivity(contact);
        }
        else if(id == R.id.nav_rateApp){
            try {
                // Opens the store app through the market scheme. If no app handles that,
                // ActivityNotFoundException leads to the web page for the same package.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
        }

        else if (id == R.id.nav_share) {
            // Plain-text share through a chooser, so the user picks the target app each time.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Download Tradesmen Factory Now!...Find Tradesmen in Jamaica");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Download Tradesmen Factory App Now!...Find Tradesmen in Jamaica: https://play.google.com/store/apps/details?id=com.quavorio.tf2");
            startActivity(Intent.createChooser(sharingIntent, "Share with"));

        }



        // Every selection, including an id that matches no branch, closes the drawer. Returning
        // true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Both lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
