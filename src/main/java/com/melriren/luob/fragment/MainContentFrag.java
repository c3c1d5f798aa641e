/*
 * Builds the home screen body: it binds its views into static fields, styles the screen from the
 * card list held in Constant.mCardList, and builds one tab title and icon per card. The static
 * fields let other classes read the pager and views, and the static isFirst and isEnd methods
 * report the pager's position. Hosting BasePage supplies cFrame, which initView colors, and
 * showLeft, which the menu button calls, so the fragment only works inside that activity.
 */
package com.melriren.luob.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melriren.luob.Constant;
import com.melriren.luob.R;
import com.melriren.luob.dao.UserDao;
import com.melriren.luob.model.CardList;
import com.melriren.luob.ui.BasePage;
import com.melriren.luob.view.CircleButton;
import com.melriren.luob.view.SlidingTabView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面主页面主体
 */
public class MainContentFrag extends Fragment{
	
	@ViewInject(R.id.title_bar_menu_btn)
	private ImageView showLeft;
	/**
	 * Static, so the binding from the most recently created view is the one every caller sees.
	 */
	@ViewInject(R.id.frag_maincontext)
	public static LinearLayout mMaincontent;
	@ViewInject(R.id.content_viewpager)
	public static SlidingTabView mSlidingTabView;
	@ViewInject(R.id.btn_setting)
	public static CircleButton backTop;//返回顶部
	@ViewInject(R.id.top_year)
	public static TextView topYear;
	@ViewInject(R.id.top_moon)
	public static TextView topMonth;
	@ViewInject(R.id.top_day)
	public static TextView topDay;
	
	/**
	 * Set in onCreateView before initView runs, because initView needs it to load icon drawables.
	 */
	private Activity mActivity = null;
	private UserDao userDao = null; //用户信息本地存储-数据库
	private List<CardList> mList = new ArrayList<CardList>();//卡片列表
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mActivity = getActivity();
		View view = inflater.inflate(R.layout.frag_maincontent, null);
		// Injection has to happen before initView, which uses the static views it fills in.
		ViewUtils.inject(this, view);
		userDao = new UserDao(mActivity);
		initView();
		return view;
	}
	
	@SuppressLint("ResourceAsColor")
	public void initView() {
		
		// Shares the list held in Constant instead of copying it, so later changes to that list
		// are seen here.
		mList = Constant.mCardList;
		
		// Needs at least one card; an empty list throws IndexOutOfBoundsException here.
		String mainBg = mList.get(0).getBgColor();//默认第一个背景颜色
		
		// Colors BasePage's content frame and this layout the same way, then stores the color so
		// other screens can reuse it.
		BasePage.cFrame.setBackgroundColor(Color.parseColor(mainBg));
		mMaincontent.setBackgroundColor(Color.parseColor(mainBg));
		Constant.mainBg = mainBg;
		
		SlidingTabView.getDateFor(0);
		
		List<String> textList = new ArrayList<String>();//滚动条标题文字
		List<Drawable> drawList = new ArrayList<Drawable>(); //滚动条标题前图标
		Drawable drawable = null;
		// Gives one title and one icon per card, in list order, so tab index i matches card i.
		for (int i = 0; i < mList.size(); i++) {
			String str = mList.get(i).getNaturetype();
			
			// A code outside these eight keeps its raw text as the title and reuses the icon from
			// the previous card, or null if it is the first card.
			if (str.equals("24")) { //24  温情走心
				drawable = mActivity.getResources().getDrawable(R.drawable.ic_heart_b);
				str = "温情走心";
			}else if (str.equals("25")) { //25  笑死不赔
				drawable = mActivity.getResources().getDrawable(R.drawable.ic_fun_b);
				str = "笑死不赔";
			}else if (str.equals("26")) { //26  拉轰的车
				drawable = mActivity.getResources().getDrawable(R.drawable.ic_car_b);
				str = "拉轰的车";
			}else if (str.equals("27")) { //27  逼格生活
				drawable = mActivity.getResources().getDrawable(R.drawable.ic_life_b);
				str = "逼格生活";
			}else if (str.equals("28")) { //28  FUN肆诱惑
				drawable = mActivity.getResources().getDrawable(R.drawable.ic_sex_b);
				str = "FUN肆诱惑";
			}else if (str.equals("29")) { //29  丸爆创意
				drawable = mActivity.getResources().getDrawable(R.drawable.ic_idea_b);
				str = "丸爆创意";
			}else if (str.equals("47")) { //47  de片来袭
				drawable = mActivity.getResources().getDrawable(R.drawable.ic_movie_b);
				str = "de片来袭";
			}else if (str.equals("30")) { //30  武汉班子
				drawable = mActivity.getResources().getDrawable(R.drawable.ic_wuhan_b);
				str = "武汉班子";
			}
			textList.add(str);
			drawList.add(drawable);
		}
		
		//添加ViewPage切换Title
		mSlidingTabView.addItemViews(textList,drawList);
		mSlidingTabView.setTabSelectColor(R.color.text_color);
		mSlidingTabView.setTabPadding(10, 5, 10, 5);
		backTop.setColor(Color.parseColor("#50ffffff"));//回到顶部按钮默认颜色
	}
	
	/**
	 * 是否是第一个
	 * @return boolean
	 */
	public static boolean isFirst() {
		// Reads the pager from the static field, so it only answers correctly after onCreateView
		// has run.
		if (mSlidingTabView.getViewPager().getCurrentItem() == 0) {
			return true;
		}else {  
			return false;
		}
	}
	
	/**
	 * 是否是最后一个
	 * @return boolean
	 */
	public static boolean isEnd() {
		// The last index comes from Constant.NUM_ITEMS rather than from the card count.
		if (mSlidingTabView.getViewPager().getCurrentItem() == (Constant.NUM_ITEMS - 1)) {
			return true;
		}else {
			return false;
		}
		
	}
	
	/**
	 * 点击回到第一个
	 * @Title: topPage 
	 * @return void 
	 */
	@OnClick(R.id.btn_setting)
	public void topPage(View v) {
		// Bound to the back-to-top button; it jumps the pager back to the first tab.
		mSlidingTabView.getViewPager().setCurrentItem(0);
	}
	 

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//左侧按钮
		showLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((BasePage) getActivity()).showLeft();
			}
		});
		
	}
	
	

}
