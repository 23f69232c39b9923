/*
 * Base Retrofit callback for BaseModel responses that routes each outcome to one subclass hook. A
 * response with HTTP code 200 passes its body to the abstract onSuccess, while any other code
 * becomes a RuntimeException sent to onFailure. onFailure logs and shows a toast labelled by the
 * exception type, then calls the optional onError hook.
 */
package com.cyrinor.fyhs.http;

import android.content.Context;

import cc.cyteria.sdk.utils.LogUtils;
import cc.cyteria.sdk.utils.ToastUtil;

import com.cyrinor.fyhs.model.BaseModel;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ReCallBack<T extends BaseModel> implements Callback<T> {
    private Context context;
    public static final String TAG = ReCallBack.class.getSimpleName();

    public ReCallBack(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(Call<T> call, Response<T> response, T t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Only exactly 200 counts as success; other 2xx codes such as 204 also go to onFailure.
        if (response.code() == 200) {
            T t = response.body();
            onSuccess(call, response, t);
        } else {
            // Being a RuntimeException, this is labelled "其他异常" in onFailure, and its message
            // carries the raw response text.
            onFailure(call, new RuntimeException("response error,detail = " + response.raw().toString()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String statusMsg = "";
        // Timeouts and connection failures get their own labels; any other throwable that is not a
        // RuntimeException leaves statusMsg empty, so the toast starts with ":".
        if (t instanceof SocketTimeoutException) {
            statusMsg = "请求超时";
        } else if (t instanceof ConnectException) {
            statusMsg = "链接错误";
        } else if (t instanceof RuntimeException) {
            statusMsg = "其他异常";
        }
        LogUtils.e(TAG, statusMsg + ":" + t.getMessage());
        ToastUtil.showShort(statusMsg + ":" + t.getMessage());
        // Subclasses that override onError run after the log and toast have already happened.
        onError(call, t);
    }

    /**
     * 错误回调
     */
    public void onError(Call<T> call, Throwable t) {

    }
}
