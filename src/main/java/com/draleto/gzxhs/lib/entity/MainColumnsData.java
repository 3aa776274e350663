/*
 * Wraps a list of MainTopicEntity columns; it has a getter only, so deserialisation fills it.
 */
package com.draleto.gzxhs.lib.entity;

import java.util.ArrayList;

public class MainColumnsData {
	private ArrayList<MainTopicEntity> list;

	public ArrayList<MainTopicEntity> getList() { return list; }
}
