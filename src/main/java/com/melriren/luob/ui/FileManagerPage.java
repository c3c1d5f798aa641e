/*
 * Shows the downloads screen: one CachedFrag in a SlidingTopTabView whose tab strip is hidden,
 * under a colored header whose label comes from the menu_download string. The back button finishes
 * the activity, and resume and pause are reported to Umeng analytics.
 */
package com.melriren.luob.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melriren.luob.R;
import com.melriren.luob.fragment.CachedFrag;
import com.melriren.luob.view.SlidingTopTabView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载内容列表
 */
@SuppressLint("InlinedApi")
public class FileManagerPage extends FragmentActivity{
	private SlidingTopTabView mSlidingTabView;
	private ImageButton btnBack;
	private LinearLayout Header;
	private TextView titleBar,typeName;
	private LinearLayout mContent;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same layout is used by NatureTypePage, which looks up the same view ids.
		setContentView(R.layout.activity_filemanager_page);
		
		mSlidingTabView = (SlidingTopTabView)findViewById(R.id.id_viewpager);
		btnBack =  (ImageButton)findViewById(R.id.btn_back);
		Header =  (LinearLayout)findViewById(R.id.head_layout);
		titleBar =  (TextView) findViewById(R.id.title_bar_name);
		typeName =  (TextView) findViewById(R.id.type_name);
		mContent =  (LinearLayout) findViewById(R.id.content_layout);
		initView();
		// On KitKat and later, the status and navigation bars are made translucent.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FileManagerPage.this.finish();
			}
		});
	}
	
	/**
	 * Titles and fragments are matched by index, so each list holds exactly one entry here.
	 */
	private void initView() {
		CachedFrag cached = new CachedFrag();
		List<Fragment> mFragments = new ArrayList<Fragment>();
		mFragments.add(cached);
		
		List<String> textList = new ArrayList<String>();//滚动条标题文字
		
		textList.add("我的下载");
	
		//添加ViewPage切换Title
		mSlidingTabView.addItemViews(textList, mFragments);
		mSlidingTabView.getViewPager().setOffscreenPageLimit(5);
		mSlidingTabView.setTabPadding(20, 8, 20, 8);
		// With only one page, the tab strip is hidden and only the pager shows.
		mSlidingTabView.getTab().setVisibility(View.GONE);
		Header.setBackgroundColor(Color.parseColor("#5c8bbe"));
		mContent.setBackgroundColor(Color.parseColor("#699cd2"));
		typeName.setText(getString(R.string.menu_download));
		
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * Umeng's resume and pause calls are made together, once per visible period.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
