/*
 * News rows without pictures, as in NewsNoImgAdapter; the topic is only passed to its constructor.
 */
package com.draleto.gzxhs.lib.adapter;

import android.content.Context;

import com.draleto.gzxhs.lib.entity.*;

import java.util.ArrayList;

public class FastAdapter extends NewsNoImgAdapter {
	public FastAdapter(Context context, ArrayList<NewsEntity> list, MainTopicEntity topic) {
		super(context, list, topic);
	}
}
