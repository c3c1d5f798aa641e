/*
 * A FrameLayout with a center view at the bottom and optional left and right panels above it. The
 * panels start hidden; showLeftView and showRightView toggle them, and at most one is open at a
 * time.
 */
package com.melriren.luob.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 左右侧滑菜单：左右两栏盖在中间页面上，点击打开或关闭
 */
public class SlidingMenu extends FrameLayout {
	private View mLeftView;
	private View mRightView;

	public SlidingMenu(Context context) {
		super(context);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	//中间页面，放在最底层
	public void setCenterView(View view) {
		// Index 0 keeps the center view under the panels even when it is added after them.
		addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setLeftView(View view) {
		mLeftView = view;
		addSide(view, Gravity.LEFT);
	}

	public void setRightView(View view) {
		mRightView = view;
		addSide(view, Gravity.RIGHT);
	}

	//侧栏宽度为屏幕的80%，默认隐藏
	private void addSide(View view, int gravity) {
		// Uses the screen width, not this layout's width; for example, a 1080px screen gives
		// 864px.
		int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
		view.setVisibility(View.GONE);
		addView(view, new LayoutParams(width, LayoutParams.MATCH_PARENT, gravity));
	}

	public void showLeftView() {
		// setLeftView must have been called first, because toggle reads the view's visibility.
		toggle(mLeftView, mRightView);
	}

	public void showRightView() {
		toggle(mRightView, mLeftView);
	}

	//打开时关闭，关闭时打开，并关闭另一侧
	private void toggle(View view, View other) {
		if (view.getVisibility() == View.VISIBLE) {
			view.setVisibility(View.GONE);
		} else {
			if (other != null) {
				// other is null when only one side has been set.
				other.setVisibility(View.GONE);
			}
			view.setVisibility(View.VISIBLE);
		}
	}
}
