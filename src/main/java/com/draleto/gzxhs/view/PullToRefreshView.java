package com.draleto.gzxhs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

/** A layout over one scrolling view that refreshes when pulled down from its top or up from its end. */
public class PullToRefreshView extends LinearLayout {
	private final TextView header;
	private float downY;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new TextView(context);
		header.setText("下拉刷新");
		header.setGravity(Gravity.CENTER);
		header.setPadding(0, 16, 0, 16);
		header.setVisibility(GONE);
		addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	private int pull(MotionEvent ev, float limit) {
		float dy = ev.getY() - downY;
		View content = getChildAt(getChildCount() - 1);
		if (dy > limit && !content.canScrollVertically(-1)) {
			return 1;
		}
		return dy < -limit && !content.canScrollVertically(1) ? -1 : 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		}
		// Taken at the touch slop, before the scrolling content takes it.
		return ev.getAction() == MotionEvent.ACTION_MOVE
				&& pull(ev, ViewConfiguration.get(getContext()).getScaledTouchSlop()) != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			int pull = pull(ev, 48 * getResources().getDisplayMetrics().density);
			if (pull > 0 && headerListener != null) {
				header.setVisibility(VISIBLE);
				headerListener.onHeaderRefresh(this);
			} else if (pull < 0 && footerListener != null) {
				footerListener.onFooterRefresh(this);
			}
		}
		return true;
	}

	public void onHeaderRefreshComplete() {
		header.setVisibility(GONE);
	}

	/** The text, such as the refresh time, shows at the next pull. */
	public void onHeaderRefreshComplete(CharSequence text) {
		header.setText(text);
		onHeaderRefreshComplete();
	}

	/** The footer shows nothing while it loads, so nothing is left to hide. */
	public void onFooterRefreshComplete() {
	}
}
