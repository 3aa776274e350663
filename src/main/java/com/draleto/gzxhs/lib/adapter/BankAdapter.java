package com.draleto.gzxhs.lib.adapter;

import android.content.Context;

import com.draleto.gzxhs.lib.entity.MainTopicEntity;
import com.draleto.gzxhs.lib.entity.NewsEntity;

import java.util.ArrayList;

/** Phone rows: the name and its number, without picture. */
public class BankAdapter extends NewsNoImgAdapter {
	public BankAdapter(Context context, ArrayList<NewsEntity> list, MainTopicEntity topic) {
		super(context, list, topic);
	}
}
