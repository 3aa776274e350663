/*
 * Shows a web page under a title bar with a comment button. onCreate inflates the layout and
 * passes the "title", "url" and "hidden" extras to showPage, which labels the page, wires the
 * button and returns the WebView for loading. Subclasses change where the address comes from by
 * overriding url().
 */
package com.draleto.gzxhs.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.*;
import android.widget.TextView;

import com.draleto.gzxhs.bj.R;

public class WebDetailActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View page = getLayoutInflater().inflate(R.layout.web_detail, null);
		setContentView(page);
		showPage(this, page, getIntent().getStringExtra("title"), url(), getIntent().getBooleanExtra("hidden", false),
				NewsCommentContentActivity.class).loadUrl(url());
	}

	protected String url() {
		return getIntent().getStringExtra("url");
	}

	public static WebView showPage(final Activity activity, View page, final String title, final String url,
			boolean hidden, final Class<?> commentClass) {
		((TextView) page.findViewById(R.id.title)).setText(title);
		View comment = page.findViewById(R.id.comment);
		comment.setVisibility(hidden ? View.GONE : View.VISIBLE);
		comment.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The comment screen receives this page's url and title as extras.
				activity.startActivity(new Intent(activity, commentClass).putExtra("url", url).putExtra("title", title));
			}
		});
		WebView webView = (WebView) page.findViewById(R.id.webView);
		// Setting a WebViewClient keeps followed links inside this WebView instead of handing them
		// to another app.
		webView.setWebViewClient(new WebViewClient());
		return webView;
	}
}
