/*
 * Binds LocalUser records to an ORM data-access object backed by a new DBHelper for the given
 * context.
 */
package com.melriren.luob.dao;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.melriren.luob.model.LocalUser;

public class UserDao extends AbDBDaoImpl<LocalUser> {
    public UserDao(Context context) {    
        super(new DBHelper(context), LocalUser.class);
    } 
}
