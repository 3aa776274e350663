/*
 * Serializable menu topic node that can travel in Intent extras. ClumnNewsFrament reads stored
 * topics by an id, and it compares operation with "ac" and "cl" to choose the screen a tap opens.
 * Of the fields, indexNumber and a few others have getters only, so deserialisation alone sets
 * them.
 */
package com.draleto.gzxhs.lib.entity;

import java.io.Serializable;

public class MainTopicEntity implements Serializable {
	private String id, parentId, position, title, otherName, operation, webUrl, columnType;
	private String will1;
	private int indexNumber;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getParentId() { return parentId; }
	public String getPosition() { return position; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getOtherName() { return otherName; }
	public void setOtherName(String otherName) { this.otherName = otherName; }
	public String getOperation() { return operation; }
	public void setOperation(String operation) { this.operation = operation; }
	public String getWebUrl() { return webUrl; }
	public void setColumnType(String columnType) { this.columnType = columnType; }
	public String getWill1() { return will1; }
	public int getIndexNumber() { return indexNumber; }
}
