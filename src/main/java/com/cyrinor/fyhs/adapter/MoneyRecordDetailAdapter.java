/*
 * Binds fund records to rows of item_money_record in an EasyRecyclerView array adapter. Each row
 * shows the item's type name, money and time strings as received, with no formatting.
 */
package com.cyrinor.fyhs.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.cyrinor.fyhs.R;
import com.cyrinor.fyhs.model.MoneyRecordDetail;

/**
 * 资金明细 rows: the record's type, amount and time.
 */
public class MoneyRecordDetailAdapter extends RecyclerArrayAdapter<MoneyRecordDetail.LogItem> {

    public MoneyRecordDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<MoneyRecordDetail.LogItem> OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder inflates the layout for its parent. setData runs on every bind and looks up
        // the three TextViews again each time.
        return new BaseViewHolder<MoneyRecordDetail.LogItem>(parent, R.layout.item_money_record) {
            @Override
            public void setData(MoneyRecordDetail.LogItem item) {
                ((TextView) itemView.findViewById(R.id.tv_type_name)).setText(item.getTypeName());
                ((TextView) itemView.findViewById(R.id.tv_money)).setText(item.getMoney());
                ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.getTime());
            }
        };
    }
}
