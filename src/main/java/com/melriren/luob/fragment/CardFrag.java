/*
 * Shows one recommended movie as a card page, taking its data from the shared Constant.mCardList
 * by the page index stored in the fragment's arguments. It has to be created through newInstance,
 * since initView reads that argument, and the list must already hold an entry at that index before
 * onCreateView runs. onCreateView first binds the annotated views, then copies the card fields,
 * then fills the views. The favourite button queues a download of the parsed video id, and tapping
 * the card opens the player at the same index.
 */
package com.melriren.luob.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melriren.luob.Constant;
import com.melriren.luob.R;
import com.melriren.luob.model.CardList;
import com.melriren.luob.ui.PlayerPage;
import com.melriren.luob.utils.ParseYouku;
import com.melriren.luob.view.CircleButton;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.youku.service.download.DownloadManager;
import com.youku.service.download.OnCreateDownloadListener;

import java.util.List;

public class CardFrag extends Fragment {
	public static final String ARG_PAGE = "page_num";
	private Context mContext;
	private int cPageNum;
	private List<CardList> cardlist;
	private Activity mActivity = null;
	private String bgColor,movieCover,vidPlayer,vid;
	private String movieTitle,movieIntro;
	private String movieHits,movieTag,articleEditor,goodNum;
	private String movieid = "";
	
	@ViewInject(R.id.pic_movie_cover) private ImageView mCover;
	@ViewInject(R.id.movie_title) private TextView mTitle;
	@ViewInject(R.id.movie_editor) private TextView mEditor;
	@ViewInject(R.id.movie_intro) private TextView mIntro;
	@ViewInject(R.id.movie_hits) private TextView mHits;
	@ViewInject(R.id.movie_hots) private TextView mHots;
	@ViewInject(R.id.txt_goodnum) private static TextView mGood;
	
	@ViewInject(R.id.btn_share) private CircleButton btnShare;
	@ViewInject(R.id.btn_fav) private CircleButton btnFav;
	@ViewInject(R.id.btn_agree) private CircleButton btnAgree;

	public static CardFrag newInstance(int page) {
		CardFrag fragment = new CardFrag();
		Bundle args = new Bundle();
		args.putInt(ARG_PAGE, page);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mActivity = getActivity();
		View v = inflater.inflate(R.layout.item_card, container, false);
		// Injection must come before any use of mTitle or the buttons below, otherwise the
		// annotated fields are still null.
		ViewUtils.inject(this, v);
		initView();
		
		BitmapUtils bitmapUtils = new BitmapUtils(mActivity);
		bitmapUtils.display(mCover, movieCover);
		
		String movie_intro = "<strong>　　小萝V评：</strong>" + movieIntro;
		mTitle.setText(movieTitle);
		mHits.setText("(播放:" + movieHits + ")");
		// A hit count of 100 or more reveals the hot marker, e.g. "120" shows it and "99" leaves
		// it hidden; a non-numeric count makes parseInt throw.
		if(Integer.parseInt(movieHits)>=100) {
			mHots.setVisibility(View.VISIBLE);
		}
		mIntro.setText(Html.fromHtml(movie_intro));
		mEditor.setText(articleEditor);
		
		btnShare.setColor(Color.parseColor("#e0390c"));
		btnFav.setColor(Color.parseColor("#79d5f0"));
		btnAgree.setColor(Color.parseColor("#ff9b1a"));
		
		return v;
	}

	public void initView() {
		cPageNum  = getArguments().getInt(ARG_PAGE);
		cardlist  = Constant.mCardList;
		movieid   = cardlist.get(cPageNum).getId();
		bgColor   = cardlist.get(cPageNum).getBgColor();
		movieTitle = cardlist.get(cPageNum).getTitle();
		articleEditor = cardlist.get(cPageNum).getEditor();
		// Editors whose name ends in "cp" are shown under one byline, and every other editor under
		// the other.
		if(articleEditor.endsWith("cp")) articleEditor="肥萝";
		else articleEditor="小萝";
		movieHits = cardlist.get(cPageNum).getHits();
		movieTag  = cardlist.get(cPageNum).getTag();
		movieIntro = cardlist.get(cPageNum).getIntro();
		movieCover = cardlist.get(cPageNum).getPoster();
		vidPlayer = cardlist.get(cPageNum).getTargetUrl();
		// The Youku video id is extracted from the card's target URL here so doDownload can use it
		// without parsing again.
		vid = ParseYouku.getVid(vidPlayer);
	}

	@OnClick(R.id.btn_fav)
	public void doDownload(View view) {
		DownloadManager manager = DownloadManager.getInstance();
		OnCreateDownloadListener listener = new OnCreateDownloadListener() {
			@Override
			public void onfinish(boolean isNeedRefresh) {}
		};
		// The listener's callback is empty, so nothing on this card changes once the download has
		// been created.
		manager.createDownload(vid, movieTitle, listener);
	}

	@OnClick(R.id.card_movie)
	public void toPlayer(View view) {
		Intent intent = new Intent(getActivity(), PlayerPage.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Only the card index is passed to the player, not the video id or URL.
		intent.putExtra("cPointer", cPageNum);
		startActivity(intent);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
