/* Stand-in for the AndBase library's ORM (com.ab.db.orm), not served by any registry:
   a DAO that inserts and lists the rows of one annotated model class and its @Relations. */
package com.ab.db.orm.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Relations;
import com.ab.db.orm.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class AbDBDaoImpl<T> {
    private final SQLiteOpenHelper helper;
    private final Class<T> clazz;
    private SQLiteDatabase db;

    public AbDBDaoImpl(SQLiteOpenHelper helper, Class<T> clazz) {
        this.helper = helper;
        this.clazz = clazz;
    }

    public void startReadableDatabase() {
        db = helper.getReadableDatabase();
    }

    public void startWritableDatabase(boolean transaction) {
        db = helper.getWritableDatabase();
        if (transaction) {
            db.beginTransaction();
        }
    }

    public long insert(T entity) {
        try {
            long rowId = db.insert(tableName(clazz), null, toValues(entity));
            for (Field field : clazz.getDeclaredFields()) {
                Relations relation = field.getAnnotation(Relations.class);
                if (relation == null) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(entity);
                if (value == null) {
                    continue;
                }
                if ("one2many".equals(relation.type())) {
                    for (Object child : (List<?>) value) {
                        db.insert(tableName(child.getClass()), null, toValues(child));
                    }
                } else {
                    db.insert(tableName(value.getClass()), null, toValues(value));
                }
            }
            return rowId;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public List<T> queryList() {
        try {
            List<T> list = query(clazz, null, null);
            for (T entity : list) {
                for (Field field : clazz.getDeclaredFields()) {
                    Relations relation = field.getAnnotation(Relations.class);
                    if (relation == null) {
                        continue;
                    }
                    String key = relation.foreignKey();
                    String[] args = {String.valueOf(columnField(clazz, key).get(entity))};
                    field.setAccessible(true);
                    if ("one2many".equals(relation.type())) {
                        Class<?> childClass = (Class<?>) ((ParameterizedType) field.getGenericType())
                                .getActualTypeArguments()[0];
                        field.set(entity, query(childClass, key + " = ?", args));
                    } else {
                        List<?> children = query(field.getType(), key + " = ?", args);
                        field.set(entity, children.isEmpty() ? null : children.get(0));
                    }
                }
            }
            return list;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void closeDatabase() {
        if (db.inTransaction()) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        db.close();
    }

    private static String tableName(Class<?> c) {
        return c.getAnnotation(Table.class).name();
    }

    /** The field of c stored in the column named name. */
    private static Field columnField(Class<?> c, String name) {
        for (Field field : c.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column != null && column.name().equals(name)) {
                field.setAccessible(true);
                return field;
            }
        }
        throw new IllegalArgumentException("no column " + name + " in " + c.getName());
    }

    /** The @Column fields of entity, the @Id left out. */
    private static ContentValues toValues(Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : entity.getClass().getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column == null || field.isAnnotationPresent(Id.class)) {
                continue;
            }
            field.setAccessible(true);
            Class<?> type = field.getType();
            if (type == int.class) {
                values.put(column.name(), field.getInt(entity));
            } else if (type == long.class) {
                values.put(column.name(), field.getLong(entity));
            } else if (type == boolean.class) {
                values.put(column.name(), field.getBoolean(entity) ? 1 : 0);
            } else {
                values.put(column.name(), (String) field.get(entity));
            }
        }
        return values;
    }

    /** The rows of c's table that match selection, one object per row. */
    private <E> List<E> query(Class<E> c, String selection, String[] args) {
        List<E> list = new ArrayList<E>();
        Cursor cursor = db.query(tableName(c), null, selection, args, null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(readRow(cursor, c));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** One object of class c with its @Column fields filled from the cursor's current row. */
    private static <E> E readRow(Cursor cursor, Class<E> c) {
        try {
            E entity = c.getDeclaredConstructor().newInstance();
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null) {
                    continue;
                }
                field.setAccessible(true);
                int index = cursor.getColumnIndex(column.name());
                Class<?> type = field.getType();
                if (type == int.class) {
                    field.setInt(entity, cursor.getInt(index));
                } else if (type == long.class) {
                    field.setLong(entity, cursor.getLong(index));
                } else if (type == boolean.class) {
                    field.setBoolean(entity, cursor.getInt(index) != 0);
                } else {
                    field.set(entity, cursor.getString(index));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
