package com.draleto.gzxhs.lib.frament;

import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class PhotographerFragment extends NewsFragment {
	public PhotographerFragment(MainTopicEntity topic, int position, Class<?> detailClass, Class<?> postClass, int type) {
		super(topic, position, false, detailClass, null);
	}
}
