/*
 * Shows a swipeable guide built from GuideUtil's pages, with a row of dots marking the current
 * page and a start button that appears only on the last page. onCreate injects the annotated views
 * first, because initView and initDots use mPager and mDotView. initView must run before initDots,
 * since it sets dotCount from the page list. Meanwhile contentJson fetches the card list over
 * HTTP; on success initData tags the cards with user id "1" and stores them in a LocalUser through
 * UserDao. The start button opens BasePage and closes this activity.
 */
package com.melriren.luob.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ab.http.AbHttpListener;
import com.ab.http.AbHttpUtil;
import com.ab.util.AbJsonUtil;
import com.google.gson.reflect.TypeToken;
import com.melriren.luob.R;
import com.melriren.luob.adapter.GuideAdapter;
import com.melriren.luob.dao.UserDao;
import com.melriren.luob.helper.CardListWeb;
import com.melriren.luob.model.CardList;
import com.melriren.luob.model.LocalUser;
import com.melriren.luob.utils.GuideUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页面
 */
@ContentView(R.layout.activity_welcome_page)
public class WelcomePage extends Activity implements ViewPager.OnPageChangeListener{
	
	@ViewInject(R.id.wel_pager)
	ViewPager mPager;	
	@ViewInject(R.id.layout_dotView)
	LinearLayout mDotView;
	
	@ViewInject(R.id.btn_base)
	Button btnBase;
	
	/*** 网络请求相关 */
	private AbHttpUtil mHttpUtil = null;
	private UserDao userDao = null;
	
	private int dotCount;
	private ImageView[] mDots;
	
	private List<View> pageList;
	private List<CardList> mList = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化注释
		ViewUtils.inject(this);
		mList = new ArrayList<CardList>();
		initView();
		// 页面指示圆点
		initDots();	
		contentJson();
	}

	/**
	 * 初始化
	 */
	private void initView() {
		mPager.setOnPageChangeListener(this);
		pageList = GuideUtil.getPageList(this);
		dotCount = pageList.size();
		//初始化网络请求
		mHttpUtil = AbHttpUtil.getInstance(this);
		// 设置超时时间
		mHttpUtil.setTimeout(5000);		
	}

	/**
	 * 页面指示圆点
	 */
	private void initDots() {
		// One dot per guide page; with zero pages no dots are added.
		mDots = new ImageView[dotCount];
		for (int i = 0; i < dotCount; i++) {
			ImageView view = new ImageView(this);			
			if (i == 0) {
				view.setBackgroundResource(R.drawable.dot_white);// 当前页，白圈
			} else {
				view.setBackgroundResource(R.drawable.dot_gray);// 其他页，灰圈
			}
			mDots[i] = view;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are in pixels, 7 on the left and 7 on the right of each dot.
			params.setMargins(7, 0, 7, 0);
			view.setLayoutParams(params);
			mDotView.addView(view);
			mPager.setAdapter(new GuideAdapter(pageList));
		}
	}
	
	@Override
	public void onPageSelected(int position) {
		// Every dot is reset on each selection, so exactly one is white: with 4 pages and position
		// 2, dot 2 turns white and dots 0, 1 and 3 turn gray.
		for (int i = 0; i < dotCount; i++) {			
			if (i == position) {
				mDots[i].setBackgroundResource(R.drawable.dot_white);
			} else {
				mDots[i].setBackgroundResource(R.drawable.dot_gray);
			}
		}
		//滚动到最后一个图片时，显示开始浏览按钮
		if (position == (dotCount-1)) {
			btnBase.setVisibility(View.VISIBLE);
		} else {
			btnBase.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}	

	@Override
	public void onPageScrollStateChanged(int state) {
	}	

	//开始浏览，点击事件触发
	@OnClick(R.id.btn_base)
	public void toBasePage(View v) {
		Intent intent = new Intent(this, BasePage.class);
		startActivity(intent);
		overridePendingTransition(R.anim.activity_in, R.anim.activity_out);//窗口的跳转动画，声明自定义的入场动画和出场动画 
		// Finishing removes the guide, so Back from BasePage does not return to it.
		finish();
	}
	/**
	 * 获取卡片列表并保存到本地
	 */
	public void contentJson(){		
		CardListWeb web=CardListWeb.newInstance(this);
		web.HttpGet(new AbHttpListener() {			
			@Override
			public void onSuccess(String content) {
				// The TypeToken gives Gson the generic element type, so the body is read as a list
				// of CardList.
				List<CardList> list = (List<CardList>) AbJsonUtil.fromJson(content,
						new TypeToken<ArrayList<CardList>>() {
						});
				// An empty or unreadable body gives null: nothing is saved then.
				if (list == null) {
					return;
				}
				mList = list;	
				initData();				
			}
			
			@Override
			public void onFailure(String content) {
				
			}
		});
	}
	/** 初始化 */
	public void initData(){
		userDao = new UserDao(this);
		userDao.startReadableDatabase();
		userDao.queryList();	
		
		// Every fetched card gets user id "1", the same id given to the LocalUser below.
		for(int i = 0; i < mList.size(); i++) {				
			mList.get(i).setuId("1");						
		}			
		// The stored user gets firstStart false, autoPlay true and the fetched cards.
		LocalUser localUser = new LocalUser();
		localUser.setFirstStart(false);
		localUser.setAutoPlay(true);
		localUser.setuId("1");
		localUser.setCardList(mList);
		// The database is reopened writable before the insert and closed right after it.
		userDao.startWritableDatabase(false);
		userDao.insert(localUser);
		userDao.closeDatabase();
	}
	/*-- 进入初次进行用户习惯记录 --*/
	@Override
	public void onResume() {
		super.onResume();
		// The analytics agent needs matching onResume and onPause calls to time the session on
		// this screen.
		MobclickAgent.onResume(this);
	}

	/*-- 离开初次进行用户习惯记录 --*/
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}	
}
