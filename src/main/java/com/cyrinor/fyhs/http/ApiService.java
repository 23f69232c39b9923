package com.cyrinor.fyhs.http;

import com.cyrinor.fyhs.model.CommonInvestBean;
import com.cyrinor.fyhs.model.MoneyRecordDetail;
import com.cyrinor.fyhs.model.ShareTemp;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The backend's calls, form POSTs relative to HttpConstans.BASE_URL. A null value in a map makes
 * Retrofit fail the call ("Field map contained null value").
 */
public interface ApiService {

    /** userid, activityId: the share data of an activity, with the user's id in the link */
    @FormUrlEncoded
    @POST("app_user/getRecomUrl.dql")
    Observable<ShareTemp> getRecomUrl(@FieldMap Map<String, String> params);

    /** userid, currentPage, logType (absent: all): one page of fund records */
    @FormUrlEncoded
    @POST("app_user/getMoneyRecordDetail.dql")
    Observable<MoneyRecordDetail> getMoneyRecordDetail(@FieldMap Map<String, String> params);

    /** userid, currentPage, investmentStatus ("0": all): one page of investment records */
    @FormUrlEncoded
    @POST("app_user/getInvestStatus.dql")
    Observable<CommonInvestBean> getInvestStatus(@FieldMap Map<String, String> params);
}
