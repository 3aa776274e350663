/*
 * Keeps the signed-in user record in the "user" table through DBHelper: saving writes it, reading
 * takes the first row, and deleting passes no row filter.
 */
package com.draleto.gzxhs.lib.db;

import com.draleto.gzxhs.lib.entity.UserEntity;

import java.util.List;

public class UserDB {
	private static final UserDB db = new UserDB();

	public static UserDB getInstance() {
		return db;
	}

	public void saveUser(UserEntity user) {
		DBHelper.put("user", user);
	}

	public UserEntity getUser() {
		List<UserEntity> list = DBHelper.query(UserEntity.class, "user", "1");
		// An empty table yields null, so callers must null-check the result before reading fields.
		return list.isEmpty() ? null : list.get(0);
	}

	public void deleteUser() {
		DBHelper.db().delete("user", null, null);
	}
}
