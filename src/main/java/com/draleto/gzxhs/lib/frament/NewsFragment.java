package com.draleto.gzxhs.lib.frament;

import android.widget.AdapterView;

import com.draleto.gzxhs.lib.adapter.BaseListAdapter;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class NewsFragment extends BaseFragment {
	public NewsFragment(MainTopicEntity topic, int position, BaseListAdapter<?> adapter, Class<?> detailClass) {
	}

	public NewsFragment(MainTopicEntity topic, int position, boolean isPublic, Class<?> detailClass, String type) {
	}

	public void setDisplayIndex(int index) {
	}

	public void setIsPublic(boolean isPublic) {
	}

	public void setOnclick(AdapterView.OnItemClickListener listener) {
	}
}
