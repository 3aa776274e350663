package com.draleto.gzxhs.lib.frament;

import com.draleto.gzxhs.lib.adapter.BaseListAdapter;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class TVFrament extends NewsFragment {
	public TVFrament(MainTopicEntity topic, int position) {
		super(topic, position, null, null);
	}

	public TVFrament(MainTopicEntity topic, int position, BaseListAdapter<?> adapter, int type) {
		super(topic, position, adapter, null);
	}

	public void setIsShowUpload(boolean isShowUpload) {
	}

	public void setRecordClazz(Class<?> recordClass) {
	}
}
