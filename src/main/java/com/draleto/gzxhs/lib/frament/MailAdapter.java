package com.draleto.gzxhs.lib.frament;

import android.content.Context;

import com.draleto.gzxhs.lib.adapter.BaseListAdapter;
import com.draleto.gzxhs.lib.entity.BusinessEntity;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;

import java.util.ArrayList;

public class MailAdapter extends BaseListAdapter<BusinessEntity> {
	public MailAdapter(Context context, ArrayList<BusinessEntity> list) {
		super(context, list);
	}
}
