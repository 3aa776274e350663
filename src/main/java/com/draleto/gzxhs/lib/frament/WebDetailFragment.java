/*
 * Web page fragment for a detail screen. It inflates the web_detail layout and lets
 * WebDetailActivity.showPage set it up and return the WebView, which the inherited request then
 * loads. Load progress drives a progress bar owned by the caller.
 */
package com.draleto.gzxhs.lib.frament;

import android.app.Activity;
import android.view.*;
import android.webkit.*;
import android.widget.ProgressBar;

import com.draleto.gzxhs.bj.R;
import com.draleto.gzxhs.lib.activity.WebDetailActivity;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class WebDetailFragment extends WebFragment {
	private final ProgressBar progressBar;
	private final Class<?> commentClass;
	private final Activity activity;

	public WebDetailFragment(MainTopicEntity topic, String url, ProgressBar progressBar, String activityName,
			Class<?> commentClass, Activity activity) {
		// WebFragment's constructor reads topic.getWebUrl(), so topic must be non-null, even
		// though url is replaced on the next line.
		super(topic, 0, null);
		this.url = url;
		this.progressBar = progressBar;
		this.commentClass = commentClass;
		this.activity = activity;
	}

	@Override
	protected View createView() {
		View page = LayoutInflater.from(mContext).inflate(R.layout.web_detail, null);
		// Replaces WebFragment's own WebView setup; the returned view is the one request() loads
		// url into.
		webView = WebDetailActivity.showPage(activity, page, topic.getTitle(), url, false, commentClass);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				progressBar.setProgress(progress);
				// The bar shows while the page loads and hides at 100; e.g. 40 shows it and 100
				// hides it.
				progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
			}
		});
		return page;
	}
}
