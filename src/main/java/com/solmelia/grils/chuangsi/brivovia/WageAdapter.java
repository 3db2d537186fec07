/*
 * List adapter that turns WageItem entries into wage_item rows with a title, a description, a
 * picture and a claim button. Rows are recycled through a WageViewHolder kept in the view tag.
 * Each bind attaches a new WageButtonListener, so a click on a reused row asks the activity for
 * the current item's buyUrl.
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

import java.util.List;

final class WageAdapter extends BaseAdapter
{
	private List<WageItem>  items;
	private Context         context;
	private LayoutInflater  inflater;
	final WageActivity activity;

	public WageAdapter(WageActivity activity, Context context, List<WageItem> list)
	{
		this.activity = activity;
		this.context = context;
		this.items = list;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount()
	{
		// Counts the list passed to the constructor, which is stored as given.
		return items.size();
	}

	public final Object getItem(int index)
	{
		return items.get(index);
	}

	public final long getItemId(int index)
	{
		return index;
	}

	public final View getView(int index, View view, ViewGroup parent)
	{
		WageViewHolder holder = null;
		// A new row is inflated and its four child views are cached in a holder, while a recycled
		// row reuses its tag.
		if (view == null)
		{
			view = inflater.inflate(R.layout.wage_item, null);
			holder = new WageViewHolder(activity);
			holder.titleView = (TextView) view.findViewById(R.id.buy_tv);
			holder.descView = (TextView) view.findViewById(R.id.buyshuming_tv);
			holder.imageView = (ImageView) view.findViewById(R.id.buy_iv);
			holder.button = (Button) view.findViewById(R.id.price_btn);
			view.setTag(holder);
		}
		else
		{
			holder = (WageViewHolder) view.getTag();
		}

		WageItem item = items.get(index);
		// Each field is set only when it is non-null.
		if (item.title != null)
		{
			holder.titleView.setText(item.title);
		}

		if (item.description != null)
		{
			holder.descView.setText(item.description);
		}

		if (item.picUrl != null)
		{
			WageActivity.loadImage(item.picUrl, holder.imageView);
		}

		// Any non-null status, whatever its value, sets the button text to the wage_btn_get
		// string.
		if (item.status != null)
		{
			holder.button.setText(holder.activity.getResources().getString(R.string.wage_btn_get));
		}

		// The listener is replaced on every bind, so it always matches the item at this index.
		holder.button.setOnClickListener(new WageButtonListener(holder, item));

		return view;
	}
}
