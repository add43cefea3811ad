/*
 * Provides one SQLite helper for the local database, which has a user table and a one-column user
 * image table. insert and query take maps keyed by column name, so callers pass and receive plain
 * strings.
 */
package com.example.residentportal.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//本地数据库：用户和用户头像
public class DBHelperUtils extends SQLiteOpenHelper {
	private static DBHelperUtils instance;

	/**
	 * Keeping the application context means the single instance does not hold on to an activity.
	 * synchronized stops concurrent first calls from building two helpers.
	 */
	public static synchronized DBHelperUtils getInstance(Context context) {
		if (instance == null)
			instance = new DBHelperUtils(context.getApplicationContext());
		return instance;
	}

	private DBHelperUtils(Context context) {
		// The schema is version 1. onCreate runs only when the database file does not exist yet.
		super(context, "residentportal.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table user(userId text, userName text, usertrueId text, sqId text, idNum text, name text, phone text)");
		db.execSQL("create table userimage(userImage text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// 插入一行，键为列名
	public long insert(String table, Map<String, String> map) {
		ContentValues values = new ContentValues();
		for (Map.Entry<String, String> entry : map.entrySet())
			values.put(entry.getKey(), entry.getValue());
		// Each map key must be a column of the table. The call returns the new row id, or -1 if
		// the insert fails.
		return getWritableDatabase().insert(table, null, values);
	}

	// 查询所给列，where为null时取全部行，否则按列名和值筛选
	public List<Map<String, String>> query(String table, String[] columns, Map<String, String> where) {
		String selection = null;
		String[] args = null;
		if (where != null) {
			selection = "";
			args = new String[where.size()];
			int i = 0;
			for (Map.Entry<String, String> entry : where.entrySet()) {
				// Conditions are joined with "and", and the arguments follow the same iteration
				// order. For example, {userName=zhangsan, phone=13800000001} gives "userName = ?
				// and phone = ?" with args [zhangsan, 13800000001].
				selection += (i == 0 ? "" : " and ") + entry.getKey() + " = ?";
				args[i++] = entry.getValue();
			}
		}
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		Cursor cursor = getReadableDatabase().query(table, columns, selection, args, null, null, null);
		while (cursor.moveToNext()) {
			Map<String, String> row = new HashMap<String, String>();
			// Values are read by index in the order of the columns array, so each row map has
			// exactly the requested keys. A SQL NULL becomes null.
			for (int i = 0; i < columns.length; i++)
				row.put(columns[i], cursor.getString(i));
			list.add(row);
		}
		cursor.close();
		return list;
	}
}
