/*
 * Runs the invest-record and fund-record screens against BackendStandIn for user 1001. It checks
 * the first page of 10 rows, that a tap opens the detail screen, that load-more brings the total
 * to 13, that a new view and a pull-to-refresh both restart at page 1, that an offline tap does
 * nothing, and that a failed refresh keeps the rows. The helpers reach into EasyRecyclerView's
 * child order and SwipeRefreshLayout's private listener field, so they depend on those libraries'
 * internals. Responses come back on other threads, so every check waits through Waits.until.
 */
package com.cyrinor.fyhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;
import cc.cyteria.sdk.utils.HttpConstans;
import com.cyrinor.fyhs.MyApplication;
import com.cyrinor.fyhs.R;
import com.cyrinor.fyhs.Waits;
import com.cyrinor.fyhs.activity.InvestmentDetailsActivity;
import com.cyrinor.fyhs.activity.MoneyRecordDetailActivity;
import com.cyrinor.fyhs.activity.MyInvestActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** 投资记录 and 资金明细: user 1001 has 13 records of each in the stand-in's data.json. */
@RunWith(RobolectricTestRunner.class)
public class RecordListsTest {

    /**
     * A new server is started before each test and stopped after it. failedRefreshKeepsTheRows
     * stops it earlier to force a failure.
     */
    private BackendStandIn server;

    @Before
    public void startBackend() throws Exception {
        server = BackendStandIn.start(new File("stubs/backend/data.json"));
        // The base URL and the application's userId must be set before an activity is built,
        // because setup already sends the first page request.
        HttpConstans.BASE_URL = server.baseUrl();
        ((MyApplication) RuntimeEnvironment.getApplication()).userId = "1001";
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The RecyclerView in the EasyRecyclerView's SwipeRefreshLayout (whose first child is the spinner). */
    private static RecyclerView list(Activity activity, int id) {
        // These child indexes follow EasyRecyclerView's layout. If that layout changes, the
        // indexes point at the wrong views and the casts fail.
        ViewGroup swipe = (ViewGroup) ((ViewGroup) activity.findViewById(id)).getChildAt(0);
        return (RecyclerView) swipe.getChildAt(1);
    }

    private static List<?> rows(RecyclerView list) {
        // Counts the records held by the adapter rather than the row views, so rows scrolled off
        // screen are still counted.
        return ((RecyclerArrayAdapter<?>) list.getAdapter()).getAllData();
    }

    /** What the SwipeRefreshLayout calls when a pull is let go. */
    private static void pullToRefresh(RecyclerView list) {
        // Reads the private mListener field of the SwipeRefreshLayout, which is the list's parent,
        // and calls onRefresh directly. This skips the drag gesture and the spinner animation.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(list.getParent(), "mListener").onRefresh();
    }

    /** What a pager does to a page it leaves: the view goes, the fragment stays. */
    private static RecyclerView recreateView(Activity activity, int id) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        // Assumes the first fragment in the manager is the one that holds the list.
        Fragment fragment = manager.getFragments().get(0);
        // Detaching destroys the fragment's view while keeping the fragment. commitNow runs both
        // steps synchronously, so list() finds the newly built view.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        return list(activity, id);
    }

    /** Page 2 adds 3 rows; a new view starts again at page 1, and so does a refresh. */
    private static void loadMoreRecreateAndRefresh(Activity activity, int id) throws Exception {
        RecyclerView list = list(activity, id);
        // Scrolls far past the end to trigger loading page 2. Page 2 adds 3 rows to the first 10,
        // which gives 13.
        list.scrollBy(0, 100000);
        Waits.until(() -> rows(list).size() == 13);
        RecyclerView again = recreateView(activity, id);
        // The new view starts with no rows. Once it has rows there must be exactly 10, which
        // proves it reloaded page 1 instead of keeping 13.
        Waits.until(() -> !rows(again).isEmpty());
        assertEquals(10, rows(again).size());
        pullToRefresh(again);
        // A refresh must leave page 1's 10 rows, not 20, so it replaces the list rather than
        // appending to it.
        Waits.until(() -> rows(again).size() == 10);
    }

    @Test
    public void investRecordsPageRefreshAndOpenTheTappedOne() throws Exception {
        Activity activity = Robolectric.buildActivity(MyInvestActivity.class).setup().get();
        RecyclerView list = list(activity, R.id.easy_recycler_view);
        Waits.until(() -> rows(list).size() == 10);
        // Child 1 is the second row of page 1. In the data file its borrow name and its tenderId
        // of 102 belong to the same record.
        TextView name = list.getChildAt(1).findViewById(R.id.tv_borrow_name);
        assertEquals("借款项目2号", name.getText().toString());

        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvestmentDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 makes a missing tenderId fail instead of passing silently.
        assertEquals(102, intent.getIntExtra("tenderId", 0));

        loadMoreRecreateAndRefresh(activity, R.id.easy_recycler_view);
    }

    @Test
    public void offlineTapOnlyToasts() throws Exception {
        Activity activity = Robolectric.buildActivity(MyInvestActivity.class).setup().get();
        RecyclerView list = list(activity, R.id.easy_recycler_view);
        // Waits until row views are laid out, not just loaded, so there is a child 0 to click.
        Waits.until(() -> list.getChildCount() > 1);
        // A null active network is what NetworkUtil.getNetworkState turns into false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        list.getChildAt(0).performClick();
        assertEquals("网络超时，加载异常", ShadowToast.getTextOfLatestToast());
        // Null means the offline tap started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fundRecordsPageAndRefresh() throws Exception {
        Activity activity = Robolectric.buildActivity(MoneyRecordDetailActivity.class).setup().get();
        RecyclerView list = list(activity, R.id.easyDetails_recycler_view);
        Waits.until(() -> rows(list).size() == 10);
        TextView money = list.getChildAt(1).findViewById(R.id.tv_money);
        // The amount as the second fund row shows it, sign and decimals included.
        assertEquals("-1000.00", money.getText().toString());

        loadMoreRecreateAndRefresh(activity, R.id.easyDetails_recycler_view);
    }

    @Test
    public void failedRefreshKeepsTheRows() throws Exception {
        Activity activity = Robolectric.buildActivity(MoneyRecordDetailActivity.class).setup().get();
        RecyclerView list = list(activity, R.id.easyDetails_recycler_view);
        Waits.until(() -> rows(list).size() == 10);

        // With the server down, the refresh request fails.
        server.stop();
        pullToRefresh(list);
        // A failed refresh changes nothing visible, so the test waits for a log line under this
        // tag instead. The tag is used on the fund screen too.
        Waits.until(() -> !ShadowLog.getLogsForTag("MyInvestDetailsFragment").isEmpty());
        // The 10 rows from before the failure are still there.
        assertEquals(10, rows(list).size());
    }
}
