/*
 * ORM entity for the favorites table that holds only a local primary key and the owning user's id.
 */
package com.melriren.luob.model;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

/**
 * 收藏
 */
@Table(name = "favorites")
public class Favorites {

	@Id
	@Column(name = "_id")
	private int _id; //主键id

	@Column(name = "u_id")
	private String uId; //用户ID

}
