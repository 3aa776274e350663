/*
 * Lists business entries with the title on the first line and the price in the summary line. bind
 * returns null, so no picture is shown.
 */
package com.draleto.gzxhs.lib.adapter;

import android.content.Context;
import android.widget.TextView;

import com.draleto.gzxhs.lib.entity.BusinessEntity;

import java.util.ArrayList;

public class TourPriceAdapter extends BaseListAdapter<BusinessEntity> {
	public TourPriceAdapter(Context context, ArrayList<BusinessEntity> list) {
		super(context, list);
	}

	@Override
	protected String bind(BusinessEntity item, TextView title, TextView summary) {
		title.setText(item.getTitle());
		summary.setText(item.getPrice());
		return null;
	}
}
