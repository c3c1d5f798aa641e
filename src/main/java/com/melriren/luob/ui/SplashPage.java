/*
 * Launch screen. It first loads the local user list to decide whether this is a first start, then
 * fetches the card list. If the fetch succeeds, or if a stored card list exists, it fills
 * Constant.mCardList and NUM_ITEMS and moves on to WelcomePage or BasePage. With neither, it stays
 * and shows the error text.
 */
package com.melriren.luob.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.global.LuoboAppConfig;
import com.ab.http.AbHttpListener;
import com.ab.util.AbJsonUtil;
import com.google.gson.reflect.TypeToken;
import com.melriren.luob.Constant;
import com.melriren.luob.R;
import com.melriren.luob.dao.UserDao;
import com.melriren.luob.helper.CardListWeb;
import com.melriren.luob.model.CardList;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页面
 */
public class SplashPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_page);
		// 版本号
		TextView verName = (TextView) findViewById(R.id.vername);
		verName.setText(LuoboAppConfig.getAppVersionNameH(this));
		// readUser must run first because both onFailure and goNext read what it stores in
		// Constant.
		readUser();
		contentJson();
	}

	/**
	 * 读取本地用户，判断是否第一次启动
	 */
	private void readUser() {
		UserDao userDao = new UserDao(this);
		userDao.startReadableDatabase();
		Constant.mLocalUserList = userDao.queryList();
		userDao.closeDatabase();
		// An empty user list counts as a first start; otherwise the first stored user's flag
		// decides. For example, with no stored users the flag is true and goNext opens
		// WelcomePage.
		Constant.isFirstStart = Constant.mLocalUserList.isEmpty()
				|| Constant.mLocalUserList.get(0).getFirstStart();
	}

	/**
	 * 获取卡片列表
	 */
	private void contentJson() {
		CardListWeb.newInstance(this).HttpGet(new AbHttpListener() {

			@Override
			public void onSuccess(String content) {
				// The TypeToken passes the generic type ArrayList<CardList> to the parser so the
				// elements become CardList objects.
				List<CardList> list = (List<CardList>) AbJsonUtil.fromJson(content,
						new TypeToken<ArrayList<CardList>>() {
						});
				Constant.mCardList = list;
				// NUM_ITEMS is set together with mCardList so both describe the same list.
				Constant.NUM_ITEMS = list.size();
				goNext();
			}

			@Override
			public void onFailure(String content) {
				// 网络失败时使用本地保存的卡片
				if (!Constant.mLocalUserList.isEmpty()) {
					// Only the first stored user's cards are used as the fallback.
					List<CardList> local = Constant.mLocalUserList.get(0).getCardList();
					if (local != null && !local.isEmpty()) {
						Constant.mCardList = local;
						Constant.NUM_ITEMS = local.size();
						goNext();
						return;
					}
				}
				// The toast shows the listener's failure text, and the activity stays open with no
				// next screen.
				Toast.makeText(SplashPage.this, content, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * 第一次启动进入欢迎页，否则进入主页面
	 */
	private void goNext() {
		Intent intent;
		if (Constant.isFirstStart) {
			intent = new Intent(this, WelcomePage.class);
		} else {
			intent = new Intent(this, BasePage.class);
		}
		startActivity(intent);
		// finish removes the splash screen, so Back from the next screen does not return here.
		finish();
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
