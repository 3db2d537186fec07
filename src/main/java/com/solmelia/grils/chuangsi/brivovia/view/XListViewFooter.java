/*
 * Inflates the xlistview_footer layout into itself and keeps handles to its content, progress and
 * hint views. XListView drives it by reading and setting the content view's bottom margin during
 * the spring-back, and by calling showLoading when a load starts.
 */
package com.solmelia.grils.chuangsi.brivovia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelia.grils.chuangsi.brivovia.R;

/**
 * Footer built from xlistview_footer; the bottom margin of footer_content holds the pull
 * distance.
 */
public class XListViewFooter extends LinearLayout {

	private Context context;
	private View progressBar;
	/** 内容Layout **/
	private View contentView;
	/** 描述语Layout **/
	private TextView statusText;

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	/*
	 * 此方法初始化XListViewFooter
	 * */
	private void initView(Context context) {
		this.context = context;
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context)
				.inflate(R.layout.xlistview_footer, null);
		this.addView(moreView);
		// The inflated view fills the footer's width and wraps its content's height, since it was
		// inflated without a parent.
		moreView.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
		statusText = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);

	}

	/* 显示该XListViewFooter为显示状态 */
	public final void showLoading() {
		// Final state: statusText invisible and progressBar visible; the earlier calls are
		// overridden.
		statusText.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	public final void setBottomMargin(int height) {
		// Negative heights are ignored and leave the margin at its last value; 0 is accepted and
		// collapses it.
		if (height < 0)
			return;
		// footer_content must sit in a LinearLayout, or this cast throws.
		LayoutParams lp = (LayoutParams) contentView
				.getLayoutParams();
		lp.bottomMargin = height;
		// Reassigning the params makes the new margin take effect on the next layout.
		contentView.setLayoutParams(lp);
	}

	public final int getBottomMargin() {
		// Reads the same params set by setBottomMargin, so the returned value is the last
		// non-negative height accepted there.
		LayoutParams lp = (LayoutParams) contentView
				.getLayoutParams();
		return lp.bottomMargin;
	}

}
