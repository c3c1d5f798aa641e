/*
 * Sends the GET requests for card lists. Each call builds a URL from Constant.BASEURL plus a
 * string resource and passes the response to the caller's AbHttpListener. The context is kept so
 * those resources can be read.
 */
package com.melriren.luob.helper;

import android.content.Context;

import com.ab.http.AbHttpListener;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.melriren.luob.Constant;
import com.melriren.luob.R;

/**
 * 卡片列表网络请求
 */
public class CardListWeb {
	private Context context;
	private AbHttpUtil mHttpUtil;

	private CardListWeb(Context context) {
		this.context = context;
		// The timeout is set on whatever instance getInstance returns, each time a CardListWeb is
		// built.
		mHttpUtil = AbHttpUtil.getInstance(context);
		// 设置超时时间
		mHttpUtil.setTimeout(Constant.timeOut);
	}

	public static CardListWeb newInstance(Context context) {
		return new CardListWeb(context);
	}

	/**
	 * 获取全部卡片列表
	 */
	public void HttpGet(AbHttpListener listener) {
		String url = Constant.BASEURL + context.getString(R.string.json_cardlist_url);
		// The params are null, so this request carries no query parameters.
		mHttpUtil.get(url, null, listener);
	}

	/**
	 * 按分类获取卡片列表
	 */
	public void findTypeList(AbRequestParams params, AbHttpListener listener) {
		String url = Constant.BASEURL + context.getString(R.string.json_typelist_url);
		mHttpUtil.get(url, params, listener);
	}
}
