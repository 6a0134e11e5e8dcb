/*
 * A singleton over two private SharedPreferences files. defaultdetails holds only the API base
 * URL, which the Retrofit creator classes read. logindetails holds per-user values, written and
 * read by key. Every method looks up its file again from the stored context and keeps no cached
 * copy. Only the context given to the first getInstance call is kept, and contexts passed to later
 * calls are ignored.
 */
package com.selroro.iees;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    private static final String defaultdetails = "defaultdetails";
    private static final String logindetails = "logindetails";
    private static PreferenceManager mInstance;
    /**
     * This static field is set once, from the first caller, and holds that context for the rest of
     * the process.
     */
    private static Context mCtx;

    private PreferenceManager(Context context) {
        mCtx = context;
    }

    /**
     * This method is synchronized, so two threads can't both see null and each build an instance.
     */
    public static synchronized PreferenceManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PreferenceManager(context);
        }
        return mInstance;
    }

    /**
     * apply writes to disk in the background, so true only means the edit was queued. getApiUrl
     * still sees the new value at once.
     */
    public boolean setApiUrl(String baseURL) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(defaultdetails, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AppConstant.BASE_API_URL, baseURL);
        editor.apply();
        return true;
    }

    /**
     * The base URL stored with setApiUrl, or null when none is stored.
     */
    public String getApiUrl() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(defaultdetails, Context.MODE_PRIVATE);
        return sharedPreferences.getString(AppConstant.BASE_API_URL, null);
    }

    /**
     * The three overloads choose putString, putBoolean or putInt by the value's type. A key must
     * be read back with the matching getter, because SharedPreferences throws ClassCastException
     * when a key is read as another type.
     */
    public boolean savelogindetails(String key, String value) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(logindetails, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
        return true;
    }

    public boolean savelogindetails(String key, boolean value) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(logindetails, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
        return true;
    }

    public boolean savelogindetails(String key, int value) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(logindetails, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
        return true;
    }


    /**
     * This empties only the login file, so the base URL in defaultdetails survives.
     */
    public boolean clearlogindetails() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(logindetails, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
        editor.apply();
        return true;
    }

    public String getlogindetails(String key) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(logindetails, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    /**
     * A missing key gives -1, so a stored -1 can't be told apart from an absent key.
     */
    public int getloginIntdetails(String key) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(logindetails, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, -1);
    }

    /**
     * A missing key reads as false.
     */
    public boolean getloginBoolDetails(String key) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(logindetails, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }


    /**
     * This returns the same value as getlogindetails(AppConstant.TOKEN).
     */
    public String getToken() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(logindetails, Context.MODE_PRIVATE);
        return sharedPreferences.getString(AppConstant.TOKEN, null);
    }
}
