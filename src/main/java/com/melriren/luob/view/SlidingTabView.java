/*
 * A vertical layout with a horizontally scrolling row of title tabs above a ViewPager of cards
 * from CardListAdapter. addItemViews builds one tab per text and icon, sets the adapter and
 * listens for page changes. On a page change it recolors the tabs, scrolls the chosen tab to the
 * middle, applies the card's color to BasePage.cFrame and MainContentFrag.mMaincontent, stores
 * that color in Constant.mainBg and shows the card's date. Those static views and
 * Constant.mCardList must be set before the first page change.
 */
package com.melriren.luob.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melriren.luob.Constant;
import com.melriren.luob.adapter.CardListAdapter;
import com.melriren.luob.fragment.MainContentFrag;
import com.melriren.luob.ui.BasePage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 可横向滚动的标题栏 + 卡片 ViewPager
 */
@SuppressLint("SimpleDateFormat")
public class SlidingTabView extends LinearLayout {
	private static final int TAB_COLOR = 0x99ffffff;//未选中标题颜色
	private HorizontalScrollView mScrollView;
	private LinearLayout mTab;//标题栏
	private ViewPager mViewPager;
	private List<TextView> mTabViews = new ArrayList<TextView>();
	private int mSelectColor = Color.WHITE;//选中标题颜色

	public SlidingTabView(Context context) {
		super(context);
		init(context);
	}

	public SlidingTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		mScrollView = new HorizontalScrollView(context);
		mScrollView.setHorizontalScrollBarEnabled(false);
		mTab = new LinearLayout(context);
		mTab.setOrientation(HORIZONTAL);
		mScrollView.addView(mTab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mViewPager = new ViewPager(context);
		// FragmentStatePagerAdapter 需要 ViewPager 有 id
		mViewPager.setId(View.generateViewId());
		// A height of 0 with weight 1 lets the pager fill whatever height the tab row leaves.
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * 添加标题（文字和图标），每个标题对应一张卡片
	 */
	public void addItemViews(List<String> texts, List<Drawable> icons) {
		// Clearing first lets addItemViews be called again without duplicating tabs.
		mTab.removeAllViews();
		mTabViews.clear();
		for (int i = 0; i < texts.size(); i++) {
			final int position = i;
			TextView tv = new TextView(getContext());
			tv.setText(texts.get(i));
			tv.setGravity(Gravity.CENTER);
			// icons needs at least as many entries as texts; each icon sits to the left of its
			// text.
			tv.setCompoundDrawablesWithIntrinsicBounds(icons.get(i), null, null, null);
			tv.setCompoundDrawablePadding(5);
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is captured for each tab, so tab i always selects page i.
					mViewPager.setCurrentItem(position);
				}
			});
			mTab.addView(tv);
			mTabViews.add(tv);
		}
		// The view's context must be a FragmentActivity, or this cast throws.
		FragmentActivity activity = (FragmentActivity) getContext();
		// CardListAdapter sets the page count, not texts, so tabs and pages line up only when both
		// follow the same card list.
		mViewPager.setAdapter(new CardListAdapter(activity, activity.getSupportFragmentManager()));
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
				//背景颜色跟随卡片
				String bgColor = Constant.mCardList.get(position).getBgColor();
				// The color string must be in a form parseColor accepts, such as #RRGGBB.
				int color = Color.parseColor(bgColor);
				BasePage.cFrame.setBackgroundColor(color);
				MainContentFrag.mMaincontent.setBackgroundColor(color);
				Constant.mainBg = bgColor;
				getDateFor(position);
			}
		});
		// The pager sends no onPageSelected for its starting page, so the first tab is colored
		// here directly; the background and date are not set on this path.
		selectTab(mViewPager.getCurrentItem());
	}

	//选中标题变色并滚动到可见处，其余半透明
	private void selectTab(int position) {
		for (int i = 0; i < mTabViews.size(); i++) {
			mTabViews.get(i).setTextColor(i == position ? mSelectColor : TAB_COLOR);
		}
		TextView tab = mTabViews.get(position);
		// Centers the tab. For example, a tab with left 300 and width 100 in a 400-wide scroll
		// view gives scrollX 150, which puts the tab's middle (350) at the view's middle. Before
		// layout these sizes are 0.
		mScrollView.scrollTo(tab.getLeft() + tab.getWidth() / 2 - mScrollView.getWidth() / 2, 0);
	}

	/**
	 * 选中标题颜色（颜色资源id）
	 */
	public void setTabSelectColor(int colorResId) {
		mSelectColor = getResources().getColor(colorResId);
		// Only the current tab uses the select color, so it alone is recolored now; later
		// selections use the new value.
		mTabViews.get(mViewPager.getCurrentItem()).setTextColor(mSelectColor);
	}

	public void setTabPadding(int left, int top, int right, int bottom) {
		// Applies only to tabs that already exist, so call it after addItemViews.
		for (TextView tv : mTabViews) {
			tv.setPadding(left, top, right, bottom);
		}
	}

	public ViewPager getViewPager() {
		return mViewPager;
	}

	/**
	 * 顶部显示卡片日期：年、月、日
	 */
	public static void getDateFor(int position) {
		try {
			// The first yyyy-MM-dd part of orders is parsed. The year shows as four digits, the
			// month without a leading zero followed by 月, and the day as two digits.
			Date date = new SimpleDateFormat("yyyy-MM-dd").parse(Constant.mCardList.get(position).getOrders());
			MainContentFrag.topYear.setText(new SimpleDateFormat("yyyy").format(date));
			MainContentFrag.topMonth.setText(new SimpleDateFormat("M").format(date) + "月");
			MainContentFrag.topDay.setText(new SimpleDateFormat("dd").format(date));
		} catch (ParseException e) {
			// If parsing fails, the labels keep their previous text.
			e.printStackTrace();
		}
	}
}
