/*
 * Fills rows from the list_item layout. bind sets the title and summary and returns a picture URL.
 * getView hides the picture when that URL is null and otherwise hands it to ImageLoader. The list
 * passed in is held rather than copied, and setItems replaces its contents in place before
 * refreshing.
 */
package com.draleto.gzxhs.lib.adapter;

import android.content.Context;
import android.view.*;
import android.widget.*;

import com.draleto.gzxhs.bj.R;
import com.draleto.gzxhs.lib.bitmap.ImageLoader;
import com.draleto.gzxhs.lib.entity.NewsEntity;

import java.util.*;

/** Rows of a picture, a title and a summary; other items than news override bind. */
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
		// Recycled rows are reused; only a null view is inflated.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
		}
		ImageView image = (ImageView) view.findViewById(R.id.itemImage);
		String url = bind(list.get(position), (TextView) view.findViewById(R.id.itemTitle),
				(TextView) view.findViewById(R.id.itemSummary));
		image.setVisibility(url == null ? View.GONE : View.VISIBLE);
		ImageLoader.getInstance(context).loadImageView(url, image, false);
		return view;
	}

	/** Shows the texts; gives the picture's URL, or null for none. */
	protected String bind(T item, TextView title, TextView summary) {
		// The default bind casts to news, so an adapter of another item type that does not
		// override it throws ClassCastException here.
		NewsEntity news = (NewsEntity) item;
		title.setText(news.getTitle());
		summary.setText(news.getSummary());
		return news.getImageUrl();
	}
}
