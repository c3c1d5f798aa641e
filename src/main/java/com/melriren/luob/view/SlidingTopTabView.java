/*
 * A row of title tabs above a ViewPager of fragments supplied by the caller. Tapping a tab selects
 * its page, and each page change recolors the tabs, so tab i and page i stay paired when titles
 * and fragments are given in the same order.
 */
package com.melriren.luob.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部标题栏 + ViewPager
 */
public class SlidingTopTabView extends LinearLayout {
	private LinearLayout mTab;//标题栏
	private ViewPager mViewPager;
	private List<TextView> mTabViews = new ArrayList<TextView>();

	public SlidingTopTabView(Context context) {
		super(context);
		init(context);
	}

	public SlidingTopTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		mTab = new LinearLayout(context);
		mTab.setOrientation(HORIZONTAL);
		addView(mTab, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mViewPager = new ViewPager(context);
		// FragmentPagerAdapter 需要 ViewPager 有 id
		mViewPager.setId(View.generateViewId());
		// A height of 0 with weight 1 lets the pager take the height left under the tab row.
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		// The listener is registered once here, so calling addItemViews again replaces only the
		// tabs and the adapter.
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
	}

	/**
	 * 添加标题和页面
	 */
	public void addItemViews(List<String> titles, final List<Fragment> fragments) {
		// Clearing first lets the tabs be rebuilt without duplicates.
		mTab.removeAllViews();
		mTabViews.clear();
		for (int i = 0; i < titles.size(); i++) {
			final int position = i;
			TextView tv = new TextView(getContext());
			tv.setText(titles.get(i));
			tv.setGravity(Gravity.CENTER);
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(position);
				}
			});
			mTab.addView(tv);
			mTabViews.add(tv);
		}
		FragmentActivity activity = (FragmentActivity) getContext();
		// FragmentPagerAdapter keeps the fragments it has added in the fragment manager, tagged
		// with the pager's id, and calls getItem only for positions it has not added yet.
		mViewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Returns the caller's own fragment instances; fragments must not change size
				// while this adapter is in use.
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}
		});
		// The pager sends no page-change event for its starting page, so the first coloring is
		// done here.
		selectTab(mViewPager.getCurrentItem());
	}

	//选中标题变白，其余半透明
	private void selectTab(int position) {
		for (int i = 0; i < mTabViews.size(); i++) {
			// The unselected color is the same value as SlidingTabView's TAB_COLOR.
			mTabViews.get(i).setTextColor(i == position ? Color.WHITE : Color.parseColor("#99ffffff"));
		}
	}

	public void setTabPadding(int left, int top, int right, int bottom) {
		// Affects only tabs that already exist, so call it after addItemViews.
		for (TextView tv : mTabViews) {
			tv.setPadding(left, top, right, bottom);
		}
	}

	public ViewPager getViewPager() {
		return mViewPager;
	}

	public View getTab() {
		// Exposes the tab row so callers can style it or change its layout.
		return mTab;
	}
}
