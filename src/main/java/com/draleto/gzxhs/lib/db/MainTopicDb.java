/*
 * Stores columns in the "topic" table and the home page's news lists in the "news" table through
 * DBHelper. Saving columns replaces the whole table. Each news list is saved under a kind tag
 * ("hot", "red" or "middle") and replaces only the rows of that kind. Each column lookup filters
 * on one copied field and returns the decoded entities.
 */
package com.draleto.gzxhs.lib.db;

import android.content.ContentValues;

import com.draleto.gzxhs.lib.entity.*;

import java.util.*;

/** The columns and the home page's news. */
public class MainTopicDb {
	private static final MainTopicDb db = new MainTopicDb();

	public static MainTopicDb getInstance() {
		return db;
	}

	public void saveMainTopicEntitys(List<MainTopicEntity> list) {
		ArrayList<ContentValues> rows = new ArrayList<ContentValues>();
		for (MainTopicEntity topic : list) {
			ContentValues row = DBHelper.row(topic);
			// These fields are copied into plain columns beside the JSON so the getters can match
			// them in a WHERE clause.
			row.put("id", topic.getId());
			row.put("parentId", topic.getParentId());
			row.put("position", topic.getPosition());
			row.put("otherName", topic.getOtherName());
			rows.add(row);
		}
		DBHelper.replace("topic", null, null, rows);
	}

	public List<MainTopicEntity> getColumns(String position) {
		return DBHelper.query(MainTopicEntity.class, "topic", "position=?", position);
	}

	public List<MainTopicEntity> getMainMenuByParentId(String id) {
		return DBHelper.query(MainTopicEntity.class, "topic", "parentId=?", id);
	}

	public List<MainTopicEntity> getMainTopicByOtherName(String otherName) {
		return DBHelper.query(MainTopicEntity.class, "topic", "otherName=?", otherName);
	}

	public List<MainTopicEntity> getMainMenuNameByTopicID(String id) {
		return DBHelper.query(MainTopicEntity.class, "topic", "id=?", id);
	}

	private void saveNews(String kind, List<MainNewsEntity> list) {
		ArrayList<ContentValues> rows = new ArrayList<ContentValues>();
		for (MainNewsEntity news : list) {
			ContentValues row = DBHelper.row(news);
			row.put("kind", kind);
			rows.add(row);
		}
		DBHelper.replace("news", "kind=?", new String[] { kind }, rows);
	}

	public void saveMainNewsEntitys(List<MainNewsEntity> list) {
		saveNews("hot", list);
	}

	public void saveMainWelComeEntitys(List<MainNewsEntity> list) {
		saveNews("red", list);
	}

	public void saveMainMiddleEntitys(List<MainNewsEntity> list) {
		saveNews("middle", list);
	}

	public List<MainNewsEntity> getMainNews(boolean red) {
		// true reads the "red" list and false the "hot" list; the "middle" list is read only
		// through getMainMiddleEntitys.
		return DBHelper.query(MainNewsEntity.class, "news", "kind=?", red ? "red" : "hot");
	}

	public List<MainNewsEntity> getMainMiddleEntitys(int count) {
		// The limit is bound as a text parameter appended to the where clause. For example, count
		// 5 runs "... WHERE kind=? LIMIT ?" with "middle" and "5".
		return DBHelper.query(MainNewsEntity.class, "news", "kind=? LIMIT ?", "middle", String.valueOf(count));
	}
}
