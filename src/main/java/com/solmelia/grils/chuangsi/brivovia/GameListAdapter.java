/*
 * Binds each list element, cast to GameItem, to a row built from the game_item layout. A new row
 * is inflated once and its child views are cached in a GameLevelViewHolder stored as the row's
 * tag; a recycled row reuses that holder. getView then fills text, image, button art, game badge,
 * lock state and key subtitle from the item, and attaches fresh enter, reward and play listeners
 * built from the same holder and item. The list is read directly on each call, so its current size
 * and order decide the rows and their ids.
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

final class GameListAdapter extends BaseAdapter {

	final GameActivity activity;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Raw list: getView casts each element to GameItem, so any other element type throws
	 * ClassCastException when its row is drawn.
	 */
	private List items;

	public GameListAdapter(GameActivity activity, Context context, List items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position is the id, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			final ViewGroup parent) {

		GameLevelViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.game_item, null);
			holder = new GameLevelViewHolder(activity);

			holder.icon = (ImageView) convertView.findViewById(R.id.guankatu_iv);
			holder.titleView = (TextView) convertView.findViewById(R.id.guanka_tv);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.yaoshishu_tv);
			holder.infoView = (TextView) convertView.findViewById(R.id.qingmidu_tv);
			holder.leftButton = (Button) convertView.findViewById(R.id.start_btn);
			holder.rightButton = (Button) convertView.findViewById(R.id.unlock_btn);
			holder.lockIcon = (ImageView) convertView.findViewById(R.id.no_unlock_iv);
			holder.stateIcon = (ImageView) convertView
					.findViewById(R.id.guanka_icon);
			convertView.setTag(holder);

		} else {
			// A recycled row brings back the holder that was set on it when it was first inflated.
			holder = (GameLevelViewHolder) convertView.getTag();
		}

		final GameItem item = (GameItem) items.get(position);

		if (item.guankaName != null) {
			holder.titleView.setText(item.guankaName);
		}
		if (item.nowQinmidu != null && item.needQinmidu != null) {
			// Shows now over needed intimacy, e.g. "3/10" for nowQinmidu "3" and needQinmidu "10".
			holder.infoView.setText(new StringBuilder()
					.append(item.nowQinmidu).append("/").append(item.needQinmidu)
					.toString());
		}

		if (item.pic != null) {
			GameActivity.loadImage(item.pic, holder.icon);
		}

		// Any value other than the exact string "0" counts as progress and shows the continue art.
		if (!item.nowQinmidu.equals("0")) {
			holder.leftButton.setBackgroundResource(R.drawable.continues);
		} else {
			holder.leftButton.setBackgroundResource(R.drawable.start);
		}

		// The badge shows the level's game: "2" water gun, "3" mora, "4" candy; "1" and any other
		// value open the dice game and show its icon.
		if (!item.type.equals("1")) {
			if (item.type.equals("2")) {
				holder.stateIcon.setBackgroundResource(R.drawable.shuiqiang);
			} else if (item.type.equals("3")) {
				holder.stateIcon.setBackgroundResource(R.drawable.scaiquan);
			} else if (item.type.equals("4")) {
				holder.stateIcon.setBackgroundResource(R.drawable.scaitang);
			} else {
				holder.stateIcon
						.setBackgroundResource(R.drawable.sshaizi);
			}
		} else {
			holder.stateIcon.setBackgroundResource(R.drawable.sshaizi);
		}

		// Both branches set all four views, so a recycled row never keeps the enabled state or
		// lock overlay of the item it showed before.
		if (item.unlocked) {
			holder.leftButton.setEnabled(true);
			holder.rightButton.setEnabled(true);
			holder.icon.setEnabled(true);
			holder.lockIcon.setVisibility(View.GONE);
		} else {
			holder.leftButton.setEnabled(false);
			holder.rightButton.setEnabled(false);
			holder.icon.setEnabled(false);
			holder.lockIcon.setVisibility(View.VISIBLE);
		}

		// When now equals needed intimacy, the subtitle reads the key count over itself, e.g. "5/5", and the
		// right button is disabled even for an unlocked row.
		if (item.yaoshi != null && item.needQinmidu.equals(item.nowQinmidu)) {
			holder.subtitleView.setText(new StringBuilder().append(item.yaoshi).append("/").append(item.yaoshi).toString());
			holder.rightButton.setEnabled(false);
		} else {
			// Otherwise the subtitle shows zero keys out of yaoshi, e.g. "0/5" for yaoshi "5".
			holder.subtitleView.setText("0/" + item.yaoshi);
		}

		// Listeners are replaced on every bind, so a recycled row acts on the item now at this
		// position and not on an earlier one.
		holder.leftButton.setOnClickListener(new LevelEnterListener(holder,
				item));
		holder.rightButton.setOnClickListener(new LevelRewardListener(holder,
				item));

		holder.icon.setOnClickListener(new LevelPlayListener(holder, item));

		return convertView;
	}
}
