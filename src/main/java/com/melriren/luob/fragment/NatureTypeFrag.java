/*
 * Shows the card list for one category: the category code is passed in the fragment's arguments,
 * sent as the "id" request parameter, and the JSON reply is parsed into CardList items for a
 * TypeListAdapter. Tapping a row opens PlayerPage and passes that card's fields as intent extras.
 * The click listener is attached only after a successful reply, so the list stays empty and inert
 * if the request fails.
 */
package com.melriren.luob.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpListener;
import com.ab.http.AbRequestParams;
import com.ab.util.AbJsonUtil;
import com.google.gson.reflect.TypeToken;
import com.melriren.luob.R;
import com.melriren.luob.adapter.TypeListAdapter;
import com.melriren.luob.helper.CardListWeb;
import com.melriren.luob.model.CardList;
import com.melriren.luob.ui.PlayerPage;
import com.melriren.luob.utils.ParseYouku;

import java.util.ArrayList;
import java.util.List;

/**
 * 各自个栏目分类
 */
public class NatureTypeFrag extends Fragment{
	
	/**
	 * Argument key for the category code, used when the arguments are written and when they are
	 * read.
	 */
	public static final String TYPE_PAGE = "type_id";
	private Activity mActivity = null;
	private ListView mListView = null; //中间主列表
	private TextView mListCount = null; //卡片列表数量
	
	private String typeId;
	private List<CardList> mList = new ArrayList<CardList>();//卡片列表
	private TypeListAdapter myListViewAdapter = null;
	
	/**
	 * Used when the fragment is re-created; its arguments are restored with it.
	 */
	public NatureTypeFrag() {
	}
	
	/**
	 * Stores the code in the arguments bundle, not in a field, so it survives when the framework
	 * re-creates the fragment with the empty constructor.
	 */
	public NatureTypeFrag (String num) {
		Bundle data = new Bundle();
		data.putString(TYPE_PAGE, num);
		setArguments(data);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mActivity = getActivity();
		View view = inflater.inflate(R.layout.frag_cached, null);
		mListView = (ListView) view.findViewById(R.id.list);
		// Throws if the fragment was built with the empty constructor and never given arguments.
		typeId = getArguments().getString(TYPE_PAGE);
		contentJson();
		return view;
	}
	
	/**
	 * 请求数据
	 * @Title: contentJson 
	 * @return void 
	 */
	public void contentJson() {
		AbRequestParams params = new AbRequestParams();
		params.put("id", typeId);
		CardListWeb cardListWeb = CardListWeb.newInstance(mActivity);
		cardListWeb.findTypeList(params,new AbHttpListener() {
			
			@Override
			public void onSuccess(String content) {
				mList.clear();
				// Replaces the list with a new object, and the adapter below is built on that new
				// list.
				mList = (List<CardList>) AbJsonUtil.fromJson(content, new TypeToken<ArrayList<CardList>>(){});//列表
				myListViewAdapter = new TypeListAdapter(mActivity, mList);
				mListView.setAdapter(myListViewAdapter);
				myListViewAdapter.notifyDataSetChanged();
				mListView.setOnItemClickListener(listener);
			}
			
			@Override
			public void onFailure(String content) {
			}
		});
		
	}
	
	
	
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// A position equal to the list size means the row after the last card, for example
			// position 5 with 5 cards, and that click does nothing.
			if(position == mList.size()){
				return;
			}
			// The video id is pulled from the card's target URL, and the other extras are copied
			// from the same card.
			String vid = ParseYouku.getVid(mList.get(position).getTargetUrl());
			String mId = mList.get(position).getId();
			String bgColor = mList.get(position).getBgColor();
			String mtitle = mList.get(position).getTitle();
			String mhits = mList.get(position).getHits();
			String mintro = mList.get(position).getIntro();
			String mcover = mList.get(position).getPoster();
			
			Intent intent = new Intent(mActivity,PlayerPage.class);
			// Flags the player that it was opened from a category list.
			intent.putExtra("isNatureType", true);
			intent.putExtra("mId", mId);
			intent.putExtra("bgColor", bgColor);
			intent.putExtra("mtitle", mtitle);
			intent.putExtra("mhits", mhits);
			intent.putExtra("mintro", mintro);
			intent.putExtra("vid", vid);
			intent.putExtra("mcover", mcover);
			startActivity(intent);
		}
	};
	
	

}
