/*
 * Shows one job picture in a pop-up: on construction it copies eight picture URIs from mechanics
 * and eight flags from Profile7, and onCreate loads the picture of the lowest-numbered true flag
 * into the pop_up1 view. The flags are read only at that moment, so Profile7 must be set before
 * this activity starts.
 */
package com.quavorio.tf2;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public class pop_up7 extends Activity {

    /**
     * Copied each time the activity is instantiated, so the current mechanics.job_N is shown.
     */
    public Uri job_pic_1 = mechanics.job_1;
    public Uri job_pic_2 = mechanics.job_2;
    public Uri job_pic_3 = mechanics.job_3;
    public Uri job_pic_4 = mechanics.job_4;
    public Uri job_pic_5 = mechanics.job_5;
    public Uri job_pic_6 = mechanics.job_6;
    public Uri job_pic_7 = mechanics.job_7;
    public Uri job_pic_8 = mechanics.job_8;

    public SimpleDraweeView img;

    public Boolean trigger1 = Profile7.trigger1;
    public Boolean trigger2 = Profile7.trigger2;
    public Boolean trigger3 = Profile7.trigger3;
    public Boolean trigger4 = Profile7.trigger4;
    public Boolean trigger5 = Profile7.trigger5;
    public Boolean trigger6 = Profile7.trigger6;
    public Boolean trigger7 = Profile7.trigger7;
    public Boolean trigger8 = Profile7.trigger8;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below, or pop_up1 is not found.
        setContentView(R.layout.activity_pop_up);

        // String concatenation turns a null flag into the text "null", so these log lines work
        // even when a flag is unset.
        Log.d(" TRIGGER 1", "" + trigger1);
        Log.d(" TRIGGER 2", "" + trigger2);
        Log.d(" TRIGGER 3", "" + trigger3);
        Log.d(" TRIGGER 4", "" + trigger4);
        Log.d(" TRIGGER 5", "" + trigger5);
        Log.d(" TRIGGER 6", "" + trigger6);
        Log.d(" TRIGGER 7", "" + trigger7);
        Log.d(" TRIGGER 8", "" + trigger8);

        img = (SimpleDraweeView) findViewById(R.id.pop_up1);

        // Example: with trigger1 false and both trigger2 and trigger5 true, job_pic_2 is shown. If
        // all eight are false, no URI is set. Each flag the chain reaches is unboxed, so it must
        // not be null.
        if (trigger1) {img.setImageURI(job_pic_1);}
        else if (trigger2) {img.setImageURI(job_pic_2);}
        else if (trigger3) {img.setImageURI(job_pic_3);}
        else if (trigger4) {img.setImageURI(job_pic_4);}
        else if (trigger5) {img.setImageURI(job_pic_5);}
        else if (trigger6) {img.setImageURI(job_pic_6);}
        else if (trigger7) {img.setImageURI(job_pic_7);}
        else if (trigger8) {img.setImageURI(job_pic_8);}

        if (img != null) {
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                }
            });
        }
    }
}
