/*
 * Holds three lists of MainNewsEntity under the keys hotList, redList and middleList; setters can
 * replace the hot and middle lists, while the red list is read-only.
 */
package com.draleto.gzxhs.lib.entity;

import java.util.ArrayList;

public class MainJsonData {
	private ArrayList<MainNewsEntity> hotList, redList, middleList;

	public ArrayList<MainNewsEntity> getHotList() { return hotList; }
	public void setHotList(ArrayList<MainNewsEntity> hotList) { this.hotList = hotList; }
	public ArrayList<MainNewsEntity> getRedList() { return redList; }
	public ArrayList<MainNewsEntity> getMiddleList() { return middleList; }
	public void setMiddleList(ArrayList<MainNewsEntity> middleList) { this.middleList = middleList; }
}
