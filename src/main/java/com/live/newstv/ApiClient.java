package com.live.newstv;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit for ApiInterface. Its base URL is the setting newstv.base_url (a Java
 * system property), so a run can point the app at another server; a new setting builds a new one.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getApiClient() {
        String baseUrl = System.getProperty("newstv.base_url", "http://moreapps.example/");
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
