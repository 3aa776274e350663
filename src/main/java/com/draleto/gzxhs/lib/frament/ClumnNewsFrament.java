package com.draleto.gzxhs.lib.frament;

import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class ClumnNewsFrament extends NewsFragment {
	public ClumnNewsFrament(MainTopicEntity topic, int position, Class<?> detailClass, Class<?> topicClass) {
		super(topic, position, false, detailClass, null);
	}
}
