/*
 * Lists news using the base adapter's picture, title and summary rows unchanged.
 */
package com.draleto.gzxhs.lib.adapter;

import android.content.Context;

import com.draleto.gzxhs.lib.entity.NewsEntity;

import java.util.ArrayList;

public class GoingToAdapter extends BaseListAdapter<NewsEntity> {
	public GoingToAdapter(Context context, ArrayList<NewsEntity> list) {
		super(context, list);
	}
}
