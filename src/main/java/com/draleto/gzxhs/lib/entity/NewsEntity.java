/*
 * News item decoded from the server. NewsFragment puts the whole object into an Intent extra, so
 * every field, including the FileEntity list, must stay Serializable. Its getters only are shown,
 * so deserialisation fills the values.
 */
package com.draleto.gzxhs.lib.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsEntity implements Serializable {
	private String title, summary, webUrl, imageUrl, contentType, listViewApperance, feature, createDate;
	private ArrayList<FileEntity> files;

	public String getTitle() { return title; }
	public String getSummary() { return summary; }
	public String getWebUrl() { return webUrl; }
	public String getImageUrl() { return imageUrl; }
	public String getContentType() { return contentType; }
	public String getListViewApperance() { return listViewApperance; }
	public String getFeature() { return feature; }
	public String getCreateDate() { return createDate; }
	public ArrayList<FileEntity> getFiles() { return files; }
}
