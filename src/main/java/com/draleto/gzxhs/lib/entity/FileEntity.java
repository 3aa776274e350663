package com.draleto.gzxhs.lib.entity;

import java.io.Serializable;

/** A picture or video file of a news item. */
public class FileEntity implements Serializable {
	private String fileURL;

	public String getFileURL() { return fileURL; }
}
