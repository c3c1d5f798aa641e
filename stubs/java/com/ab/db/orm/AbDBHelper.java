/* Stand-in for the AndBase library's ORM (com.ab.db.orm), not served by any registry:
   an SQLiteOpenHelper that creates one table per annotated model class. */
package com.ab.db.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

import java.lang.reflect.Field;

public class AbDBHelper extends SQLiteOpenHelper {
    private final Class<?>[] modelClasses;

    public AbDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            Class<?>[] modelClasses) {
        super(context, name, factory, version);
        this.modelClasses = modelClasses;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> clazz : modelClasses) {
            StringBuilder sql = new StringBuilder("CREATE TABLE ")
                    .append(clazz.getAnnotation(Table.class).name()).append(" (");
            String sep = "";
            for (Field field : clazz.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null) {
                    continue;
                }
                sql.append(sep).append(column.name()).append(' ');
                if (field.isAnnotationPresent(Id.class)) {
                    sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
                } else if (field.getType() == String.class) {
                    sql.append("TEXT");
                } else {
                    sql.append("INTEGER");
                }
                sep = ", ";
            }
            db.execSQL(sql.append(")").toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class<?> clazz : modelClasses) {
            db.execSQL("DROP TABLE IF EXISTS " + clazz.getAnnotation(Table.class).name());
        }
        onCreate(db);
    }
}
