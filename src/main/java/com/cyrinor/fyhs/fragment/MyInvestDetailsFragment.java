/*
 * Shows a paged list of money record entries for the log type passed as the fragment argument.
 * onCreate reads that type, onCreateView inflates the layout and wires the list, and the first
 * page is requested only when the type is non-empty. Pull-to-refresh resets the page to 1 and
 * replaces the rows, while load-more raises the page and appends. Every request goes into one
 * CompositeSubscription, which is cleared when the view is destroyed.
 */
package com.cyrinor.fyhs.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.cyteria.sdk.utils.LogUtils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.cyrinor.fyhs.MyApplication;
import com.cyrinor.fyhs.R;
import com.cyrinor.fyhs.adapter.MoneyRecordDetailAdapter;
import com.cyrinor.fyhs.http.ApiService;
import com.cyrinor.fyhs.http.RetrofitClient;
import com.cyrinor.fyhs.model.MoneyRecordDetail;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 我的资金明细
 */

public class MyInvestDetailsFragment extends Fragment {

    private static final String TAG = MyInvestDetailsFragment.class.getSimpleName();
    /**
     * Argument key under which newInstance stores the log type and onCreate reads it back.
     */
    private static final String INVEST_STATUS = "invest_status";
    private View mRootView;
    private EasyRecyclerView detailsEasyRecylerView;
    private FragmentActivity mActivity;
    private MoneyRecordDetailAdapter adapter;
    private MyApplication myApplication;
    //加载更多的当前页
    private int currentPage = 1;
    /**
     * Log type string: "0" requests all entries with no logType parameter, any other value is sent
     * as logType, and null or empty skips the first load.
     */
    private String logType;
    /**
     * Holds the running requests so onDestroyView can cancel them; clear, unlike unsubscribe,
     * leaves the composite usable when the view is created again.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The parameter named bundle is the log type string, stored under INVEST_STATUS.
     */
    public static MyInvestDetailsFragment newInstance(String bundle) {
        MyInvestDetailsFragment fragment = new MyInvestDetailsFragment();
        Bundle args = new Bundle();
        args.putString(INVEST_STATUS, bundle);
        fragment.setArguments(args);
        return fragment;
    }

    public MyInvestDetailsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments logType stays null, so getDatas makes no first request.
        if (getArguments() != null) {
            logType = getArguments().getString(INVEST_STATUS);
        }
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView must be assigned before initView runs, because findViewById reads from it.
        mRootView = inflater.inflate(R.layout.fragment_investdetails_my_layout, null);
        initView();
        return mRootView;
    }

    /** A request still running for the old view is dropped with it. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
    }

    private void initView() {
        detailsEasyRecylerView = findViewById(R.id.easyDetails_recycler_view);
        setParams();
    }

    //配置recylerView参数
    private void setParams() {
        mActivity = getActivity();

        // The cast requires the app's Application to be MyApplication, whose userId goes into
        // every request.
        myApplication = (MyApplication) mActivity.getApplication();
        adapter = new MoneyRecordDetailAdapter(mActivity);
        // The first request starts before the adapter is attached, but its result is delivered on
        // the main thread, so setAdapter below runs first. The fragment may outlive its view, so the
        // page starts again at 1.
        currentPage = 1;
        getDatas();
        detailsEasyRecylerView.setLayoutManager(new LinearLayoutManager(mActivity));
        detailsEasyRecylerView.setAdapter(adapter);
        // Resets to page 1 and passes isRefresh true, so onNext clears the old rows before adding
        // the new ones.
        detailsEasyRecylerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getMoneyRecordDetail(true, logType);
            }
        });
        // Each load-more trigger moves to the next page and appends it; for example, after page 1
        // is shown, page 2 is fetched and added below it.
        adapter.setMore(R.layout.load_more_layout, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                getMoneyRecordDetail(false, logType);
            }
        });

    }

    private void getDatas() {
        if (!TextUtils.isEmpty(logType)) {
            getMoneyRecordDetail(false, logType);
        }
    }

    /**
     * Looks up a view inside the inflated root, so it is valid only after onCreateView has
     * assigned mRootView; the cast is unchecked, so a wrong type fails at the caller.
     */
    public <T extends View> T findViewById(@IdRes int resId) {
        return (T) mRootView.findViewById(resId);
    }


    /**
     * The logType parameter shadows the field with the same value; currentPage must already hold
     * the wanted page.
     */
    private void getMoneyRecordDetail(final boolean isRefresh, String logType) {


        Map<String, String> map = new HashMap<>();
        // For example, "0" sends {userid, currentPage}, while "2" sends {userid, currentPage,
        // logType=2}.
        if ("0".equals(logType)) {
            //获取全部
            map.put("userid", myApplication.userId);
            map.put("currentPage", currentPage + "");
        } else {
            map.put("userid", myApplication.userId);
            map.put("currentPage", currentPage + "");
            map.put("logType", logType);
        }
        // The call runs on the io scheduler and the result is delivered on the main thread,
        // because the handlers touch views.
        subscriptions.add(RetrofitClient.getInstance(ApiService.class).getMoneyRecordDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MoneyRecordDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list keeps its current rows; the refresh spinner stops.
                        LogUtils.e(TAG, "onError: " + e.toString());
                        detailsEasyRecylerView.showError();
                    }

                    @Override
                    public void onNext(MoneyRecordDetail moneyRecordDetail) {
                        // A refresh replaces the list with page 1; otherwise the page's logs are
                        // appended to what is already shown.
                        if (isRefresh) {
                            adapter.clear();
                            adapter.addAll(moneyRecordDetail.getLogs());

                        } else {
                            adapter.addAll(moneyRecordDetail.getLogs());
                        }

                        adapter.notifyDataSetChanged();
                    }
                }));

    }
}
