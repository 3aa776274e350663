package com.draleto.gzxhs.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class BaseListAdapter<T> extends BaseAdapter {
	protected ArrayList<T> list;

	public BaseListAdapter(Context context, ArrayList<T> list) {
		this.list = list;
	}

	public int getCount() { return list.size(); }
	public Object getItem(int position) { return list.get(position); }
	public long getItemId(int position) { return position; }
	public View getView(int position, View convertView, ViewGroup parent) { return convertView; }
}
