/*
 * A NewsFragment that loads from the non-public base URL with no type parameter.
 */
package com.draleto.gzxhs.lib.frament;

import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class GoverProcessFrament extends NewsFragment {
	public GoverProcessFrament(MainTopicEntity topic, int position, Class<?> detailClass) {
		super(topic, position, false, detailClass, null);
	}
}
