/*
 * A card record, filled from the server's JSON and kept by the ORM in the card_list table, with
 * one column per field. Outside code gets only getters, except setuId, which tags a card with the
 * user it is stored for.
 */
package com.melriren.luob.model;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

/**
 * 卡片
 */
@Table(name = "card_list")
public class CardList {

	/**
	 * Gson fills the fields by their names from the server's JSON; the ORM stores them by the
	 * column names below.
	 */
	@Id
	@Column(name = "_id")
	private int _id; //主键id

	/**
	 * id is the server's card id and is separate from the local primary key _id.
	 */
	@Column(name = "id")
	private String id; //卡片ID

	@Column(name = "title")
	private String title; //标题

	@Column(name = "editor")
	private String editor; //编辑

	@Column(name = "hits")
	private String hits; //点击数

	@Column(name = "tag")
	private String tag; //标签

	@Column(name = "intro")
	private String intro; //简介

	@Column(name = "poster")
	private String poster; //封面图片

	@Column(name = "targetUrl")
	private String targetUrl; //视频地址

	@Column(name = "naturetype")
	private String naturetype; //分类

	/**
	 * orders holds the card's date text, which SlidingTabView.getDateFor parses as yyyy-MM-dd.
	 */
	@Column(name = "orders")
	private String orders; //日期

	/**
	 * bgColor goes straight to Color.parseColor in PlayerPage and SlidingTabView, so it must be a
	 * form that parseColor accepts, such as #RRGGBB.
	 */
	@Column(name = "bgColor")
	private String bgColor; //背景颜色

	@Column(name = "u_id")
	private String uId; //用户ID

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getEditor() {
		return editor;
	}

	public String getHits() {
		return hits;
	}

	public String getTag() {
		return tag;
	}

	public String getIntro() {
		return intro;
	}

	public String getPoster() {
		return poster;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public String getNaturetype() {
		return naturetype;
	}

	public String getOrders() {
		return orders;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

}
