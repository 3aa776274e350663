/*
 * Posts one required "content" field through the postComment call.
 */
package com.draleto.gzxhs.lib.activity;

public class NewsCommentContentActivity extends PostFormActivity {
	@Override
	protected String[] form() {
		return new String[] { "postComment", "content", "评论" };
	}
}
