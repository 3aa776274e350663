/*
 * Places a PhotographerFragment for the "topic" extra directly in the window's content view, with
 * no layout of its own. The fragment is given ImageBrowsActivity.class together with the other
 * constructor arguments shown.
 */
package com.draleto.gzxhs.lib.activity.tv;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.draleto.gzxhs.lib.activity.tour.ImageBrowsActivity;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;
import com.draleto.gzxhs.lib.frament.PhotographerFragment;

public class ImgActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainTopicEntity topic = (MainTopicEntity) getIntent().getSerializableExtra("topic");
		getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, new PhotographerFragment(topic, 0, ImageBrowsActivity.class, null, 0)).commit();
	}
}
