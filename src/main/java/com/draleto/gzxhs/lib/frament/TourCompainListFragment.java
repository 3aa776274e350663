/*
 * A NewsFragment whose labelled button above the list opens postClass, passing the topic.
 */
package com.draleto.gzxhs.lib.frament;

import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class TourCompainListFragment extends NewsFragment {
	public TourCompainListFragment(MainTopicEntity topic, int position, Class<?> detailClass, Class<?> postClass) {
		super(topic, position, false, detailClass, null);
		this.postClass = postClass;
		postLabel = "我要报名";
	}
}
