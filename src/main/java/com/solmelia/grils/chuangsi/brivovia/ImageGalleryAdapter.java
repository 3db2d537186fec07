/*
 * Feeds a Gallery with image views for a list of BannerItem entries, looping the list so the
 * gallery can scroll without end. Every position maps onto a list index by modulo. Each index gets
 * one rounded, bordered image view that is cached and returned for every position sharing that
 * index, so positions 1, 6 and 11 of a five-item list all get the same view object. A newly built
 * view shows a placeholder first and hands the real picture to MyActivity. Building one particular
 * index can also start the activity's auto-scroll, once.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.BorderImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ImageGalleryAdapter extends BaseAdapter
{
	private Context           context;
	private List              items;
	private LayoutInflater    inflater  = null;
	private int               itemCount;
	/**
	 * Guards viewCache, which maps a list index to the view built for it.
	 */
	private final Object      cacheLock = new Object();
	private Map               viewCache;
	
	final MyActivity              activity;

	public ImageGalleryAdapter(MyActivity activity, Context context, List list)
	{
		this.activity = activity;
		this.context = context;
		this.items = list;
		this.inflater = LayoutInflater.from(this.context);
		this.itemCount = this.items.size();
		
		this.viewCache = new HashMap();
	}
	
	private BorderImageView getCachedView(int position)
	{
		synchronized (cacheLock)
		{
			return (BorderImageView)this.viewCache.get(position);
		}
	}

	// Five or more items make the gallery scroll endlessly
	public final int getCount()
	{
		return itemCount < 5 ? itemCount : Integer.MAX_VALUE;
	}

	public final Object getItem(int position)
	{
		if (itemCount == 0)
		{
			return null;
		}
		else
		{
			// Example: with 7 items, position 10 maps to index 3.
			int realPosition = position % itemCount;
			return items.get(realPosition);
		}
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View ui, ViewGroup parent)
	{
		int realPosition = position % itemCount;
		// Looks up the view built earlier for this index and ignores the recycled view the Gallery
		// passes in.
		BorderImageView imageView = getCachedView(realPosition);
		
		if (imageView == null)
		{
			imageView = (BorderImageView) inflater.inflate(R.layout.recommend_item, null);
			imageView.setPadding(AppState.density * 9, AppState.density * 9, AppState.density * 9, AppState.density * 1);
			imageView.setId(realPosition);
			// A rounded placeholder is set first, and the listPic URL then goes to
			// MyActivity.loadRoundedCornerBitmap for this view.
			imageView.setImageBitmap(BorderImageView.toRoundedBitmap(BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.img_gallery_buffer)));
			MyActivity.loadRoundedCornerBitmap(((BannerItem) items.get(realPosition)).listPic, imageView);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Width is screenWidth/4 + 18*density, since 72/4 is integer 18. Height is 1.3 times the
			// width, truncated. With screenWidth 480 and density 2 that gives 156 by 202.
			imageView.setLayoutParams(new Gallery.LayoutParams(AppState.screenWidth / 4 + 72 / 4 * AppState.density, (int) ((AppState.screenWidth / 4 + 72 / 4 * AppState.density) * 1.3)));
			
			// Clearing the flag before calling autoScroll() makes it start only once. The index
			// that triggers it depends on list size: index 4 for more than four items, index 2 for
			// exactly four, and the last index for fewer, so index 2 for a three-item list.
			if (activity.autoScroll)
			{
				if (items.size() > 4 && realPosition == 4)
				{
					activity.autoScroll = false;
					activity.autoScroll();
				}
				else if (items.size() == 4 && realPosition == 2)
				{
					activity.autoScroll = false;
					activity.autoScroll();
				}
				else if (items.size() < 4 && realPosition == items.size() - 1)
				{
					activity.autoScroll = false;
					activity.autoScroll();
				}
			}

			synchronized (cacheLock)
			{
				// If a view was stored for this index in the meantime, that first view stays
				// cached, but the view just built is still returned.
				if (!viewCache.containsKey(realPosition))
				{
					this.viewCache.put(realPosition, imageView);
				}
			}
		}
		return imageView;
	}
}
