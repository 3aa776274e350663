/*
 * Shows a news item's title and summary but returns no picture URL, so the base adapter hides
 * every row's image. The topic argument is not used.
 */
package com.draleto.gzxhs.lib.adapter;

import android.content.Context;
import android.widget.TextView;

import com.draleto.gzxhs.lib.entity.*;

import java.util.ArrayList;

public class NewsNoImgAdapter extends BaseListAdapter<NewsEntity> {
	public NewsNoImgAdapter(Context context, ArrayList<NewsEntity> list, MainTopicEntity topic) {
		super(context, list);
	}

	@Override
	protected String bind(NewsEntity item, TextView title, TextView summary) {
		super.bind(item, title, summary);
		return null;
	}
}
