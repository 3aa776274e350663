package com.draleto.gzxhs.lib.activity;

import com.draleto.gzxhs.lib.entity.NewsEntity;

/** The web page of a news item: "url", or else the webUrl of "NEWS". */
public class WebNewsDetailActivity extends WebDetailActivity {
	@Override
	protected String url() {
		String url = super.url();
		return url != null ? url : ((NewsEntity) getIntent().getSerializableExtra("NEWS")).getWebUrl();
	}
}
