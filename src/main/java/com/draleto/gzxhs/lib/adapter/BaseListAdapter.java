package com.draleto.gzxhs.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draleto.gzxhs.bj.R;
import com.draleto.gzxhs.lib.bitmap.ImageLoader;
import com.draleto.gzxhs.lib.entity.NewsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The list rows of every list page: a picture, a title and a summary. A news item shows its own;
 * other adapters override bind.
 */
public class BaseListAdapter<T> extends BaseAdapter {
	protected final Context context;
	protected final ArrayList<T> list;

	public BaseListAdapter(Context context, ArrayList<T> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	public void setItems(List<?> items) {
		list.clear();
		list.addAll((List<T>) items);
		notifyDataSetChanged();
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
		}
		ImageView image = (ImageView) view.findViewById(R.id.itemImage);
		String url = bind(list.get(position), (TextView) view.findViewById(R.id.itemTitle),
				(TextView) view.findViewById(R.id.itemSummary));
		image.setVisibility(url == null ? View.GONE : View.VISIBLE);
		ImageLoader.getIntence(context).loadImgaeView(url, image, false);
		return view;
	}

	/** Shows the item's texts and gives its picture's URL, or null for a row without one. */
	protected String bind(T item, TextView title, TextView summary) {
		NewsEntity news = (NewsEntity) item;
		title.setText(news.getTitle());
		summary.setText(news.getSummary());
		return news.getImageUrl();
	}
}
