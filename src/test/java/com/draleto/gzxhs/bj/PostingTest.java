/*
 * Drives the app's posting flows under Robolectric against the stub content server, PostServices.
 * Each test opens a home page's tab or a detail page, taps through to a form or capture page and
 * submits it. It then waits for that page to finish and checks the result, either as the last row
 * of the reopened list or as the last entry PostServices.data recorded. Camera capture is faked: a
 * MediaStore provider registered under the authority "media" turns a path into a file uri, the
 * test writes three bytes to the camera intent's output path, and it hands the result back.
 */
package com.draleto.gzxhs.bj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SearchRecentSuggestionsProvider;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.*;

import com.draleto.gzxhs.bj.activity.CommonActivity;
import com.draleto.gzxhs.lib.activity.*;
import com.draleto.gzxhs.lib.activity.hot.ReportNewActivity;
import com.draleto.gzxhs.lib.activity.tour.*;
import com.draleto.gzxhs.lib.activity.tv.*;
import com.draleto.gzxhs.lib.activity.videoview.VideoViewPlayingActivity;
import com.draleto.gzxhs.lib.entity.NewsEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stub.PostServices;

public class PostingTest extends AppTestBase {
	static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start and resume, so its views and listeners
		// exist when it is returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps the button over list tab i and gives what it started. */
	static Intent post(CommonActivity activity, int i) throws Exception {
		((ViewGroup) tab(activity, i)).getChildAt(0).performClick();
		return next();
	}

	/** Fills the form and submits it. */
	static void submit(PostFormActivity form, String first, String second) {
		((EditText) form.findViewById(R.id.first)).setText(first);
		((EditText) form.findViewById(R.id.second)).setText(second);
		// Returns right after the click; callers that expect the post to go through wait on
		// isFinishing() themselves.
		form.findViewById(R.id.submit).performClick();
	}

	static NewsEntity lastItem(CommonActivity activity, int i) throws Exception {
		ListView list = list(tab(activity, i));
		// The stub server appends each post to the end of its topic's array, so a freshly posted
		// item is the list's last row.
		return (NewsEntity) list.getItemAtPosition(list.getCount() - 1);
	}

	static JsonObject lastPosted(String kind) {
		JsonArray posted = PostServices.data.getAsJsonArray(kind);
		// Reads the server's data directly rather than over HTTP. kind is the call's method name,
		// because sign-ups and comments are stored under a top-level key of that name; a kind
		// never posted gives null here and then a NullPointerException.
		return posted.get(posted.size() - 1).getAsJsonObject();
	}

	/** Posts through the form of hot tab i; an empty field stops it, a full form shows in the list. */
	static void postShowsInList(int i, Class<? extends PostFormActivity> type, String title) throws Exception {
		// The tab is opened again before the final check rather than reused, so that check sees
		// the list as loaded after the post.
		Intent intent = post(open("h12", i), i);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		PostFormActivity form = start(type, intent);
		submit(form, title, "");
		assertFalse(form.isFinishing());
		// Only the toast's prefix is matched, so its wording after that may change.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请填写"));
		submit(form, title, "详情");
		// Finishing is taken as the sign that the full form was accepted.
		waitFor(() -> form.isFinishing());
		assertEquals(title, lastItem(open("h12", i), i).getTitle());
	}

	@Test
	public void reportsPostAndShowInList() throws Exception {
		postShowsInList(0, ReportNewActivity.class, "井盖丢失");
	}

	@Test
	public void suggestionsPostAndShowInList() throws Exception {
		postShowsInList(1, SuggestCommentActivity.class, "多种树");
	}

	@Test
	public void tourSignUpPostsNameAndPhone() throws Exception {
		CommonActivity fun = open("h2", 4);
		assertEquals("WebListDetailActivity", page(tap(fun, 4, 0)));
		TourCompainActivity form = start(TourCompainActivity.class, post(fun, 4));
		submit(form, "王五", "13800000000");
		waitFor(() -> form.isFinishing());
		// The sign-up carries the topic id of the tab it was posted from; "u4" must match that
		// topic in stubs/server/data.json.
		assertEquals("13800000000", lastPosted("signUp").get("phone").getAsString());
		assertEquals("u4", lastPosted("signUp").get("topicId").getAsString());
	}

	@Test
	public void commentsPostForTheirPage() throws Exception {
		Intent page = new Intent().putExtra("url", "http://127.0.0.1:18765/files/c.html").putExtra("title", "新闻");
		start(WebNewsDetailActivity.class, page).findViewById(R.id.comment).performClick();
		NewsCommentContentActivity form = start(NewsCommentContentActivity.class, next());
		// The comment form is submitted with its second field empty and is still expected to
		// finish, unlike the report form.
		submit(form, "好文章", "");
		waitFor(() -> form.isFinishing());
		assertEquals("好文章", lastPosted("postComment").get("content").getAsString());
		// The form must send back the url of the page it was opened from.
		assertEquals("http://127.0.0.1:18765/files/c.html", lastPosted("postComment").get("url").getAsString());
	}

	/** Stand-in for the device's media store, which gives a file shared with the camera app its uri. */
	public static class MediaStore extends SearchRecentSuggestionsProvider {
		public MediaStore() {
			// SearchRecentSuggestionsProvider.onCreate throws unless setupSuggestions has already
			// been called with an authority and mode, so this call is needed for the provider to
			// start.
			setupSuggestions("media", DATABASE_MODE_QUERIES);
		}

		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			// method and extras are ignored: any call gives the path in arg as a file uri.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}
	}

	/** Starts the capture page, has the camera app write the file and return, and waits for the post. */
	static void capture(Class<? extends ImageShotActivity> type, Intent intent, String action) throws Exception {
		Robolectric.setupContentProvider(MediaStore.class, "media");
		ImageShotActivity shot = start(type, intent);
		// The camera intent the page started for a result; receiveResult below matches the result
		// to that intent's request code.
		Intent camera = shadowOf(shot).getNextStartedActivityForResult().intent;
		assertEquals(action, camera.getAction());
		// Writes the bytes in place of the camera app; photosBrowseAndUpload later reads them back
		// from the server.
		FileOutputStream file = new FileOutputStream(((Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
		file.write(new byte[] { 1, 2, 3 });
		file.close();
		// The data is null, as it may be when a camera app writes to EXTRA_OUTPUT.
		shadowOf(shot).receiveResult(camera, Activity.RESULT_OK, null);
		waitFor(() -> shot.isFinishing());
	}

	@Test
	public void photosBrowseAndUpload() throws Exception {
		CommonActivity fun = open("h2", 3);
		ViewGroup browse = rows(start(ImageBrowsActivity.class, tap(fun, 3, 0)).getWindow().getDecorView());
		assertEquals("晨光  1/2", ((TextView) browse.getChildAt(0)).getText().toString());
		((ViewPager) browse.getChildAt(1)).setCurrentItem(1);
		// The counter in the title follows the pager: paging to item 1 turns "1/2" into "2/2".
		assertEquals("晨光  2/2", ((TextView) browse.getChildAt(0)).getText().toString());
		capture(ImageShotActivity.class, post(fun, 3), android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		String photo = lastItem(open("h2", 3), 3).getFiles().get(0).getFileURL();
		// PostServices serves each upload from memory at /files/upload plus a number and the file
		// type, so this read proves the captured bytes reached the server unchanged.
		assertArrayEquals(new byte[] { 1, 2, 3 }, new URL(photo).openStream().readAllBytes());
	}

	@Test
	public void imageListBrowsesTopicImages() throws Exception {
		ImgActivity images = start(ImgActivity.class, new Intent().putExtra("topic", topic("h7")));
		ListView list = list(images.getWindow().getDecorView());
		// The list fills in after the activity starts, so the test waits for rows before clicking
		// the first one.
		waitFor(() -> list.getCount() > 0);
		list.performItemClick(null, 0, 0);
		assertEquals("ImageBrowsActivity", page(next()));
	}

	@Test
	public void videosPlayLoadPublicAndUpload() throws Exception {
		CommonActivity tv = open("h10", 0);
		assertEquals("游记视频", lastItem(tv, 0).getTitle());
		ViewGroup player = rows(start(VideoViewPlayingActivity.class, tap(tv, 1, 0)).getWindow().getDecorView());
		assertEquals("新闻播报", ((TextView) player.getChildAt(0)).getText().toString());
		assertTrue(shadowOf((VideoView) player.getChildAt(1)).getVideoURIString().endsWith("/v2.mp4"));
		capture(VideoRecordActivity.class, post(tv, 2), android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
		// Upload URLs end with the fileType the app sent, so this checks that the recording was
		// posted as ".mp4".
		assertTrue(lastItem(open("h10", 2), 2).getWebUrl().endsWith(".mp4"));
	}

	@Test
	public void movieRankingOpensItemPage() throws Exception {
		Intent movie = tap(open("h11", 1), 1, 0);
		assertEquals("WebListDetailActivity", page(movie));
		assertEquals("影片甲", movie.getStringExtra("title"));
		assertTrue(movie.getStringExtra("url").endsWith("/e2.html"));
	}
}
