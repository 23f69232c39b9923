/*
 * Checks the Retrofit layer against BackendStandIn. ApiService calls must return results filtered
 * by user, page and filter field. ReCallBack must turn an HTTP error or a refused connection into
 * a toast before calling onError. BareCalls declares one endpoint that returns a plain Call, so it
 * can be enqueued with a ReCallBack. seen collects one entry per callback, in order.
 */
package com.cyrinor.fyhs.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;
import cc.cyteria.sdk.utils.HttpConstans;

import com.cyrinor.fyhs.Waits;
import com.cyrinor.fyhs.model.BaseModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

    /**
     * Returns Call rather than an observable, so it can be enqueued with a ReCallBack.
     */
    interface BareCalls {
        @FormUrlEncoded
        @POST("app_user/getInvestStatus.dql")
        Call<BaseModel> getInvestStatus(@FieldMap Map<String, String> params);
    }

    /**
     * Shared by every enqueue in a test. Each enqueue waits for exactly one more entry.
     */
    private final List<String> seen = new ArrayList<>();

    /**
     * Every form uses user 1001 and one page number, plus one filter key and value chosen by the
     * caller.
     */
    private static Map<String, String> form(String page, String filterKey, String filter) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", "1001");
        map.put("currentPage", page);
        map.put(filterKey, filter);
        return map;
    }

    @Test
    public void callsAnswerForTheUserAndPageAsked() throws Exception {
        BackendStandIn server = BackendStandIn.start(new File("stubs/backend/data.json"));
        HttpConstans.BASE_URL = server.baseUrl();
        ApiService api = RetrofitClient.getInstance(ApiService.class);
        // User 1001's 13 invest records split into pages: 10 on page 1 and 3 on page 2.
        assertEquals(10, api.getInvestStatus(form("1", "investmentStatus", "0")).toBlocking().single()
                .getMyTenderRecordsList().size());
        assertEquals(3, api.getInvestStatus(form("2", "investmentStatus", "0")).toBlocking().single()
                .getMyTenderRecordsList().size());
        // With logType 2, page 1 holds only 6 of the user's fund records.
        assertEquals(6, api.getMoneyRecordDetail(form("1", "logType", "2")).toBlocking().single().getLogs().size());
        // The share URL carries both the activityId and the userid that were sent in the form.
        assertEquals("http://www.app-server.example/activity/invite.html?activityId=7&userid=1001",
                api.getRecomUrl(form("1", "activityId", "7")).toBlocking().single().getShareUrl());
        server.stop();
    }

    private void enqueue(String page) throws Exception {
        // The target count is taken before enqueueing, so the wait below ends only after this
        // call's own callback.
        int count = seen.size() + 1;
        RetrofitClient.getInstance(BareCalls.class).getInvestStatus(form(page, "investmentStatus", "0"))
                .enqueue(new ReCallBack<BaseModel>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onSuccess(Call<BaseModel> call, Response<BaseModel> response, BaseModel model) {
                        seen.add("success");
                    }

                    @Override
                    public void onError(Call<BaseModel> call, Throwable t) {
                        // Records the toast that is on screen when onError runs. This proves that
                        // ReCallBack showed the toast first.
                        seen.add(ShadowToast.getTextOfLatestToast());
                    }
                });
        Waits.until(() -> seen.size() == count);
    }

    @Test
    public void reCallBackSendsErrorsToToastThenOnError() throws Exception {
        BackendStandIn server = BackendStandIn.start(new File("stubs/backend/data.json"));
        HttpConstans.BASE_URL = server.baseUrl();
        enqueue("1");
        enqueue("x"); // answered with 500
        server.stop();
        enqueue("1"); // refused
        assertEquals("success", seen.get(0));
        // A 500 answer gets the "其他异常:" prefix and includes the response code. A refused
        // connection gets the "链接错误:" prefix.
        assertTrue(seen.get(1).startsWith("其他异常:") && seen.get(1).contains("code=500"));
        assertTrue(seen.get(2).startsWith("链接错误:"));
    }
}
