package com.draleto.gzxhs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.FrameLayout;

/**
 * A center view over a left menu: showing the menu slides the center aside. A swipe from the
 * left edge opens it, a swipe back closes it.
 */
public class SlidingMenu extends FrameLayout {
	private View leftView, centerView;
	private boolean canSlideLeft, leftIsShow;
	private float downX;
	private OnLeftShowORHiddenListener mOnLeftShowORHiddenListener;

	public interface OnLeftShowORHiddenListener {
		void onMenuLeftShow(int visibility);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** This menu has no right view, so only left counts. */
	public void setCanSliding(boolean left, boolean right) {
		canSlideLeft = left;
	}

	public void setLeftView(View view) {
		leftView = view;
		leftView.setVisibility(INVISIBLE);
		addView(view, 0);
	}

	public void setCenterView(View view) {
		centerView = view;
		addView(view);
	}

	public void setmOnLeftShowORHiddenListener(OnLeftShowORHiddenListener listener) {
		mOnLeftShowORHiddenListener = listener;
	}

	public boolean isLeftIsShow() {
		return leftIsShow;
	}

	public void showLeftView() {
		leftIsShow = !leftIsShow;
		leftView.setVisibility(leftIsShow ? VISIBLE : INVISIBLE);
		centerView.setTranslationX(leftIsShow ? getWidth() * 0.8f : 0);
		if (mOnLeftShowORHiddenListener != null) {
			mOnLeftShowORHiddenListener.onMenuLeftShow(leftIsShow ? VISIBLE : GONE);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && canSlideLeft) {
			float dx = ev.getX() - downX;
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			float edge = 24 * getResources().getDisplayMetrics().density;
			if (leftIsShow ? dx < -slop : dx > slop && downX < edge) {
				showLeftView();
				return true;
			}
		}
		return false;
	}
}
