package com.draleto.gzxhs.lib.frament;

import com.draleto.gzxhs.lib.adapter.BaseListAdapter;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class FacilitateTelFragment extends NewsFragment {
	public FacilitateTelFragment(MainTopicEntity topic, int position, int displayIndex) {
		super(topic, position, null, null);
	}

	public FacilitateTelFragment(MainTopicEntity topic, int position, int displayIndex, BaseListAdapter<?> adapter) {
		super(topic, position, adapter, null);
	}
}
