/*
 * Base for one- or two-field post forms. onCreate reads a subclass's form() array, which names the
 * call and its fields, labels the fields and hides the second when unused. submit starts the
 * parameters with the "topic" id and "url" extras, adds each trimmed field and hands them to post.
 * post is also called directly by other screens; it finishes the given activity on success and
 * leaves it open with a toast on failure.
 */
package com.draleto.gzxhs.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.draleto.gzxhs.bj.*;
import com.draleto.gzxhs.lib.HostUrl;
import com.draleto.gzxhs.lib.entity.*;
import com.draleto.gzxhs.lib.http.*;

import java.util.HashMap;

/** A form whose fields must all be filled, posted with the "topic" and "url" extras. */
public abstract class PostFormActivity extends Activity {
	private EditText[] fields;

	/** The method, then a key and a name for each of one or two fields. */
	protected abstract String[] form();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_form);
		final String[] form = form();
		fields = new EditText[] { (EditText) findViewById(R.id.first), (EditText) findViewById(R.id.second) };
		fields[0].setHint(form[2]);
		// A length over 3 means a second key and name follow. For example,
		// {"postItem","title","标题","summary","建议"} has length 5, so the second field gets hint
		// form[4].
		if (form.length > 3) {
			fields[1].setHint(form[4]);
		} else {
			fields[1].setVisibility(View.GONE);
		}
		findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				submit(form);
			}
		});
	}

	private void submit(String[] form) {
		MainTopicEntity topic = (MainTopicEntity) getIntent().getSerializableExtra("topic");
		HashMap<String, Object> params = HostUrl.getInstance().getPostParams(form[0], "topicId",
				topic == null ? null : topic.getId(), "url", getIntent().getStringExtra("url"));
		// i walks the keys at 1 and 3, and i / 2 maps them to fields 0 and 1. The first empty
		// field stops the post with a toast naming it.
		for (int i = 1; i < form.length; i += 2) {
			String value = fields[i / 2].getText().toString().trim();
			if (value.length() == 0) {
				Toast.makeText(this, "请填写" + form[i + 1], Toast.LENGTH_SHORT).show();
				return;
			}
			params.put(form[i], value);
		}
		post(this, params);
	}

	public static void post(final Activity activity, HashMap<String, Object> params) {
		HttpClient.getInstance().getDataInBackground(Constant.baseUrl, BaseJsonData.class, params,
				new DataResponseHandler() {
					public void onSuccess(Object obj) {
						Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
						activity.finish();
					}

					public void onFailure(Throwable error) {
						Toast.makeText(activity, "提交失败 " + error.getMessage(), Toast.LENGTH_SHORT).show();
					}
				});
	}
}
