/*
 * Posts a required title and a suggestion through the postItem call.
 */
package com.draleto.gzxhs.lib.activity;

public class SuggestCommentActivity extends PostFormActivity {
	@Override
	protected String[] form() {
		return new String[] { "postItem", "title", "标题", "summary", "建议" };
	}
}
