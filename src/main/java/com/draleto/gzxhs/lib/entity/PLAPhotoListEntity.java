/*
 * Serializable title and file list; PhotographerFragment builds one from a tapped item by Gson
 * round-trip and passes it in an Intent.
 */
package com.draleto.gzxhs.lib.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PLAPhotoListEntity implements Serializable {
	private String title;
	private ArrayList<FileEntity> files;

	public String getTitle() { return title; }
	public ArrayList<FileEntity> getFiles() { return files; }
}
