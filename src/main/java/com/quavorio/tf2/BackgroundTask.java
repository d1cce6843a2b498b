/*
 * Sends one review to the server as a URL-encoded form POST on a background thread, then shows the
 * server's reply as a toast. The caller passes eight strings to execute in this order: the type,
 * which must be "review", then the tradesman ID, image ID, profile ID, reviewer name, date, review
 * text and rating. Profile4.onSave builds that list. doInBackground returns the reply body or
 * null, and onPostExecute shows only a non-null reply.
 */
package com.quavorio.tf2;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a new review to the backend off the main thread. The Profile that starts it finishes at
 * once, so only the application context is kept.
 */
public class BackgroundTask extends AsyncTask<String, Void, String> {

    //URL of the script that stores a review, beside Connect.DATA_URL's get_data.php
    public static final String REVIEW_URL = "http://www.sample-host.example/android_app/add_review.php";

    Context ctx;

    public BackgroundTask(Context ctx) {
        this.ctx = ctx.getApplicationContext();
    }

    @Override
    protected String doInBackground(String... params) {
        // Any type other than "review" skips the request and falls through to return null, so no
        // toast appears.
        String type = params[0];
        if (type.equals("review")) {
            try {
                // Each key and value is URL-encoded and the pairs are joined with &, so a space is
                // sent as + and an & inside a review cannot split a field. For example, the review
                // text Good work is sent as Good+work. All keys except the first two come from
                // Connect's constants.
                String data = URLEncoder.encode("trademenID", "UTF-8") + "=" + URLEncoder.encode(params[1], "UTF-8") + "&"
                        + URLEncoder.encode("imageID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(params[2]), "UTF-8") + "&"
                        + URLEncoder.encode(Connect.KEY_ID, "UTF-8") + "=" + URLEncoder.encode(String.valueOf(params[3]), "UTF-8") + "&"
                        + URLEncoder.encode(Connect.KEY_NAME, "UTF-8") + "=" + URLEncoder.encode(params[4], "UTF-8") + "&"
                        + URLEncoder.encode(Connect.KEY_DATE, "UTF-8") + "=" + URLEncoder.encode(params[5], "UTF-8") + "&"
                        + URLEncoder.encode(Connect.KEY_INFO, "UTF-8") + "=" + URLEncoder.encode(params[6], "UTF-8") + "&"
                        + URLEncoder.encode(Connect.KEY_RATE, "UTF-8") + "=" + URLEncoder.encode(params[7], "UTF-8");

                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(REVIEW_URL).openConnection();
                httpURLConnection.setRequestMethod("POST");
                // setDoOutput(true) must come before getOutputStream so that the form body can be
                // written as the POST content.
                httpURLConnection.setDoOutput(true);
                OutputStream os = httpURLConnection.getOutputStream();
                os.write(data.getBytes("UTF-8"));
                os.close();

                BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
                StringBuilder response = new StringBuilder();
                String line;
                // readLine strips line breaks, so a reply of several lines comes back joined into
                // one string without separators.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();
                httpURLConnection.disconnect();
                return response.toString();
            } catch (IOException e) {
                Log.d("REVIEW", "" + e.getMessage());
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // A null result, from an IOException or an unknown type, shows nothing.
        if (result != null) {
            Toast.makeText(ctx, result, Toast.LENGTH_SHORT).show();
        }
    }
}
