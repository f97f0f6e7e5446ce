/*
 * Declares Retrofit form-encoded POSTs to a single endpoint. Each request is told apart by its
 * first field, which carries a marker value. Retrofit supplies the implementation, and each method
 * returns a Call that sends nothing until it is executed or enqueued.
 */
package com.example.mealminionmanager;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    //connected to host
    @FormUrlEncoded
    @POST("/app_api/mm_app_api.php")
    Call<LogOutData> get_LogOut (
            @Field("mm-manager-user-logout") String getLogOut,
            @Field("token") String token,
            @Field("username") String username,
            @Field("restaurant_id") String id

    );
    /**
     * Login sends username and password along with the token and restaurant id; the response body
     * is parsed into LoginData.
     */
    @FormUrlEncoded
    @POST("/app_api/mm_app_api.php")
    Call<LoginData> get_userLogin (
            @Field("mm-manager-user-login") String getUserLogin,
            @Field("token") String token,
            @Field("username") String username,
            @Field("password") String password,
            @Field("restaurant_id") String id

    );

    /**
     * Unlike the other three calls, this one sends no token field, only the marker and res_key.
     */
    @FormUrlEncoded
    @POST("/app_api/mm_app_api.php")
    Call<TokenData> get_token (
            @Field("get_token") String getToken,
            @Field("res_key") String reskey

    );
    @FormUrlEncoded
    @POST("/app_api/mm_app_api.php")
    Call<SpinnerData> get_SpinnerView (
            @Field("mm-manager-sales-overview") String getSpinnerOverview,
            @Field("token") String token,
            @Field("restaurant_id") String id

    );
}
