package com.draleto.gzxhs.lib.frament;

import android.app.Activity;
import android.widget.ProgressBar;

import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class WebDetailFragment extends BaseFragment {
	public WebDetailFragment(MainTopicEntity topic, String url, ProgressBar progressBar, String activityName,
			Class<?> commentClass, Activity activity) {
	}
}
