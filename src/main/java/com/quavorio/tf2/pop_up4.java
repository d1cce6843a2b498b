/*
 * Displays one job picture in a pop-up. At construction the instance copies eight picture URIs
 * from contractors and eight flags from Profile4 into its fields. onCreate then inflates
 * activity_pop_up, logs the flags, and loads into the pop_up1 view the picture whose flag is the
 * first one set, checking 1 through 8.
 */
package com.quavorio.tf2;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public class pop_up4 extends Activity{

    /**
     * Copied each time the activity is instantiated, so the current contractors.job_N is shown.
     */
    public Uri job_pic_1 = contractors.job_1;
    public Uri job_pic_2 = contractors.job_2;
    public Uri job_pic_3 = contractors.job_3;
    public Uri job_pic_4 = contractors.job_4;
    public Uri job_pic_5 = contractors.job_5;
    public Uri job_pic_6 = contractors.job_6;
    public Uri job_pic_7 = contractors.job_7;
    public Uri job_pic_8 = contractors.job_8;

    /**
     * Flag N selects job_pic_N. Any flag the if chain reaches must be non-null, because testing a
     * Boolean unboxes it.
     */
    public Boolean trigger1 = Profile4.trigger1;
    public Boolean trigger2 = Profile4.trigger2;
    public Boolean trigger3 = Profile4.trigger3;
    public Boolean trigger4 = Profile4.trigger4;
    public Boolean trigger5 = Profile4.trigger5;
    public Boolean trigger6 = Profile4.trigger6;
    public Boolean trigger7 = Profile4.trigger7;
    public Boolean trigger8 = Profile4.trigger8;

    public SimpleDraweeView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById, which searches only the view tree inflated here.
        setContentView(R.layout.activity_pop_up);

        // String concatenation turns a null flag into the text null, so these log lines never
        // throw.
        Log.d(" TRIGGER 1", ""+trigger1);
        Log.d(" TRIGGER 2", ""+trigger2);
        Log.d(" TRIGGER 3", ""+trigger3);
        Log.d(" TRIGGER 4", ""+trigger4);
        Log.d(" TRIGGER 5", ""+trigger5);
        Log.d(" TRIGGER 6", ""+trigger6);
        Log.d(" TRIGGER 7", ""+trigger7);
        Log.d(" TRIGGER 8", ""+trigger8);

        img = (SimpleDraweeView) findViewById(R.id.pop_up1);

        // The first true flag wins: with trigger6 and trigger7 set, job_pic_6 loads and trigger7
        // is never tested. With none set, no URI is assigned.
        if(trigger1){
            img.setImageURI(job_pic_1);
        }else if(trigger2){
            img.setImageURI(job_pic_2);
        }else if(trigger3){
            img.setImageURI(job_pic_3);
        }else if(trigger4){
            img.setImageURI(job_pic_4);
        }else if(trigger5){
            img.setImageURI(job_pic_5);
        }else if(trigger6){
            img.setImageURI(job_pic_6);
        }else if(trigger7){
            img.setImageURI(job_pic_7);
        }else if(trigger8){
            img.setImageURI(job_pic_8);
        }

        if(img!=null)
        {
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0)
                {
                }
            });
        }

    }



}
