package com.draleto.gzxhs.lib.adapter;

import android.content.Context;

import com.draleto.gzxhs.lib.entity.NewsEntity;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;

import java.util.ArrayList;

public class FastAdapter extends BaseListAdapter<NewsEntity> {
	public FastAdapter(Context context, ArrayList<NewsEntity> list, MainTopicEntity topic) {
		super(context, list);
	}
}
