package com.draleto.gzxhs.lib.frament;

import com.draleto.gzxhs.lib.adapter.BaseListAdapter;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class BusinessFragment extends NewsFragment {
	public BusinessFragment(MainTopicEntity topic, int position, BaseListAdapter<?> adapter, Class<?> detailClass) {
		super(topic, position, adapter, detailClass);
	}

	public BusinessFragment(MainTopicEntity topic, int position, BaseListAdapter<?> adapter, Class<?> detailClass, boolean flag) {
		super(topic, position, adapter, detailClass);
	}
}
