/*
 * Shows the topic's web URL in a WebView. The inherited load calls this request, which loads the
 * page. Every link the page follows opens detailClass with that URL instead of navigating in
 * place.
 */
package com.draleto.gzxhs.lib.frament;

import android.content.Intent;
import android.view.View;
import android.webkit.*;

import com.draleto.gzxhs.lib.entity.MainTopicEntity;

public class WebFragment extends NewsFragment {
	protected WebView webView;
	protected String url;

	public WebFragment(MainTopicEntity topic, int position, Class<?> detailClass) {
		super(topic, position, null, detailClass);
		// topic must be non-null here.
		url = topic.getWebUrl();
	}

	@Override
	protected View createView() {
		webView = new WebView(mContext);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				startActivity(new Intent(mContext, detailClass).putExtra("url", url));
				// Returning true stops the WebView from loading the link itself.
				return true;
			}
		});
		return webView;
	}

	@Override
	protected void request() {
		webView.loadUrl(url);
	}
}
