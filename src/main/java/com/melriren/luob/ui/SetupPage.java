/*
 * Settings screen that shows the avatar, the user name and the app version. The avatar and name
 * come from Constant.USERAVATAR and Constant.USERNAME, so it shows whatever was last stored there;
 * the version comes from LuoboAppConfig. The back button only finishes the activity.
 */
package com.melriren.luob.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ab.global.LuoboAppConfig;
import com.melriren.luob.Constant;
import com.melriren.luob.R;
import com.melriren.luob.view.CircularImage;
import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置页面：头像、用户名、版本号
 */
@SuppressLint("InlinedApi")
public class SetupPage extends Activity{
	private ImageButton btnBack;
	private CircularImage headView;
	private TextView userName,verName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_page);
		// These lookups must come after setContentView, which creates the views.
		btnBack = (ImageButton) findViewById(R.id.btn_back);
		headView = (CircularImage) findViewById(R.id.head_view);
		userName = (TextView) findViewById(R.id.user_name);
		verName = (TextView) findViewById(R.id.txt_vername);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		
		//侧边菜单写入的用户信息
		new BitmapUtils(this).display(headView, Constant.USERAVATAR);
		userName.setText(Constant.USERNAME);
		verName.setText(LuoboAppConfig.getAppVersionName(this));
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish returns to whichever activity opened this one.
				SetupPage.this.finish();
			}
		});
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
