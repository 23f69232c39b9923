// Stand-in for the EasyRecyclerView library, which no registry here serves: an adapter over a list,
// with a load-more footer and item clicks.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_MORE = -1;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<T> data = new ArrayList<>();
    private int moreLayout;
    private OnLoadMoreListener loadMoreListener;
    /** True from asking for a page until data is added. */
    private boolean waitingForMore;
    /** True after a page that added nothing. */
    private boolean noMore;
    private OnItemClickListener itemClickListener;

    /**
     * The context is ignored here. The library's adapter keeps it and returns it from getContext,
     * which this class lacks.
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder<T> OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addAll(Collection<? extends T> items) {
        waitingForMore = false;
        noMore = items.isEmpty();
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clear() {
        waitingForMore = false;
        noMore = false;
        data.clear();
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return data;
    }

    /** A footer row of moreLayout after the data; binding it asks for the next page. */
    public void setMore(int moreLayout, OnLoadMoreListener listener) {
        this.moreLayout = moreLayout;
        this.loadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** The footer follows the data once there is some. */
    @Override
    public int getItemCount() {
        return data.size() + (loadMoreListener != null && !data.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_MORE : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            return new BaseViewHolder<Object>(parent, moreLayout);
        }
        final BaseViewHolder<T> holder = OnCreateViewHolder(parent, viewType);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < data.size()) {
            holder.setData(data.get(position));
        } else if (!waitingForMore && !noMore) {
            waitingForMore = true;
            loadMoreListener.onLoadMore();
        }
    }
}
