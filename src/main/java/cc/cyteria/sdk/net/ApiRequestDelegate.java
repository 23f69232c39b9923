/*
 * Sends form-encoded POST requests on a shared OkHttp client and turns each answer into the
 * callback's type. OkHttp runs the call and its callbacks on its own threads, and the reading and
 * parsing happen there. Only onSuccess or onFailure is posted to the main thread, through the
 * handler built from the context's main looper. Network errors, bad statuses and parse errors all
 * end in onFailure.
 */
package cc.cyteria.sdk.net;

import android.content.Context;
import android.os.Handler;

import cc.cyteria.sdk.utils.HttpConstans;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs to HttpConstans.BASE_URL + path. The body is parsed into the callback's mType (a
 * JSONObject for a raw callback); the result or the failure reaches the callback on the main thread.
 */
public class ApiRequestDelegate {

    /** The app's one HTTP client, with HttpConstans' timeouts; RetrofitClient shares it. */
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(HttpConstans.HTTP_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(HttpConstans.HTTP_READ_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(HttpConstans.HTTP_WRITE_TIME_OUT, TimeUnit.SECONDS)
            .build();
    private static final Gson GSON = new Gson();
    private final Handler mainHandler;

    public ApiRequestDelegate(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public <T> void post(String path, Map<String, String> params, final ApiRequestCallBack<T> callBack) {
        FormBody.Builder form = new FormBody.Builder();
        // A null map sends an empty form.
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
        }
        // Exactly one slash joins base and path: a base of B/ or of B with path p both give B/p.
        String url = HttpConstans.BASE_URL.endsWith("/") ? HttpConstans.BASE_URL + path : HttpConstans.BASE_URL + "/" + path;
        final Request request = new Request.Builder().url(url).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(request, e, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read in full before the status check, so an error's text can go
                    // into the exception message.
                    String body = response.body().string();
                    // A non-2xx status becomes an IOException such as "HTTP 500: <body>", reported
                    // the same way as a network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + ": " + body);
                    }
                    // A JSONObject callback type takes the raw body, and any other type goes
                    // through Gson. A parse error is caught below and reported through onFailure.
                    final T result = callBack.mType == JSONObject.class
                            ? (T) new JSONObject(body) : GSON.<T>fromJson(body, callBack.mType);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    fail(request, e, callBack);
                }
            }
        });
    }

    private void fail(final Request request, final Exception e, final ApiRequestCallBack<?> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(request, e);
            }
        });
    }
}
