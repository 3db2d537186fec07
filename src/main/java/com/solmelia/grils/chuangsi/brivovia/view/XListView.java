/*
 * A ListView with a load-more footer. It registers itself as the platform scroll listener to track
 * totalItemCount and forwards scroll events to the listener passed to setOnScrollListener. When a
 * touch ends with the last item visible, it switches the footer to loading if load-more is enabled
 * and the footer's bottom margin exceeds 50. It then animates any positive margin back to 0
 * through the Scroller, which computeScroll applies frame by frame. The footer is added once, on
 * the first setAdapter call.
 */
package com.solmelia.grils.chuangsi.brivovia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * -1 means no gesture is tracked; the first event of a gesture records its raw Y.
	 */
	private float lastY = -1;
	private Scroller scroller;
	private OnScrollListener scrollListener;
	private PullListener pullListener;

	private XListViewFooter footer;
	private boolean pullLoadEnabled;
	// 是否允许下拉刷新
	private boolean pullRefreshEnabled = true;

	private int totalItemCount;
	private int scrollState;
	private boolean refreshing = false;
	private boolean loading;

	// 用于在listview尾部显示自定义布局
	private boolean footerAdded = false;

	public XListView(Context context) {
		super(context);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// The superclass keeps this object as its listener; the overridden setOnScrollListener
		// stores the outside listener separately, so both get every event.
		super.setOnScrollListener(this);

		// init footer view
		footer = new XListViewFooter(context);

	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// The margin is only applied while scrollState is not idle; onTouchEvent sets it to 1
			// when it starts the spring-back.
			if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {

				// getCurrY runs from the starting margin to 0 over 400 ms, for example 120 down to
				// 0.
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}

		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Stored so onTouchEvent can tell when the last item is visible; the count includes the
		// footer view.
		this.totalItemCount = totalItemCount;

		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;

		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getLastVisiblePosition() == totalItemCount - 1
					&& footer.getBottomMargin() <= 0) {
			}
			break;
		default:
			// Every action other than DOWN and MOVE ends the gesture, including UP and CANCEL.
			lastY = -1; // reset
			if (getFirstVisiblePosition() == 0) {
				if (pullListener != null) {
				}
				// When the first item is visible the footer logic is skipped, so a list whose
				// items all fit on screen never starts loading from here.
				break;
			}
			if (getLastVisiblePosition() == totalItemCount - 1) {
				// invoke load more.

				if (pullLoadEnabled && footer.getBottomMargin() > 50 && !loading) {
					loading = true;
					footer.showLoading();
				}
				int bottomMargin = footer.getBottomMargin();
				if (bottomMargin > 0) {
					// the footer scrolls back
					scrollState = 1;
					// Starts at y = bottomMargin and moves by -bottomMargin over 400 ms;
					// invalidate leads to computeScroll, which applies each step.
					scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
					invalidate();
				}
			}
			break;
		}
		// Scrolling is still handled by ListView; this method only observes the gesture.
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 添加尾部
		if (!footerAdded) {
			footerAdded = true;

			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}
	
	@Override
	public void setOnScrollListener(OnScrollListener listener){
		this.scrollListener = listener;
	}

}
