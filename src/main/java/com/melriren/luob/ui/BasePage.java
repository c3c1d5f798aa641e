/*
 * Hosts the app's main screen, a sliding menu whose left, right and center panes hold the menu,
 * blank and main content fragments. onCreate binds views into static fields, makes the system bars
 * translucent on KitKat and later, loads face text on a background thread, builds the panes, then
 * starts a silent Umeng update check. The back key needs a second press within two seconds to
 * exit, and the resume and pause hooks report to Umeng analytics.
 */
package com.melriren.luob.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.melriren.luob.R;
import com.melriren.luob.fragment.BlankFrag;
import com.melriren.luob.fragment.LeftMenuFrag;
import com.melriren.luob.fragment.MainContentFrag;
import com.melriren.luob.utils.FaceConversionUtil;
import com.melriren.luob.view.SlidingMenu;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.youku.player.YoukuPlayerBaseApplication;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 基础页面
 */
@SuppressLint({ "InflateParams", "ResourceAsColor", "InlinedApi" })
@ContentView(R.layout.activity_base_page)
public class BasePage extends FragmentActivity{
	
	// Static so other classes can reach it; MainContentFrag reads cFrame to color it.
	@ViewInject(R.id.base_slidingMenu)
	public static SlidingMenu menu;
	@ViewInject(R.id.content_frame)
	public static FrameLayout cFrame;
	
	private Context context;
	
	// Set by the first back press and cleared by a timer; a second press while it is true exits
	// the app.
	private boolean isExit;
	private LeftMenuFrag mMainMenuFrag = null;
	private MainContentFrag mMainContentFrag = null;
	private BlankFrag blankFrag = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the static menu and frame before initView uses menu.
		ViewUtils.inject(this);
		context = getApplicationContext();
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		
		//表情
		new Thread(new Runnable() {
			
			@Override
			public void run() {

		        FaceConversionUtil.getInstance().getFileText(context);
			}
		}).start();
		
		initView();
		UmengUpdateAgent.setDefault();
 	    UmengUpdateAgent.silentUpdate(this);
	}
	
	public void initView() {
		mMainContentFrag = new MainContentFrag();
		mMainMenuFrag = new LeftMenuFrag();
		blankFrag = new BlankFrag();
		//代码加载布局文件
		menu.setLeftView(getLayoutInflater().inflate(R.layout.frame_base_left, null));
		menu.setRightView(getLayoutInflater().inflate(R.layout.frame_base_right, null));
		menu.setCenterView(getLayoutInflater().inflate(R.layout.frame_base_center, null));
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.left_frame, mMainMenuFrag);
		transaction.replace(R.id.right_frame, blankFrag);
		transaction.replace(R.id.center_frame, mMainContentFrag);
		transaction.commit();
	}
	
	public void showLeft() {
		menu.showLeftView();
	}
	
	public void showRight() {
		menu.showRightView();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled =  false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first press starts a 2000 ms window; the timer then clears the flag from its own
			// thread.
			if (!isExit) {
				isExit = true;
				Toast.makeText(getApplicationContext(), "再按一次退回到桌面",300).show();
				Timer tExit = new Timer();
				tExit.schedule(new TimerTask() {
					@Override
					public void run() {
						isExit = false;// 取消退出
					}
				}, 2000);// 2秒内没有再按返回键，则取消退出状态

			} else {
				// On the second press the activity finishes, the Youku player is shut down, and
				// System.exit ends the process.
				this.finish();
				//退出优酷
				YoukuPlayerBaseApplication.exit();
				handled =  super.onKeyDown(keyCode, event);
				System.exit(0);// 正常退出App
			}
		}
		
		// Stays false for any key other than back and for the first back press, since
		// super.onKeyDown is only called on the exiting press.
		return handled;
	}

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
