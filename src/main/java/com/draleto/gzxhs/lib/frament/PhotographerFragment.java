/*
 * A NewsFragment with an upload button above the list; a tap opens detailClass as a photo viewer
 * for that item.
 */
package com.draleto.gzxhs.lib.frament;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.draleto.gzxhs.lib.entity.*;
import com.google.gson.Gson;

public class PhotographerFragment extends NewsFragment {
	private final int browseType;

	public PhotographerFragment(MainTopicEntity topic, int position, Class<?> detailClass, Class<?> postClass,
			int browseType) {
		super(topic, position, false, detailClass, null);
		this.postClass = postClass;
		this.browseType = browseType;
		postLabel = "拍照上传";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Gson gson = new Gson();
		// Converts whatever item the adapter holds into PLAPhotoListEntity by Gson round-trip,
		// keeping only title and files; fields the item lacks stay null.
		PLAPhotoListEntity photos = gson.fromJson(gson.toJson(parent.getAdapter().getItem(position)),
				PLAPhotoListEntity.class);
		// The viewer starts at photo 0, and browseType is passed on as the "type" extra.
		startActivity(new Intent(mContext, detailClass).putExtra("photoList", photos).putExtra("index", 0)
				.putExtra("type", browseType));
	}
}
