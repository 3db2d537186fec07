/*
 * Feeds a list of BuyItem rows into a list view. It inflates R.layout.buy_item only when no
 * recycled view is given, and keeps its four child views in a BuyViewHolder stored as the view's
 * tag. Each bind copies the item's title, description and image into the row. It then labels the
 * button from two AppUtils lists indexed by the item's position text, and attaches a
 * BuyItemClickListener tied to that holder and item.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import java.util.List;

final class BuyAdapter extends BaseAdapter {
    /**
     * Elements are cast to BuyItem in getView, so every element must be a BuyItem.
     */
    private List items;
    private Context context;
    private LayoutInflater inflater;
    final BuyActivity activity;

    public BuyAdapter(BuyActivity activity, Context context, List list) {
        this.activity = activity;
        this.context = context;
        items = list;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ImageView imageView;
        TextView subtitleTextView;
        TextView titleTextView;
        Button button;
        if (v == null) {
            v = inflater.inflate(R.layout.buy_item, null);

            BuyViewHolder holder = new BuyViewHolder(activity);

            holder.title = (TextView) v.findViewById(R.id.buy_tv);
            holder.subtitle = (TextView) v.findViewById(R.id.buyshuming_tv);
            holder.image = (ImageView) v.findViewById(R.id.buy_iv);
            holder.button = (Button) v.findViewById(R.id.price_btn);

            v.setTag(holder);
        }
        
        // The tag is set only when the view is inflated, so any convertView passed in must come
        // from this adapter for the cast to hold.
        BuyViewHolder holder = (BuyViewHolder) v.getTag();
        BuyItem item = (BuyItem) items.get(position);
        // A null field leaves the recycled row's earlier text or image in place, because nothing
        // clears it.
        if (item.title != null) {
            titleTextView = holder.title;
            titleTextView.setText(item.title);
        }
        if (item.description != null) {
            subtitleTextView = holder.subtitle;
            subtitleTextView.setText(item.description);
        }
        if (item.imageUrl != null) {
            imageView = holder.image;
            BuyActivity.loadProductImage(item.imageUrl,imageView);
        }
        if(item.position!=null)
        {
        	button= holder.button;
        	// position is 1-based text: "3" reads index 2 of both lists and joins the two strings.
        	// Non-numeric text throws NumberFormatException.
        	button.setText((String) AppUtils.historyList.get(Integer.parseInt(item.position)-1)+(String) AppUtils.pendingList.get(Integer.parseInt(item.position)-1));
        }
        Button buyButton=holder.button;
        // A new listener is set on every bind and replaces the one from the row's earlier item.
        buyButton.setOnClickListener(new BuyItemClickListener(holder, item));

        return v;
    }
}
