/*
 * Lists favourite topics fetched from the server, reusing ClumnNewsFrament's display and tap
 * handling.
 */
package com.draleto.gzxhs.lib.frament;

import com.draleto.gzxhs.lib.*;
import com.draleto.gzxhs.lib.entity.*;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.*;

/** The user's favourite topics, from the server. */
public class PersonCollecFrament extends ClumnNewsFrament {
	public PersonCollecFrament(Class<?> topicClass) {
		// No topic and position 0; topicClass fills both target classes, so every tap opens it.
		super(null, 0, topicClass, topicClass);
	}

	@Override
	protected void load() {
		loaded = true;
		request();
	}

	@Override
	protected HashMap<String, Object> params() {
		// Reads the signed-in user's id when the request is built, so a user must be logged in by
		// then.
		return HostUrl.getInstance().getCollectParams(MyApplication.getApplication().loginUser.getUserId());
	}

	@Override
	protected Type itemsType() {
		return new TypeToken<BaseJsonData<ArrayList<MainTopicEntity>>>() {
		}.getType();
	}
}
