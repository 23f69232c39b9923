// Stand-in for the EasyRecyclerView library, which no registry here serves: a pull-to-refresh list
// (a SwipeRefreshLayout around a RecyclerView) with an error view.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private View errorView;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView);
        addView(swipeRefreshLayout);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** The refresh spinner stops, and the error view hides, once the adapter's data changes. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                swipeRefreshLayout.setRefreshing(false);
                if (errorView != null) {
                    errorView.setVisibility(GONE);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    /** The error view stays hidden until showError. */
    public void setErrorView(int layout) {
        errorView = LayoutInflater.from(getContext()).inflate(layout, this, false);
        errorView.setVisibility(GONE);
        addView(errorView);
    }

    /** Stops the refresh spinner and shows the error view, if one is set. */
    public void showError() {
        // Only the error view's visibility changes here, so the list stays shown under it. The
        // library's showError hides the list and its other views first.
        swipeRefreshLayout.setRefreshing(false);
        if (errorView != null) {
            errorView.setVisibility(VISIBLE);
        }
    }
}
