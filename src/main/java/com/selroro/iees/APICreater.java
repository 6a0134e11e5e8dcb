package com.selroro.iees;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APICreater {
    private static Retrofit retrofit;
    private static ServerAPI serverAPI;

    /**
     * Each call builds a new Retrofit client and overwrites the static fields. The context
     * gives the base URL stored with PreferenceManager.setApiUrl, if any.
     */
    public static ServerAPI getServerApi(Context context) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        String storedUrl = PreferenceManager.getInstance(context).getApiUrl();

        // Retrofit requires the base URL to end in "/", so relative paths such as
        // "updateDeviceToken" resolve under "api/".
        String url = storedUrl != null ? storedUrl : "https://app-backend.example/backend/api/";
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        serverAPI = retrofit.create(ServerAPI.class);
        return serverAPI;
    }

}
