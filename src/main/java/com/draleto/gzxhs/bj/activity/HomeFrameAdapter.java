/*
 * Adapts a list of top-level MainTopicEntity items to rows, each showing the topic's title and
 * image. Each row's clickable area opens a screen chosen by the topic's operation code. ac and cl
 * open CommonActivity with the topic and its index number, wv opens an in-app web page, cb hands
 * the URL to an external viewer, and imc opens an image list.
 */
package com.draleto.gzxhs.bj.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draleto.gzxhs.bj.R;
import com.draleto.gzxhs.lib.activity.WebDetailActivity;
import com.draleto.gzxhs.lib.activity.WebListDetailActivity;
import com.draleto.gzxhs.lib.activity.tv.ImgActivity;
import com.draleto.gzxhs.lib.bitmap.ImageLoader;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;

import java.util.ArrayList;

/**
 * 主页的中间区域   适配器
 * 
 */
public class HomeFrameAdapter extends BaseAdapter {

	 /**
	  * Held by reference from the constructor, so the caller's list and this adapter share the
	  * same items.
	  */
	 public ArrayList<MainTopicEntity> topicEntities;
	 private LayoutInflater mInflater;
	 private String home = "home";
	 private Context context;
	 
	
	 public HomeFrameAdapter (Context c,ArrayList<MainTopicEntity> items){
		 context = c;
		 mInflater = LayoutInflater.from(context);
		 this.topicEntities = items;
	 }
	 
	
	@Override
	public int getCount() {
		return topicEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return topicEntities.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MainTopicEntity topicEntity;
		final ViewHolder holder;
		// Rows are recycled: a view is inflated only when none is offered, and its ImageView and
		// TextView are cached in a ViewHolder tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.testhome_menuview_item, parent, false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.txtXinH);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			topicEntity = topicEntities.get(position);
			holder.title.setText(topicEntity.getTitle());
			ImageLoader.getInstance(context).DisplayColumns(topicEntity.getWill1(), holder.image,
					home);
			LinearLayout imageShot = (LinearLayout)convertView.findViewById(R.id.fnXinhuaPubdate);
			// The listener is set again on each bind and captures this position's topic, so a
			// recycled row opens the topic it now shows.
			imageShot.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if (topicEntity.getOperation().equals("ac")
							|| topicEntity.getOperation().equals("cl")) {
						Intent it = new Intent(context, CommonActivity.class);
						// CommonActivity reads this as its display index; for cl it also skips the
						// child topic lookup.
						it.putExtra("index", topicEntity.getIndexNumber());
						it.putExtra("topic", topicEntity);
						context.startActivity(it);
					} else if (topicEntity.getOperation().equals("wv")) { 
						// Index number 9 opens WebListDetailActivity; every other wv topic opens
						// WebDetailActivity with the same extras.
						if(topicEntity.getIndexNumber() == 9) {
							Intent it = new Intent(context,
									WebListDetailActivity.class);
							it.putExtra("url", topicEntity.getWebUrl());
							it.putExtra("title", topicEntity.getTitle());
							it.putExtra("hidden", true);
							context.startActivity(it);
						} else {
							Intent it = new Intent(context,
									WebDetailActivity.class);
							it.putExtra("url", topicEntity.getWebUrl());
							it.putExtra("title", topicEntity.getTitle());
							it.putExtra("hidden", true);
							context.startActivity(it);
						}	
					} else if (topicEntity.getOperation().equals("cb")) {//浏览器访问
						Uri uri = Uri.parse(topicEntity.getWebUrl());  
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
						context.startActivity(intent);
					} else if (topicEntity.getOperation().equals("imc")) {//图片访问   图片列表
						Intent it = new Intent(context, ImgActivity.class);
						it.putExtra("topic", topicEntity);
						context.startActivity(it);
					} else {
						Toast.makeText(context, "没有此栏目信息", Toast.LENGTH_SHORT).show();
					}
					
					
				}
			});
		} catch (Exception e) {
			// Any failure while binding is printed, and the row is still returned, possibly
			// without a title, image or click handler.
			e.printStackTrace();
		} 
		return convertView;
	}
	
	class ViewHolder{
		public ImageView image;
		public TextView title;	
	}

}
