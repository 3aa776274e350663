/*
 * Base list fragment for topic pages. onCreateView builds the page through createView, then calls
 * load at once when this is the display index or the page is already visible. Otherwise
 * setUserVisibleHint calls load the first time the page becomes visible after its view exists.
 * load calls request, which fetches in the background and passes the decoded data to show on the
 * main thread. Subclasses change params, itemsType, show, postClass, onItemClick or load.
 */
package com.draleto.gzxhs.lib.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.draleto.gzxhs.bj.Constant;
import com.draleto.gzxhs.lib.HostUrl;
import com.draleto.gzxhs.lib.adapter.BaseListAdapter;
import com.draleto.gzxhs.lib.entity.*;
import com.draleto.gzxhs.lib.http.*;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.*;

/**
 * A topic's list, loaded when first shown (at once at the display index); a tap opens the detail
 * class or runs setOnclick's listener. With a post class, a button over the list opens it.
 */
public class NewsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	/**
	 * Supplies the id for the request parameters and travels as an extra to the post screen.
	 */
	protected MainTopicEntity topic;
	/**
	 * position is this page's index; displayIndex, 0 unless set, is the index that loads without
	 * waiting for visibility.
	 */
	protected int position, displayIndex;
	protected BaseListAdapter<?> adapter;
	protected Class<?> detailClass;
	/**
	 * loaded stops a second load; isPublic picks the base URL and is passed on to the detail
	 * screen.
	 */
	protected boolean isPublic, loaded;
	/**
	 * Sent with the topic id to HostUrl's parameters; may be null.
	 */
	protected String type;
	protected ListView listView;
	protected Class<?> postClass;
	/**
	 * Text of the post button, which stays null unless a subclass sets it.
	 */
	protected String postLabel;
	private AdapterView.OnItemClickListener onclick;

	public NewsFragment(MainTopicEntity topic, int position, BaseListAdapter<?> adapter, Class<?> detailClass) {
		this.topic = topic;
		this.position = position;
		this.adapter = adapter;
		this.detailClass = detailClass;
	}

	/**
	 * Constructor for network lists, with no custom adapter.
	 */
	public NewsFragment(MainTopicEntity topic, int position, boolean isPublic, Class<?> detailClass, String type) {
		this(topic, position, null, detailClass);
		this.isPublic = isPublic;
		this.type = type;
	}

	public void setDisplayIndex(int displayIndex) {
		this.displayIndex = displayIndex;
	}

	public void setIsPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	public void setOnclick(AdapterView.OnItemClickListener onclick) {
		this.onclick = onclick;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = createView();
		// Example: with displayIndex 0, position 0 loads here, while position 2 waits until
		// setUserVisibleHint(true).
		if (position == displayIndex || getUserVisibleHint()) {
			load();
		}
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// getView() is null before onCreateView, when listView does not exist yet; that case is
		// left to onCreateView's visibility check.
		if (isVisibleToUser && !loaded && getView() != null) {
			load();
		}
	}

	protected View createView() {
		if (adapter == null) {
			// Placeholder that the first show call fills; show casts the data to a List.
			adapter = new BaseListAdapter<NewsEntity>(mContext, new ArrayList<NewsEntity>());
		}
		listView = new ListView(mContext);
		listView.setId(android.R.id.list);
		listView.setAdapter(adapter);
		// A setOnclick listener must be set before the view is created, because this is the only
		// place it is read.
		listView.setOnItemClickListener(onclick != null ? onclick : this);
		// Read through postClass() so subclasses such as TVFrament can turn the button on or off.
		if (postClass() == null) {
			return listView;
		}
		LinearLayout page = new LinearLayout(mContext);
		page.setOrientation(LinearLayout.VERTICAL);
		Button post = new Button(mContext);
		post.setText(postLabel);
		post.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(mContext, postClass()).putExtra("topic", topic));
			}
		});
		page.addView(post);
		page.addView(listView);
		return page;
	}

	protected Class<?> postClass() {
		return postClass;
	}

	protected void load() {
		// Set before the fetch starts and never cleared here, so neither a visibility change
		// during the fetch nor a failed fetch triggers another load.
		loaded = true;
		request();
	}

	protected void request() {
		// Failures fall through to DataResponseHandler's default, which only logs.
		HttpClient.getInstance().getDataInBackground(isPublic ? Constant.publicBaseUrl : Constant.baseUrl, itemsType(),
				params(), new DataResponseHandler() {
					public void onSuccess(Object obj) {
						show(obj);
					}
				});
	}

	protected void show(Object items) {
		// The payload decoded by itemsType must be a List whose elements match the adapter's item
		// type.
		adapter.setItems((List<?>) items);
	}

	protected HashMap<String, Object> params() {
		return HostUrl.getInstance().getNewsListParams(topic.getId(), type);
	}

	protected Type itemsType() {
		// The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can decode
		// data as an ArrayList of NewsEntity.
		return new TypeToken<BaseJsonData<ArrayList<NewsEntity>>>() {
		}.getType();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast holds while the adapter lists NewsEntity or one of its subclasses.
		NewsEntity news = (NewsEntity) parent.getAdapter().getItem(position);
		Intent intent = new Intent(mContext, detailClass);
		intent.putExtra("NEWS", news);
		intent.putExtra("url", news.getWebUrl());
		intent.putExtra("title", news.getTitle());
		intent.putExtra("isPublic", isPublic);
		startActivity(intent);
	}
}
