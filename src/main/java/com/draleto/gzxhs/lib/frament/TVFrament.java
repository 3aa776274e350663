/*
 * Video list: a tap sends the item as a one-element video list to VideoViewPlayingActivity. The
 * upload button appears only when it is enabled and a record class is set.
 */
package com.draleto.gzxhs.lib.frament;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.draleto.gzxhs.lib.activity.videoview.VideoViewPlayingActivity;
import com.draleto.gzxhs.lib.adapter.BaseListAdapter;
import com.draleto.gzxhs.lib.entity.*;

import java.util.ArrayList;

public class TVFrament extends NewsFragment {
	private boolean isShowUpload;
	private Class<?> recordClazz;

	public TVFrament(MainTopicEntity topic, int position) {
		// Defaults to no custom adapter and type 0.
		this(topic, position, null, 0);
	}

	public TVFrament(MainTopicEntity topic, int position, BaseListAdapter<?> adapter, int type) {
		super(topic, position, adapter, VideoViewPlayingActivity.class);
		// The int goes to the request as text, e.g. 0 becomes "0".
		this.type = String.valueOf(type);
		postLabel = "上传视频";
	}

	/**
	 * Must be called before onCreateView, because createView reads postClass() when it builds the
	 * page.
	 */
	public void setIsShowUpload(boolean isShowUpload) {
		this.isShowUpload = isShowUpload;
	}

	public void setRecordClazz(Class<?> recordClazz) {
		this.recordClazz = recordClazz;
	}

	@Override
	protected Class<?> postClass() {
		// A null result, either because upload is off or no record class is set, leaves the list
		// without a button.
		return isShowUpload ? recordClazz : null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NewsEntity item = (NewsEntity) parent.getAdapter().getItem(position);
		VideoInfoData video = new VideoInfoData();
		video.setTitle(item.getTitle());
		// The item's web URL serves as the video address.
		video.setUrl(item.getWebUrl());
		ArrayList<VideoInfoData> videos = new ArrayList<VideoInfoData>();
		videos.add(video);
		// The player gets a list holding this one video and starts at index 0.
		startActivity(new Intent(mContext, detailClass).putExtra("videos", videos).putExtra("index", 0));
	}
}
