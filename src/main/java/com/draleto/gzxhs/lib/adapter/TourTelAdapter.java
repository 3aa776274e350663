/*
 * Lists business entries with the title on the first line and the phone number in the summary
 * line. bind returns null, so no picture is shown, and the topic argument is not used.
 */
package com.draleto.gzxhs.lib.adapter;

import android.content.Context;
import android.widget.TextView;

import com.draleto.gzxhs.lib.entity.*;

import java.util.ArrayList;

public class TourTelAdapter extends BaseListAdapter<BusinessEntity> {
	public TourTelAdapter(Context context, ArrayList<BusinessEntity> list, MainTopicEntity topic) {
		super(context, list);
	}

	@Override
	protected String bind(BusinessEntity item, TextView title, TextView summary) {
		title.setText(item.getTitle());
		summary.setText(item.getPhone());
		return null;
	}
}
