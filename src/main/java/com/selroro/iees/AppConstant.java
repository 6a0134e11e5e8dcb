/*
 * Shared constants in one place, so every caller uses the same values: string keys and integer
 * request codes. BASE_API_URL is where PreferenceManager keeps the server base URL. FIREBASE_TOKEN
 * is the key under which FirebaseNotificationService saves a refreshed messaging token. TOKEN is
 * the key PreferenceManager.getToken reads.
 */
package com.selroro.iees;

public class AppConstant {


    /**
     * The request codes in this class are all distinct (101, 1001 to 1004, and 1011). A new code
     * should also differ from these, so that one result can't be taken for another.
     */
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 101;


    public static final String STATUS = "status";
    public static final String IS_LIST = "is_list";
    public static final String STATE_LIST = "state_list";


    public static final String LOGIN_WITH = "login_with";
    public static final String USERNAME = "username";
    public static final String BIRTH_PLACE = "birth_place";

    public static final String GOOGLE = "google";
    public static final String FACEBOOK = "facebook";
    public static final String FIRST_NAME = "firstname";
    public static final String LAST_NAME = "lastname";


    public static final String EMAIL_ID = "emailid";
    public static final String DEVICE_IMEI = "device_imei";
    public static final String DEVICE_MODEL = "device_model";
    public static final String APP = "app";
    /**
     * FirebaseNotificationService.onNewToken writes this key into the login preferences file, so
     * clearlogindetails erases the token along with the user's other values.
     */
    public static final String FIREBASE_TOKEN = "firebase_token";

    /**
     * This key lives in the defaultdetails file, not the login one, so clearlogindetails leaves
     * the stored base URL in place.
     */
    public static final String BASE_API_URL = "base_api_url";

    public static final String COUNTRY_ID = "country_id";
    public static final String CITY_ID = "city_id";

    public static final String WALLET_BALANCE = "wallet_balance";
    public static final String CURRENCY_SYMBOL = "currency_symbol";
    public static final String CURRENCY_CODE = "currency_code";

    public static final String USER_ID = "user_id";

    public static final String PHONE = "phone";
    public static final String PHONE_CODE = "phone_code";
    public static final String ADDRESS = "address";
    public static final String COOKIE = "cookie";


    /**
     * Unlike most members here this field is not final, so any code can change it at run time.
     */
    public static int NOTIFICATION_ID = 155;




    public static final String ABOUTUS = "aboutus";
    public static final String CONTACTUS = "contactus";
    public static final String PRIVACY = "privacy";
    public static final String TERMS = "TERMS";
    public static final String DISCLAIMER = "disclaimer";

    public static final String AVATAR = "avatar";

    public static final int STATE_REQUEST = 1001;
    public static final int COUNTRY_REQUEST = 1002;
    public static final int CITY_REQUEST = 1003;

    public static final int REQUEST_CODE_LOCATION = 1004;


    /**
     * PreferenceManager.getToken reads this key from the login file. It is a different key from
     * FIREBASE_TOKEN, so the two stored values never overwrite each other.
     */
    public static final String TOKEN = "token";


    public static final String IS_SUBSCRIBED = "is_subscribed";

    public static final String IS_DATA_MISSING = "is_data_missing";

    public static final String POSTAL_CODE = "postal_code";
    public static final String BIRTHDAY = "birthday";


    public static final String REFERRAL_CODE = "referral_code";
    public static final String REFERRAL_REFERENCE_CODE = "referral_reference_code";
    public static final String REFERRAL_LINK = "referral_link";
    public static final int UPDATE_REQUEST_CODE = 1011;

    public static final String FILE_SENT = "/Mitrade Sent";
    public static final String FILE_TEMP = "/Mitrade Temp";
    public static final String FILE_RECEIVED = "/Miltrade Received";

}
