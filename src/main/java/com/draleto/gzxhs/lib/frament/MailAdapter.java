/*
 * List adapter for BusinessEntity that shows each item's title and email.
 */
package com.draleto.gzxhs.lib.frament;

import android.content.Context;
import android.widget.TextView;

import com.draleto.gzxhs.lib.adapter.BaseListAdapter;
import com.draleto.gzxhs.lib.entity.BusinessEntity;

import java.util.ArrayList;

public class MailAdapter extends BaseListAdapter<BusinessEntity> {
	public MailAdapter(Context context, ArrayList<BusinessEntity> list) {
		super(context, list);
	}

	@Override
	protected String bind(BusinessEntity item, TextView title, TextView summary) {
		title.setText(item.getTitle());
		summary.setText(item.getEmail());
		// Both text views are filled here, and null is returned instead of a summary string.
		return null;
	}
}
