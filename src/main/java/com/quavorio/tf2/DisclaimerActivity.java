/*
 * Shows the disclaimer text on its own screen by putting R.string.disclaimer_text into the
 * info_text view of the shared activity_info layout.
 */
package com.quavorio.tf2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class DisclaimerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        TextView disclaimer = (TextView) findViewById(R.id.info_text);
        disclaimer.setText(R.string.disclaimer_text);
    }
}
