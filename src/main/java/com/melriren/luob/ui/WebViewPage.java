/*
 * Loads the URL from the "target" extra into a WebView and keeps link navigation inside it; the
 * back button closes the activity.
 */
package com.melriren.luob.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.melriren.luob.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 网页页面（关于我们）
 */
@SuppressLint("InlinedApi")
public class WebViewPage extends Activity{
	private ImageButton btnBack;
	private WebView mWebView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_page);
		btnBack = (ImageButton) findViewById(R.id.btn_back);
		mWebView = (WebView) findViewById(R.id.web_feedback);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		
		//链接在本页面内打开
		mWebView.setWebViewClient(new WebViewClient());
		// The page address comes only from the launching intent.
		mWebView.loadUrl(getIntent().getStringExtra("target"));
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WebViewPage.this.finish();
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
