/*
 * Binds ClearcacheItem rows to R.layout.cache_item views and reuses recycled views through a
 * ClearcacheViewHolder tag. Checkbox state lives in the activity's checkedStates map, keyed by row
 * index, not in the views. The constructor replaces that map and marks each current index false.
 * getView reads the map on every bind, so a recycled checkbox shows the state of the row it now
 * holds.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

final class ClearcacheAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private ArrayList items;
    private Context context;

    final ClearcacheActivity activity;

    public ClearcacheAdapter(ClearcacheActivity activity, ArrayList iList, Context context) {
        this.activity = activity;
        this.context = context;
        items = iList;
        inflater = LayoutInflater.from(context);
        // Assigning a new map here drops any checked states stored before this adapter was built.
        activity.checkedStates = new HashMap<>();
        initCheckStates();
    }

    /**
     * Adds one false entry for each index 0 to size-1. An index without an entry makes the
     * unboxing in getView throw NullPointerException.
     */
    private void initCheckStates() {
        for (int i = 0; i < items.size(); i++) {
            activity.getCheckedStates().put(i, false);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClearcacheViewHolder holder;
        if (convertView == null) {
            holder = new ClearcacheViewHolder(activity);
            convertView = inflater.inflate(R.layout.cache_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.item_tv);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_cb);
            convertView.setTag(holder);
        } else {
            holder = (ClearcacheViewHolder) convertView.getTag();
        }
        ClearcacheItem item = (ClearcacheItem) items.get(position);
        new StringBuilder("item.tv=").append(item.text);
        if (item.icon != null) {
            ImageView imageView = holder.icon;
            ClearcacheActivity.loadImage(item.icon,imageView);
        }
        if (item.text != null) {
            holder.title.setText(item.text);
        }
        // The Boolean is auto-unboxed; holder.activity is the same activity the adapter was given.
        holder.checkBox.setChecked((Boolean) holder.activity.getCheckedStates().get(position));
        return convertView;
    }
}
