/*
 * NewsFragment variant that adds an isNew flag to the request and decodes the reply as
 * BusinessEntity items.
 */
package com.draleto.gzxhs.lib.frament;

import com.draleto.gzxhs.lib.adapter.BaseListAdapter;
import com.draleto.gzxhs.lib.entity.*;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.*;

public class BusinessFragment extends NewsFragment {
	private boolean isNew;

	public BusinessFragment(MainTopicEntity topic, int position, BaseListAdapter<?> adapter, Class<?> detailClass) {
		super(topic, position, adapter, detailClass);
	}

	/**
	 * The four-argument constructor leaves isNew false.
	 */
	public BusinessFragment(MainTopicEntity topic, int position, BaseListAdapter<?> adapter, Class<?> detailClass,
			boolean isNew) {
		this(topic, position, adapter, detailClass);
		this.isNew = isNew;
	}

	@Override
	protected HashMap<String, Object> params() {
		HashMap<String, Object> params = super.params();
		// Put after the inherited parameters, so it replaces any isNew key already there.
		params.put("isNew", isNew);
		return params;
	}

	@Override
	protected Type itemsType() {
		return new TypeToken<BaseJsonData<ArrayList<BusinessEntity>>>() {
		}.getType();
	}
}
