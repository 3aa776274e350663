/*
 * A NewsEntity that also carries a column id and an original image URL.
 */
package com.draleto.gzxhs.lib.entity;

import com.google.gson.Gson;

public class MainNewsEntity extends NewsEntity {
	private String columnId, orgImageUrl;

	public String getColumnId() { return columnId; }
	public String getOrgImageUrl() { return orgImageUrl; }

	/**
	 * Copies the object through a Gson round-trip into a plain NewsEntity, which drops the two
	 * extra fields.
	 */
	public NewsEntity getNewsEntity() {
		Gson gson = new Gson();
		return gson.fromJson(gson.toJson(this), NewsEntity.class);
	}
}
