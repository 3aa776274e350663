/*
 * News rows without pictures, as in NewsNoImgAdapter; the topic is only passed to its constructor.
 */
package com.draleto.gzxhs.lib.adapter;

import android.content.Context;

import com.draleto.gzxhs.lib.entity.*;

import java.util.ArrayList;

public class BankAdapter extends NewsNoImgAdapter {
	public BankAdapter(Context context, ArrayList<NewsEntity> list, MainTopicEntity topic) {
		super(context, list, topic);
	}
}
