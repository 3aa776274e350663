package com.draleto.gzxhs.bj;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.draleto.gzxhs.bj.activity.CommonActivity;
import com.draleto.gzxhs.bj.activity.HomeActivity;
import com.draleto.gzxhs.lib.db.MainTopicDb;
import com.draleto.gzxhs.lib.db.UserDB;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;
import com.draleto.gzxhs.lib.entity.UserEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draleto.gzxhs.lib.MyApplication;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.PostServices;

/** Starts the stub server once; the app under test talks to it as to its content server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	@BeforeClass
	public static void server() throws Exception {
		PostServices.start();
	}

	@After
	public void serverDefaults() {
		PostServices.data.getAsJsonObject("config").addProperty("serverApkVersion", "1.0");
		PostServices.data.getAsJsonObject("config").addProperty("isMustUpgress", false);
	}

	/** Has the server name that version, and the app start again, which has the config when it returns. */
	static void serverVersion(String version, boolean mandatory) {
		PostServices.data.getAsJsonObject("config").addProperty("serverApkVersion", version);
		PostServices.data.getAsJsonObject("config").addProperty("isMustUpgress", mandatory);
		app().onCreate();
	}

	/** Keeps a remembered user, who is logged in at the next start, and starts again. */
	static void loggedIn() {
		UserDB.getInstance().saveUser(new Gson().fromJson("{userId:'u1',userName:'小明',renmeberState:true}",
				UserEntity.class));
		app().onCreate();
	}

	static MyApplication app() {
		return MyApplication.getApplication();
	}

	/** Runs the main looper until the condition holds, while the app's threads work. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue(condition.call());
	}

	/** Stores the server's topics, as the home page does, and gives the one of that id. */
	static MainTopicEntity topic(String id) {
		List<MainTopicEntity> topics = new Gson().fromJson(PostServices.data.get("topics"),
				new TypeToken<List<MainTopicEntity>>() {
				}.getType());
		MainTopicDb.getInstance().saveMainTopicEntitys(topics);
		for (MainTopicEntity topic : topics) {
			if (topic.getId().equals(id)) {
				return topic;
			}
		}
		return null;
	}

	/** Opens the topic's page as a home column tap does. */
	static CommonActivity open(String id, int index) {
		Intent intent = new Intent(app(), CommonActivity.class).putExtra("topic", topic(id)).putExtra("index", index);
		return Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
	}

	/** Shows tab i and gives its page once its list, if any, is filled. */
	static View tab(CommonActivity activity, int i) throws Exception {
		((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(i);
		final View page = ((ViewGroup) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i).getView()).getChildAt(0);
		waitFor(() -> list(page) == null || list(page).getCount() > 0);
		return page;
	}

	static ListView list(View page) {
		return (ListView) page.findViewById(android.R.id.list);
	}

	/** Taps row n of list tab i and gives what it started. */
	static Intent tap(CommonActivity activity, int i, int n) throws Exception {
		list(tab(activity, i)).performItemClick(null, n, 0);
		return next();
	}

	/** The views of a page made in code, under its content frame. */
	static ViewGroup rows(View root) {
		return (ViewGroup) ((ViewGroup) root.findViewById(android.R.id.content)).getChildAt(0);
	}

	static HomeActivity home() {
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	/** Points the app at a closed port, so that it runs on what it has stored. */
	static void offline() {
		Constant.baseUrl = "http://127.0.0.1:1/";
	}

	static void online() {
		Constant.baseUrl = System.getProperty("baseUrl");
	}

	static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static Intent next() {
		return shadowOf(app()).getNextStartedActivity();
	}

	/** The simple name of the activity an intent opens. */
	static String page(Intent intent) {
		return intent.getComponent().getClassName().replaceAll(".*\\.", "");
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
