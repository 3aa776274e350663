package com.draleto.gzxhs.lib.frament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draleto.gzxhs.bj.Constant;
import com.draleto.gzxhs.lib.HostUrl;
import com.draleto.gzxhs.lib.adapter.BaseListAdapter;
import com.draleto.gzxhs.lib.entity.BaseJsonData;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;
import com.draleto.gzxhs.lib.entity.NewsEntity;
import com.draleto.gzxhs.lib.http.DataResponseHandler;
import com.draleto.gzxhs.lib.http.HttpClient;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A list page of a topic: its items come from the server (the public one when isPublic) the first
 * time the page shows, or at once when its position is the display index. A tap opens the detail
 * class with the item, or runs the listener given to setOnclick.
 */
public class NewsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	protected MainTopicEntity topic;
	protected int position, displayIndex;
	protected BaseListAdapter<?> adapter;
	protected Class<?> detailClass;
	protected boolean isPublic, loaded;
	protected String type;
	protected ListView listView;
	protected final Handler handler = new Handler();
	private AdapterView.OnItemClickListener onclick;

	public NewsFragment(MainTopicEntity topic, int position, BaseListAdapter<?> adapter, Class<?> detailClass) {
		this.topic = topic;
		this.position = position;
		this.adapter = adapter;
		this.detailClass = detailClass;
	}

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
		if (position == displayIndex || getUserVisibleHint()) {
			load();
		}
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && !loaded && getView() != null) {
			load();
		}
	}

	protected View createView() {
		if (adapter == null) {
			adapter = new BaseListAdapter<NewsEntity>(mContext, new ArrayList<NewsEntity>());
		}
		listView = new ListView(mContext);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(onclick != null ? onclick : this);
		return listView;
	}

	protected void load() {
		loaded = true;
		request();
	}

	/** Asks the server for params() and shows the items it answers. */
	protected void request() {
		new Thread(new Runnable() {
			public void run() {
				HttpClient.getIntence().getDataFromHttpClient(isPublic ? Constant.publicBaseUrl : Constant.baseUrl,
						itemsType(), params(), new DataResponseHandler() {
							public void onSuccess(final Object obj) {
								handler.post(new Runnable() {
									public void run() {
										show(obj);
									}
								});
							}
						});
			}
		}).start();
	}

	protected void show(Object items) {
		adapter.setItems((List<?>) items);
	}

	protected HashMap<String, Object> params() {
		return HostUrl.getIntence().getNewsListParams(topic.getId(), type);
	}

	protected Type itemsType() {
		return new TypeToken<BaseJsonData<ArrayList<NewsEntity>>>() {
		}.getType();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NewsEntity news = (NewsEntity) parent.getAdapter().getItem(position);
		Intent intent = new Intent(mContext, detailClass);
		intent.putExtra("NEWS", news);
		intent.putExtra("url", news.getWebUrl());
		intent.putExtra("title", news.getTitle());
		intent.putExtra("isPublic", isPublic);
		startActivity(intent);
	}
}
