/*
 * Builds the guide pages: one inflated item_viewpaper_guide_ view for each drawable in PAGES, in
 * that order, each showing its drawable.
 */
package com.melriren.luob.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melriren.luob.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页页面
 */
public class GuideUtil {
	private static final int[] PAGES = { R.drawable.wx_page01, R.drawable.wx_page02,
			R.drawable.wx_page03, R.drawable.wx_page04 };

	@SuppressLint("InflateParams")
	public static List<View> getPageList(Context context) {
		List<View> list = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < PAGES.length; i++) {
			// The root is null because the pager's container adds these views later, as
			// GuideAdapter.instantiateItem does.
			View view = inflater.inflate(R.layout.item_viewpaper_guide_, null);
			ImageView img = (ImageView) view.findViewById(R.id.imgPage);
			img.setImageResource(PAGES[i]);
			list.add(view);
		}
		return list;
	}
}
