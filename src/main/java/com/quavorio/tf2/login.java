/*
 * Shows Facebook's login button asking only for the public_profile permission and waits for the
 * SDK's answer. The callback manager is created before the button registers with it.
 * onActivityResult passes every returned result to that manager, which is what fires the callback.
 * On success the screen opens MainActivity and closes itself. A cancel or an error only writes a
 * log line and leaves this screen open.
 */
package com.quavorio.tf2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

public class login extends AppCompatActivity {

    /**
     * Shared by the callback registration in onCreate and by onActivityResult. It must be set
     * before the button's login activity can return.
     */
    public CallbackManager mFacebookCallbackManager;
    public LoginButton loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(getResources().getString(R.string.facebook_app_id));
        mFacebookCallbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.activity_login);

        loginButton = (LoginButton) findViewById(R.id.login_button);
        loginButton.setReadPermissions("public_profile");
        loginButton.registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("LOGIN", "SUCCESS");
                Intent home = new Intent(login.this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are dropped instead of stacking a second copy.
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(home);
                finish();
            }

            @Override
            public void onCancel() {
                Log.d("LOGIN", "CANCELLED");
            }

            @Override
            public void onError(FacebookException e) {
                Log.d("LOGIN", e.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the registered FacebookCallback is never called.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
