/*
 * Keeps one SQLite database whose tables store each row as Gson JSON in a "json" column, with
 * plain columns only where queries filter. db() opens the helper against the current application
 * and reopens it if that changes. query decodes every matching row. replace deletes the matching
 * rows and inserts the new ones in one transaction, so an exception part way rolls back to the old
 * rows. put keeps a table to a single row.
 */
package com.draleto.gzxhs.lib.db;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.*;

import com.draleto.gzxhs.bj.Constant;
import com.draleto.gzxhs.lib.MyApplication;
import com.google.gson.Gson;

import java.util.*;

/** The one database: a table per kind, the row's gson form in "json". */
public class DBHelper extends SQLiteOpenHelper {
	/**
	 * Each entry is a table name followed by its column list, so onCreate prefixes CREATE TABLE.
	 * onUpgrade cuts at '(' to get the name; for example, "news(kind TEXT, json TEXT)" gives
	 * "news".
	 */
	private static final String[] TABLES = { "topic(id TEXT, parentId TEXT, position TEXT, otherName TEXT, json TEXT)",
			"news(kind TEXT, json TEXT)", "person(json TEXT)", "weather(json TEXT)", "user(json TEXT)" };
	private static final Gson gson = new Gson();
	private static DBHelper helper;
	private final Context context;

	private DBHelper(Context context) {
		super(context, Constant.DBName, null, Constant.DBVersion);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String table : TABLES) {
			db.execSQL("CREATE TABLE " + table);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (String table : TABLES) {
			db.execSQL("DROP TABLE IF EXISTS " + table.substring(0, table.indexOf('(')));
		}
		onCreate(db);
	}

	static synchronized SQLiteDatabase db() {
		if (helper == null || helper.context != MyApplication.getApplication()) {
			if (helper != null) {
				helper.close();
			}
			helper = new DBHelper(MyApplication.getApplication());
		}
		return helper.getWritableDatabase();
	}

	static <T> ArrayList<T> query(Class<T> type, String table, String where, String... values) {
		ArrayList<T> list = new ArrayList<T>();
		Cursor cursor = db().rawQuery("SELECT json FROM " + table + " WHERE " + where, values);
		while (cursor.moveToNext()) {
			list.add(gson.fromJson(cursor.getString(0), type));
		}
		cursor.close();
		return list;
	}

	static ContentValues row(Object item) {
		ContentValues values = new ContentValues();
		values.put("json", gson.toJson(item));
		return values;
	}

	static void replace(String table, String where, String[] values, List<ContentValues> rows) {
		SQLiteDatabase db = db();
		db.beginTransaction();
		try {
			db.delete(table, where, values);
			for (ContentValues row : rows) {
				db.insert(table, null, row);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	static void put(String table, Object item) {
		ArrayList<ContentValues> rows = new ArrayList<ContentValues>();
		rows.add(row(item));
		replace(table, null, null, rows);
	}
}
