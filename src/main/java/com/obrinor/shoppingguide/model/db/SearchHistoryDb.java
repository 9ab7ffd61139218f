/*
 * SQLite table of search words with an autoincrement id that records insertion order. add, getAll
 * and clear each open the database and close the helper before they return, so no connection stays
 * open between calls.
 */
package com.obrinor.shoppingguide.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史：Goods_Search_Hot_New 的记录，最新的在前，重复的词移到最前；每次用完即关闭
 */
public class SearchHistoryDb extends SQLiteOpenHelper {

    private static final String TABLE = "search_history";

    public SearchHistoryDb(Context context) {
        // Passing the application context keeps the helper from holding on to an activity.
        super(context.getApplicationContext(), "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement id only grows, so ordering by it descending lists the newest row
        // first.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                + " describe TEXT, type INTEGER, assign INTEGER, act INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(Goods_Search_Hot_New bean) {
        SQLiteDatabase db = getWritableDatabase();
        // Removing rows with the same name first moves a repeated word to the front. For example,
        // with history b, a, calling add(a) deletes a and inserts it again with a higher id,
        // giving a, b.
        db.delete(TABLE, "name = ?", new String[]{bean.getName()});
        ContentValues values = new ContentValues();
        values.put("name", bean.getName());
        values.put("describe", bean.getDescribe());
        values.put("type", bean.getType());
        values.put("assign", bean.getAssign());
        values.put("act", bean.getAct());
        db.insert(TABLE, null, values);
        close();
    }

    public List<Goods_Search_Hot_New> getAll() {
        List<Goods_Search_Hot_New> list = new ArrayList<>();
        // Reads all columns, newest first; an empty table gives an empty list.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id DESC");
        while (cursor.moveToNext()) {
            Goods_Search_Hot_New bean = new Goods_Search_Hot_New();
            bean.setName(cursor.getString(cursor.getColumnIndex("name")));
            bean.setDescribe(cursor.getString(cursor.getColumnIndex("describe")));
            bean.setType(cursor.getInt(cursor.getColumnIndex("type")));
            bean.setAssign(cursor.getInt(cursor.getColumnIndex("assign")));
            bean.setAct(cursor.getInt(cursor.getColumnIndex("act")));
            list.add(bean);
        }
        // The cursor is closed before the helper, so the close that follows doesn't leave an open
        // cursor.
        cursor.close();
        close();
        return list;
    }

    public void clear() {
        getWritableDatabase().delete(TABLE, null, null);
        close();
    }
}
