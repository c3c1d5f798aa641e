/*
 * Describes the app's one SQLite database to the ORM base helper: a fixed file name, schema
 * version 1, and the entity classes LocalUser, Favorites and CardList.
 */
package com.melriren.luob.dao;

import android.content.Context;

import com.ab.db.orm.AbDBHelper;
import com.melriren.luob.model.CardList;
import com.melriren.luob.model.Favorites;
import com.melriren.luob.model.LocalUser;

public class DBHelper extends AbDBHelper {
	private static final String DBNAME   = "luobo.db";
	private static final int DBVERSION   = 1;
	private static final Class<?>[] clazz = {LocalUser.class,Favorites.class,CardList.class};

	public DBHelper(Context context) {
		super(context, DBNAME, null, DBVERSION, clazz);
	}
}
