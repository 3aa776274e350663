/*
 * Lists child topics from local storage instead of the network. load skips request and hands the
 * stored list to show, which installs its own adapter in place of the placeholder that createView
 * set.
 */
package com.draleto.gzxhs.lib.frament;

import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.draleto.gzxhs.lib.adapter.BaseListAdapter;
import com.draleto.gzxhs.lib.db.MainTopicDb;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;

import java.util.*;

/** A topic's stored sub-topics; a tap opens a column (ac, cl) in topicClass, else its page. */
public class ClumnNewsFrament extends NewsFragment {
	private final Class<?> topicClass;

	public ClumnNewsFrament(MainTopicEntity topic, int position, Class<?> detailClass, Class<?> topicClass) {
		// The null adapter makes createView install an empty placeholder, which show later
		// replaces.
		super(topic, position, null, detailClass);
		this.topicClass = topicClass;
	}

	@Override
	protected void load() {
		// Marked before reading, so later visibility changes do not load again.
		loaded = true;
		show(MainTopicDb.getInstance().getMainMenuByParentId(topic.getId()));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void show(Object topics) {
		// The cast relies on a List of MainTopicEntity, which load and PersonCollecFrament's
		// decoded reply both supply; the list is copied into the adapter.
		listView.setAdapter(new BaseListAdapter<MainTopicEntity>(mContext, new ArrayList<MainTopicEntity>(
				(List<MainTopicEntity>) topics)) {
			@Override
			protected String bind(MainTopicEntity item, TextView title, TextView summary) {
				title.setText(item.getTitle());
				// Fills only the title; the item's will1 text goes back to BaseListAdapter.
				return item.getWill1();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MainTopicEntity item = (MainTopicEntity) parent.getAdapter().getItem(position);
		// Any other operation, including null, opens detailClass.
		boolean isColumn = "ac".equals(item.getOperation()) || "cl".equals(item.getOperation());
		Intent intent = new Intent(mContext, isColumn ? topicClass : detailClass);
		// The whole topic and its URL and title go as extras to whichever screen is opened.
		intent.putExtra("topic", item);
		intent.putExtra("url", item.getWebUrl());
		intent.putExtra("title", item.getTitle());
		startActivity(intent);
	}
}
