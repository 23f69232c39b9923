/*
 * Creates a Retrofit service for the given interface, with a Gson converter and RxJava Observable
 * calls.
 */
package com.cyrinor.fyhs.http;

import cc.cyteria.sdk.net.ApiRequestDelegate;
import cc.cyteria.sdk.utils.HttpConstans;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds services on the current HttpConstans.BASE_URL, which may change at run time, so a new
 * Retrofit is made per call; the OkHttp client is ApiRequestDelegate's.
 */
public class RetrofitClient {

    public static <T> T getInstance(Class<T> service) {
        // Retrofit requires a base URL that ends in a slash. One is added when missing, so B
        // becomes B/.
        String baseUrl = HttpConstans.BASE_URL.endsWith("/") ? HttpConstans.BASE_URL : HttpConstans.BASE_URL + "/";
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(ApiRequestDelegate.CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
