/*
 * A ClumnNewsFrament with the same constructor and no changed behaviour: it lists stored child
 * topics.
 */
package com.draleto.gzxhs.lib.frament;

import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class GoverNetFrament extends ClumnNewsFrament {
	public GoverNetFrament(MainTopicEntity topic, int position, Class<?> detailClass, Class<?> topicClass) {
		super(topic, position, detailClass, topicClass);
	}
}
