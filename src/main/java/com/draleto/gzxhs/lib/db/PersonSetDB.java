/*
 * Gives single-instance access to stored PersonSet settings: reads the rows of the "person" table
 * and writes one setting object through the shared DBHelper.
 */
package com.draleto.gzxhs.lib.db;

import com.draleto.gzxhs.lib.entity.PersonSet;

import java.util.List;

public class PersonSetDB {
	private static final PersonSetDB db = new PersonSetDB();

	public static PersonSetDB getInstance() {
		return db;
	}

	public List<PersonSet> getPersonSetDatas() {
		return DBHelper.query(PersonSet.class, "person", "1");
	}

	public void savePersonSet(PersonSet personSet) {
		DBHelper.put("person", personSet);
	}
}
