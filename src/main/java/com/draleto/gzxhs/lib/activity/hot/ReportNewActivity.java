/*
 * Posts a required title and content body through the postItem call.
 */
package com.draleto.gzxhs.lib.activity.hot;

import com.draleto.gzxhs.lib.activity.PostFormActivity;

public class ReportNewActivity extends PostFormActivity {
	@Override
	protected String[] form() {
		return new String[] { "postItem", "title", "标题", "summary", "内容" };
	}
}
