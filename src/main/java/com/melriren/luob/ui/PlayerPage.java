/*
 * Full-screen player that picks its video by the launching intent: a downloaded video by id, an
 * online video whose details come as extras, or a card from Constant.mCardList by index. Each
 * branch first fills the title, hits, intro, cover and background through showMovie and then
 * starts the YoukuPlayerView.
 */
package com.melriren.luob.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melriren.luob.Constant;
import com.melriren.luob.R;
import com.melriren.luob.model.CardList;
import com.melriren.luob.utils.ParseYouku;
import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.youku.player.base.YoukuPlayerView;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

/**
 * 视频播放页面
 */
@SuppressLint("InlinedApi")
public class PlayerPage extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player_page);
		// The translucent status and navigation bar flags exist only from KitKat on, so older
		// releases keep the default window.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		
		YoukuPlayerView player = (YoukuPlayerView) findViewById(R.id.full_holder);
		Intent intent = getIntent();
		// isFromLocal is checked before isNatureType, so an intent that carries both plays the
		// local download.
		if (intent.getBooleanExtra("isFromLocal", false)) {
			//本地播放：来自我的下载
			String vid = intent.getStringExtra("video_id");
			// A vid that is missing from the downloaded data gives a null info, and the title is
			// then shown as null instead of failing.
			DownloadInfo info = DownloadManager.getInstance().getDownloadedData().get(vid);
			// Local playback shows only the title; the hits, intro, cover and background stay as
			// the layout defines them.
			showMovie(info == null ? null : info.title, null, null, null, null);
			player.playLocalVideo(vid);
		} else if (intent.getBooleanExtra("isNatureType", false)) {
			//在线播放：来自分类列表
			showMovie(intent.getStringExtra("mtitle"), intent.getStringExtra("mhits"),
					intent.getStringExtra("mintro"), intent.getStringExtra("mcover"),
					intent.getStringExtra("bgColor"));
			player.playVideo(intent.getStringExtra("vid"));
		} else {
			//在线播放：来自首页卡片
			CardList card = Constant.mCardList.get(intent.getIntExtra("cPointer", 0));
			showMovie(card.getTitle(), card.getHits(), card.getIntro(), card.getPoster(), card.getBgColor());
			// ParseYouku.getVid turns the card's targetUrl into the video id that playVideo takes.
			player.playVideo(ParseYouku.getVid(card.getTargetUrl()));
		}
	}
	
	/**
	 * 显示标题、播放数、简介、封面和背景色，没有的不显示
	 */
	private void showMovie(String title, String hits, String intro, String cover, String bgColor) {
		((TextView) findViewById(R.id.movie_title)).setText(title);
		// A null argument leaves its view as the layout set it; the title is the one field that is
		// always set, even to null.
		if (hits != null) {
			((TextView) findViewById(R.id.movie_hits)).setText("(播放:" + hits + ")");
		}
		if (intro != null) {
			((TextView) findViewById(R.id.movie_intro)).setText(Html.fromHtml(intro));
		}
		if (cover != null) {
			new BitmapUtils(this).display((ImageView) findViewById(R.id.pic_movie_cover), cover);
		}
		if (bgColor != null) {
			// parseColor throws on a string it cannot read, so a card's color must look like
			// #RRGGBB.
			findViewById(R.id.main_layout).setBackgroundColor(Color.parseColor(bgColor));
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// MobclickAgent.onResume and onPause are paired in every screen so analytics can see each
		// visible period.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
