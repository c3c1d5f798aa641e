/*
 * Maps a local user to the "local_user" table through the ab ORM annotations. Each field is one
 * column, and the favorites and watched-card relations are joined on the u_id key. The getters and
 * setters only read and write the fields.
 */
package com.melriren.luob.model;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Relations;
import com.ab.db.orm.annotation.Table;

import java.util.List;

/**
 * 本地用户
 */
@Table(name="local_user")
public class LocalUser {
	
	/**
	 * Primary key of the row, kept apart from the uId user id.
	 */
	@Id
	@Column(name = "_id")
	private int _id; //主键id
	
	@Column(name = "u_id")
	private String uId; //用户ID
	
	@Column(name = "name",length = 50)
	private String name;//姓名
	
	/**
	 * Stored as a boolean column and read back through getFirstStart.
	 */
	@Column(name = "first_start")
	private boolean firstStart;//第一次启动
	
	@Column(name = "create_time")
	private String createTime;//创建时间 
	
	@Column(name = "auto_play")
	private boolean autoPlay;
	
	
	/**
	 * Links a single Favorites row to this user by u_id.
	 */
	@Relations(foreignKey="u_id", name="favorites", type="one2one")
	private Favorites favorites; //收藏表
	
	/**
	 * Links any number of CardList rows to this user by the same u_id key.
	 */
	@Relations(foreignKey="u_id", name="cardlists", type="one2many")
	private List<CardList> cardlists; //看过的卡片
	


	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getuId() {
		return uId;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean getFirstStart() {
		return firstStart;
	}

	public void setFirstStart(boolean firstStart) {
		this.firstStart = firstStart;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Favorites getFavorites() {
		return favorites;
	}

	public void setFavorites(Favorites favorites) {
		this.favorites = favorites;
	}

	/**
	 * The accessor is named getCardList, while the field and relation are named cardlists.
	 */
	public List<CardList> getCardList() {
		return cardlists;
	}

	public void setCardList(List<CardList> mCardList) {
		this.cardlists = mCardList;
	}

	public boolean getAutoPlay() {
		return autoPlay;
	}

	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}
	
	
	

}
