package com.draleto.gzxhs.lib.adapter;

import android.content.Context;

import com.draleto.gzxhs.lib.entity.BusinessEntity;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;

import java.util.ArrayList;

public class TourTelAdapter extends BaseListAdapter<BusinessEntity> {
	public TourTelAdapter(Context context, ArrayList<BusinessEntity> list, MainTopicEntity topic) {
		super(context, list);
	}
}
