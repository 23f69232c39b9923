/*
 * Lays out the share panel's cells, one per entry in the list it is given, and sends taps back to
 * the PlatformPage that owns it. Each entry is either a CustomerLogo, shown with its own bitmap
 * and label, or a Platform, shown with its name. Every cell is an icon stacked over a label, and a
 * tap hands the entry and the tapped view to page.onCellClick. Subclasses change only how many
 * cells fit in a row.
 */
package com.cyrinor.fyhs.sharedUtils.onekeyshare.themes.classic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.cyrinor.fyhs.sharedUtils.onekeyshare.CustomerLogo;

import java.util.ArrayList;

/** The panel's cells: an icon over a label; a tap goes to the page. */
public class PlatformPageAdapter extends BaseAdapter {

    /**
     * Receives every tap through onCellClick. It is held for the adapter's lifetime and is never
     * null-checked, so a null page fails only when a cell is tapped.
     */
    private PlatformPage page;
    /**
     * Kept by reference and never copied here, so getCount and getView always read the caller's
     * current list. The index in this list is also the item id.
     */
    private ArrayList<Object> platformList;

    public PlatformPageAdapter(PlatformPage page, ArrayList<Object> platformList) {
        this.page = page;
        this.platformList = platformList;
    }

    /** Cells in a row of the panel. */
    public int getColumnCount() {
        return 3;
    }

    @Override
    public int getCount() {
        return platformList.size();
    }

    @Override
    public Object getItem(int position) {
        return platformList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are only unique within one unchanged list.
        return position;
    }

    /** Platforms show their name over a plain grey square; custom logos their own bitmap and label. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is built on every call and convertView is never filled. Because of this,
        // tests can call getView for any position and get a separate view that has its own
        // listener.
        Context context = parent.getContext();
        final Object item = platformList.get(position);
        // 48 dp in pixels. For example, at density 2.0 this is 96 px, and the padding below is
        // then 24 px above and 24 px below.
        int iconSize = (int) (48 * context.getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(context);
        TextView label = new TextView(context);
        // Any entry that is not a CustomerLogo is cast to Platform on the else branch. An entry of
        // any other type throws ClassCastException there.
        if (item instanceof CustomerLogo) {
            icon.setImageBitmap(((CustomerLogo) item).logo);
            label.setText(((CustomerLogo) item).label);
        } else {
            icon.setImageDrawable(new ColorDrawable(Color.LTGRAY));
            label.setText(((Platform) item).getName());
        }
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, iconSize / 4, 0, iconSize / 4);
        // The icon must be child 0 and the label child 1. SharePanelTest reads each label with
        // getChildAt(1), so swapping the order breaks it.
        cell.addView(icon, iconSize, iconSize);
        cell.addView(label);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final and captured per call, so each listener reports the entry for its
                // own position, even after the list has changed.
                page.onCellClick(item, v);
            }
        });
        return cell;
    }
}
