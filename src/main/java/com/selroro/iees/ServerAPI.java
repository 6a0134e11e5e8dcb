/*
 * A Retrofit service whose one call form-posts the device type, user type and device token to
 * updateDeviceToken, relative to the configured base URL.
 */
package com.selroro.iees;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ServerAPI {
    @FormUrlEncoded
    @POST("updateDeviceToken")
    Call<AppLogin> saveToken(
            @Field("device_type") String device_type,
            @Field("user_type") String user_type,
            @Field("device_token") String device_token
    );
}
