package com.selroro.iees;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the same client as APICreater, with the same base URL and lenient Gson.
 */
public class MainAPICreater {

    private static Retrofit retrofit;
    private static ServerAPI serverAPI;

    /**
     * Each call builds a new client and overwrites the static fields. The context gives the base
     * URL stored with PreferenceManager.setApiUrl, if any.
     */
    public static ServerAPI getServerApi(Context context) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        String storedUrl = PreferenceManager.getInstance(context).getApiUrl();

        String url = storedUrl != null ? storedUrl : "https://app-backend.example/backend/api/";
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        serverAPI = retrofit.create(ServerAPI.class);
        return serverAPI;
    }
}
