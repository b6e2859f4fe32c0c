/*
 * Adapts a list of DataHelper objects to a list view, showing each one's header in the platform's
 * one-line text layout. The list is kept by reference, not copied, so the caller's list is what
 * getCount and getView read.
 */
package com.norvirel.diwali_vishesh.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvirel.diwali_vishesh.diwaliGreetings.DataHelper;

import java.util.ArrayList;

/**
 * One list row per message header.
 */
public class QuoteListAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<DataHelper> dataList;

    public QuoteListAdapter(Activity activity, ArrayList<DataHelper> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            // The row is inflated against the parent for its layout params but not attached,
            // because the list view adds the row itself. Later calls reuse the recycled row and
            // only change its text.
            rowView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) rowView.findViewById(android.R.id.text1)).setText(dataList.get(position).header);
        return rowView;
    }
}
