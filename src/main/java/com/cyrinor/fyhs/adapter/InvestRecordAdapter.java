/*
 * Binds investment records to rows of item_invest_record in an EasyRecyclerView array adapter.
 * Each row shows three of the record's strings exactly as the backend sent them, with no
 * formatting.
 */
package com.cyrinor.fyhs.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.cyrinor.fyhs.R;
import com.cyrinor.fyhs.model.CommonInvestBean;

/**
 * 投资记录 rows: the loan's name, the amount invested and when.
 */
public class InvestRecordAdapter extends RecyclerArrayAdapter<CommonInvestBean.Record> {

    public InvestRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<CommonInvestBean.Record> OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder inflates the layout for its parent. setData runs every time the holder is
        // bound to a record, and it looks up the three TextViews again each time.
        return new BaseViewHolder<CommonInvestBean.Record>(parent, R.layout.item_invest_record) {
            @Override
            public void setData(CommonInvestBean.Record record) {
                ((TextView) itemView.findViewById(R.id.tv_borrow_name)).setText(record.getBorrowName());
                ((TextView) itemView.findViewById(R.id.tv_tender_money)).setText(record.getTenderMoney());
                ((TextView) itemView.findViewById(R.id.tv_tender_time)).setText(record.getTenderTime());
            }
        };
    }
}
