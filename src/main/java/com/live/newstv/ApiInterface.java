/*
 * Declares the Retrofit calls: news posts by form POST to a path the caller builds, the language
 * list, and recent apps as raw JSON.
 */
package com.live.newstv;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    @FormUrlEncoded
    @POST
    Call<news_response> getAllPost(@Url String url, @Field("lang_id") String langId);

    @GET("NewsChannel/api/language")
    Call<Language_response> getAllLanguage();

    @GET("MoreApp/api/recent/app")
    Call<JsonObject> getApps();

}
