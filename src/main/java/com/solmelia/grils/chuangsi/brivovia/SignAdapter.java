/*
 * Grid adapter for the sign-in calendar that turns each SignItem into a sign_item cell showing a
 * day title, a picture and a signed mark. Cells are recycled through a SignViewHolder kept as the
 * view tag. The mark shows for positions below SignActivity.signedDays.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class SignAdapter extends ArrayAdapter<SignItem>
{
	final SignActivity activity;

	SignAdapter(SignActivity activity, Context context)
	{
		super(context, R.layout.sign_item);
		this.activity = activity;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		SignViewHolder holder = null;

		// A new cell is inflated and its three child views are cached in a holder, while a
		// recycled cell reuses the holder in its tag.
		if (convertView == null)
		{
			convertView = activity.inflater.inflate(R.layout.sign_item, null);
			holder = new SignViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.day_tv);
			holder.imageView = (ImageView) convertView.findViewById(R.id.sign_xin_iv);
			holder.statusView = (ImageView) convertView.findViewById(R.id.sign_yiqian_iv);
			convertView.setTag(holder);
		}
		else
		{
			holder = (SignViewHolder) convertView.getTag();
		}

		SignItem item = getItem(position);
		if (item.title != null)
		{
			holder.titleView.setText(item.title);
		}

		// With no picture URL, the cell gets the default gift background.
		if (item.picUrl != null)
		{
			SignActivity.loadImage(item.picUrl, holder.imageView);
		}
		else
		{
			holder.imageView.setBackgroundResource(R.drawable.sign_libao);
		}

		// Example: with signedDays 3, positions 0, 1 and 2 show the mark. INVISIBLE keeps the
		// mark's space in the cell.
		if (position < SignActivity.signedDays)
		{
			holder.statusView.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.statusView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
