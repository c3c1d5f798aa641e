/*
 * Opens one category's list page: the int "typeId" extra is mapped to a display name and handed to
 * a single NatureTypeFrag, as a string, inside a SlidingTopTabView with its tab strip hidden. The
 * header and content colors come from Constant.mainBg, which MainContentFrag.initView sets, so the
 * page expects the main screen to have run first. On every resume and pause, the pager adapter is
 * told its data changed.
 */
package com.melriren.luob.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.melriren.luob.Constant;
import com.melriren.luob.R;
import com.melriren.luob.fragment.NatureTypeFrag;
import com.melriren.luob.view.SlidingTopTabView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入各自卡片分类一级页面
 */
@SuppressLint("InlinedApi")
public class NatureTypePage extends FragmentActivity{
	
	private SlidingTopTabView mSlidingTabView;
	private ImageButton btnBack;
	private LinearLayout Header;
	private int type_id; //一级地址列表tab id
	private LinearLayout mContent;
	private TextView titleBar;
	private String type_name;
	public TextView typeName;//分类名称
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filemanager_page);
		mSlidingTabView = (SlidingTopTabView)findViewById(R.id.id_viewpager);
		// Set before initView adds pages; with a single page the limit makes no difference.
		mSlidingTabView.getViewPager().setOffscreenPageLimit(9);
		btnBack =  (ImageButton)findViewById(R.id.btn_back);
		Header =  (LinearLayout)findViewById(R.id.head_layout);
		mContent =  (LinearLayout) findViewById(R.id.content_layout);
		titleBar =  (TextView) findViewById(R.id.title_bar_name);
		typeName =  (TextView) findViewById(R.id.type_name);
		initView();
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NatureTypePage.this.finish();
			}
		});
	}
	
	/**
	 * A missing extra gives 0, which maps to "精选分类", and the codes match the ones MainContentFrag
	 * turns into tab titles.
	 */
	private void getIntentData(Intent intent) {
		
		if (intent != null) {
			type_id = intent.getIntExtra("typeId", 0);

			switch (type_id) {
			case 0: //精选分类
				type_name = "精选分类";
				break;
			case 24: //24  温情走心 
				type_name = "温情走心";
				break;
				
			case 25: //25  笑死不赔 
				type_name = "笑死不赔";
				break;
				
			case 26: //26  拉轰的车 
				type_name = "拉轰的车";
				break;
				
			case 27: //27  逼格生活 
				type_name = "逼格生活";
				break;
				
			case 28: //28  FUN肆诱惑 
				type_name = "FUN肆诱惑";
				break;
				
			case 29: //29  丸爆创意 
				type_name = "丸爆创意";
				break;
			case 47: //47  de片来袭 
				type_name = "de片来袭";
				break;
			case 30: //30  武汉班子 
				type_name = "武汉班子";
				break;
			// Any other code leaves type_name null; the fragment is still created and requests
			// that code.
			default:
				break;
			}

		}
	}
	
	private void initView() {
		
		getIntentData(getIntent());
		// For example, typeId 26 gives the title "拉轰的车" and a fragment that requests id "26".
		NatureTypeFrag natureTypeFrag = new NatureTypeFrag(String.valueOf(type_id));
		List<Fragment> mFragments = new ArrayList<Fragment>();
		mFragments.add(natureTypeFrag);
		List<String> textList = new ArrayList<String>();//滚动条标题文字
		textList.add(type_name);
	
		//添加ViewPage切换Title
		mSlidingTabView.addItemViews(textList, mFragments);
		mSlidingTabView.getTab().setVisibility(View.GONE);
		mSlidingTabView.setTabPadding(20, 25, 20, 25);
		// Constant.mainBg must hold a color string, or parseColor throws.
		Header.setBackgroundColor(Color.parseColor(Constant.mainBg));
		titleBar.setText(type_name);
		mContent.setBackgroundColor(Color.parseColor(Constant.mainBg));
		// The lower label always reads "精选分类", whatever the category, while the title bar shows
		// the category name.
		typeName.setText("精选分类");
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Tells the pager adapter its data changed on each resume; this needs the adapter that
		// initView installed.
		mSlidingTabView.getViewPager().getAdapter().notifyDataSetChanged();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mSlidingTabView.getViewPager().getAdapter().notifyDataSetChanged();
		MobclickAgent.onPause(this);
	}

}
