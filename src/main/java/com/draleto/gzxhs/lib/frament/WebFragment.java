package com.draleto.gzxhs.lib.frament;

import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class WebFragment extends NewsFragment {
	public WebFragment(MainTopicEntity topic, int position, Class<?> detailClass) {
		super(topic, position, false, detailClass, null);
	}
}
