/*
 * Serializable holder of one file URL, listed inside news and photo-list items.
 */
package com.draleto.gzxhs.lib.entity;

import java.io.Serializable;

public class FileEntity implements Serializable {
	private String fileURL;

	public String getFileURL() { return fileURL; }
}
