/*
 * Shows a paged list of investment records for the investment status passed as the fragment
 * argument. onCreate reads the status, and onCreateView inflates the layout and calls init, which
 * wires the list and loads page 1. Refresh resets the page and replaces the rows, load-more raises
 * the page and appends, and tapping a row opens a details screen for that record when the network
 * is available. Requests share one CompositeSubscription that is cleared with the view.
 */
package com.cyrinor.fyhs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.cyrinor.fyhs.MyApplication;
import com.cyrinor.fyhs.R;
import com.cyrinor.fyhs.activity.InvestmentDetailsActivity;
import com.cyrinor.fyhs.adapter.InvestRecordAdapter;
import com.cyrinor.fyhs.http.ApiService;
import com.cyrinor.fyhs.http.RetrofitClient;
import com.cyrinor.fyhs.model.CommonInvestBean;
import com.cyrinor.fyhs.utils.NetworkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 投资记录 子fragment
 */

public class MyInvestFragment extends Fragment {

    private static final String TAG = MyInvestFragment.class.getSimpleName();
    /**
     * Argument key shared by newInstance and onCreate for the status string.
     */
    private static final String INVEST_STATUS = "invest_status";
    private Activity mActivity;
    private InvestRecordAdapter adapter;
    private MyApplication application;
    /**
     * 当前页
     */
    private int pageNum = 1;
    /**
     * 每页条数
     */
    private int epage = 10;
    /**
     * Sent as investmentStatus on every request; it stays null when the fragment has no arguments.
     */
    private String status;
    EasyRecyclerView easyRecyclerView;
    Unbinder unbinder;
    View root;
    /**
     * Collects every request so onDestroyView can cancel them and still reuse the composite for a
     * later view.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static MyInvestFragment newInstance(String status) {
        MyInvestFragment fragment = new MyInvestFragment();
        Bundle args = new Bundle();
        args.putString(INVEST_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    public MyInvestFragment() {
    }


    /**
     * Must run after root is assigned, since findViewById reads from it; onCreateView calls it in
     * that order.
     */
    public void init() {
        mActivity = getActivity();
        easyRecyclerView = findViewById(R.id.easy_recycler_view);
        application = (MyApplication) mActivity.getApplication();
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new InvestRecordAdapter(mActivity);
        easyRecyclerView.setAdapter(adapter);

        // The first load passes false, so page 1 is appended to the empty adapter. The fragment may
        // outlive its view, so the page starts again at 1.
        pageNum = 1;
        getInvestRecord(false);
        // This is set after the first request starts, but the result arrives later on the main
        // thread, so the error view is ready before onError can show it.
        easyRecyclerView.setErrorView(R.layout.error_layout);
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getInvestRecord(true);
            }
        });
        // The footer uses load_none; each trigger fetches the next page, for example page 2 after
        // page 1, and appends it.
        adapter.setMore(R.layout.load_none, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                getInvestRecord(false);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Only when NetworkUtil reports a connection does a tap open the details screen;
                // otherwise a short toast is shown and nothing opens.
                if (NetworkUtil.getNetworkState(mActivity)) {
                    if (adapter != null) {
                        List<CommonInvestBean.Record> data = adapter.getAllData();

                        // The position indexes the adapter's current data, and that record's
                        // tender id is passed to InvestmentDetailsActivity under the key
                        // "tenderId".
                        int tender_id = data.get(position).getTenderId();

                        Intent intent = new Intent(mActivity, InvestmentDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("tenderId", tender_id);
                        intent.putExtras(bundle);
                        mActivity.startActivity(intent);

                    }
                } else {
                    Toast.makeText(mActivity, "网络超时，加载异常", Toast.LENGTH_SHORT).show();

                }
            }
        });

    }


    /**
     * Builds the query from userId, status and pageNum; isRefresh decides whether the result
     * replaces or extends the list.
     */
    private void getInvestRecord(final boolean isRefresh) {

        Map<String, String> map = new HashMap<>();
        // Logs the user id under the tag "useid" before it is put in the map.
        Log.d("useid", application.userId + " ");
        map.put("userid", application.userId);
        map.put("investmentStatus", status);
        map.put("currentPage", pageNum + "");
        // The network call runs on the io scheduler, and the subscriber runs on the main thread so
        // it can update the adapter.
        subscriptions.add(RetrofitClient.getInstance(ApiService.class).getInvestStatus(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonInvestBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list keeps its current rows and shows the error view.
                        Log.e(TAG, "onError: " + e.toString());
                        easyRecyclerView.showError();
                    }

                    @Override
                    public void onNext(CommonInvestBean investRecord) {
                        // A refresh clears the adapter before adding page 1; otherwise the page's
                        // records are appended.
                        if (isRefresh) {
                            adapter.clear();
                            adapter.addAll(investRecord.getMyTenderRecordsList());
                        } else {
                            adapter.addAll(investRecord.getMyTenderRecordsList());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getString(INVEST_STATUS);
        }
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // root is assigned before init, because init looks up its views through it.
        root = inflater.inflate(R.layout.fragment_invest_record, null);
        init();
        return root;
    }

    /** A request still running for the old view is dropped with it. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
    }

    /**
     * Generic lookup in root, valid only after onCreateView; the unchecked cast fails at the
     * caller if the type is wrong.
     */
    public <T extends View> T findViewById(@IdRes int resId) {
        return (T) root.findViewById(resId);
    }
}
