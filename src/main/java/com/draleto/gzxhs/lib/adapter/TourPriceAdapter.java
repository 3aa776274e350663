package com.draleto.gzxhs.lib.adapter;

import android.content.Context;

import com.draleto.gzxhs.lib.entity.BusinessEntity;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;

import java.util.ArrayList;

public class TourPriceAdapter extends BaseListAdapter<BusinessEntity> {
	public TourPriceAdapter(Context context, ArrayList<BusinessEntity> list) {
		super(context, list);
	}
}
