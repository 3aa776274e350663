/*
 * A NewsFragment whose caller chooses the public or non-public base URL; no type parameter is
 * sent.
 */
package com.draleto.gzxhs.lib.frament;

import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class MixedNewsFragment extends NewsFragment {
	public MixedNewsFragment(MainTopicEntity topic, int position, boolean isPublic, Class<?> detailClass) {
		super(topic, position, isPublic, detailClass, null);
	}
}
