package com.cyrinor.fyhs.http;

import cc.cyteria.sdk.utils.HttpConstans;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds services on the current HttpConstans.BASE_URL, which may change at run time, so a new
 * Retrofit is made per call; the OkHttp client is shared.
 */
public class RetrofitClient {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(HttpConstans.HTTP_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(HttpConstans.HTTP_READ_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(HttpConstans.HTTP_WRITE_TIME_OUT, TimeUnit.SECONDS)
            .build();

    public static <T> T getInstance(Class<T> service) {
        String baseUrl = HttpConstans.BASE_URL.endsWith("/") ? HttpConstans.BASE_URL : HttpConstans.BASE_URL + "/";
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
