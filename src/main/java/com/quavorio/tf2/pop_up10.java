/*
 * Displays one job picture in a pop-up. At construction the instance copies eight picture URIs
 * from tilers and eight flags from Profile10 into its fields. onCreate then inflates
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

public class pop_up10 extends Activity{

    /**
     * Copied each time the activity is instantiated, so the current tilers.job_N is shown.
     */
    public Uri job_pic_1 = tilers.job_1;
    public Uri job_pic_2 = tilers.job_2;
    public Uri job_pic_3 = tilers.job_3;
    public Uri job_pic_4 = tilers.job_4;
    public Uri job_pic_5 = tilers.job_5;
    public Uri job_pic_6 = tilers.job_6;
    public Uri job_pic_7 = tilers.job_7;
    public Uri job_pic_8 = tilers.job_8;

    /**
     * Flag N selects job_pic_N. Any flag the if chain reaches must be non-null, because testing a
     * Boolean unboxes it.
     */
    public Boolean trigger1 = Profile10.trigger1;
    public Boolean trigger2 = Profile10.trigger2;
    public Boolean trigger3 = Profile10.trigger3;
    public Boolean trigger4 = Profile10.trigger4;
    public Boolean trigger5 = Profile10.trigger5;
    public Boolean trigger6 = Profile10.trigger6;
    public Boolean trigger7 = Profile10.trigger7;
    public Boolean trigger8 = Profile10.trigger8;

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

        // The first true flag wins: with trigger3 and trigger7 set, job_pic_3 loads and trigger7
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
