/*
 * Uses the "url" extra when present, otherwise the web address of the "NEWS" extra's entity.
 */
package com.draleto.gzxhs.lib.activity;

import com.draleto.gzxhs.lib.entity.NewsEntity;

public class WebNewsDetailActivity extends WebDetailActivity {
	@Override
	protected String url() {
		String url = super.url();
		return url != null ? url : ((NewsEntity) getIntent().getSerializableExtra("NEWS")).getWebUrl();
	}
}
