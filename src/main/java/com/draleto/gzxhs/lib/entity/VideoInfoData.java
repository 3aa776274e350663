/*
 * Serializable title and URL pair; TVFrament builds one for the tapped item and sends a list of
 * them to the player.
 */
package com.draleto.gzxhs.lib.entity;

import java.io.Serializable;

public class VideoInfoData implements Serializable {
	private String title, url;

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
}
