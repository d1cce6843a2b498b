/*
 * Shows the app's about text on its own screen by putting R.string.about_text into the info_text
 * view of the shared activity_info layout.
 */
package com.quavorio.tf2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        TextView about = (TextView) findViewById(R.id.info_text);
        about.setText(R.string.about_text);
    }
}
