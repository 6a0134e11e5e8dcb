/*
 * Sends the stored Firebase token to the backend each time the activity is created, as device type
 * android and user type user, and only logs the answer, so nothing on screen depends on it.
 */
package com.selroro.iees;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher, also opened by notifications. On creation it registers the stored Firebase token
 * with the backend.
 */
public class MainActivity extends Activity {
    /**
     * Public so that Launch can wait for a log line under this tag.
     */
    public static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = PreferenceManager.getInstance(this).getlogindetails(AppConstant.FIREBASE_TOKEN);
        // Without a stored token no request is made at all.
        if (token == null) {
            return;
        }
        APICreater.getServerApi(this).saveToken("android", "user", token).enqueue(new Callback<AppLogin>() {
            @Override
            public void onResponse(Call<AppLogin> call, Response<AppLogin> response) {
                AppLogin body = response.body();
                // A null body, as Retrofit gives for an error status, is logged as null in place
                // of status and message.
                Log.d(TAG, "saveToken answered " + response.code() + ": "
                        + (body == null ? null : body.getStatus() + " " + body.getMessage()));
            }

            @Override
            public void onFailure(Call<AppLogin> call, Throwable t) {
                Log.e(TAG, "saveToken failed", t);
            }
        });
    }
}
