package com.draleto.gzxhs.lib.frament;

import com.draleto.gzxhs.lib.entity.MainTopicEntity;

/**
 * A NewsFragment with the non-public base URL and no type parameter.
 */
public class NewsGroupFragment extends NewsFragment {
	public NewsGroupFragment(MainTopicEntity topic, int position, Class<?> detailClass) {
		super(topic, position, false, detailClass, null);
	}
}
