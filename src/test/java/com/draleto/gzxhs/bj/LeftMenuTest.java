/*
 * Tests the home page's left menu: login with field checks and a remembered user, logout,
 * favourites that need a user, cache cleaning, the applications entry, the reading-settings
 * dialog, system settings with the update check, and the scan entry. Each test builds a home page,
 * finds the menu frame, clicks a row and follows the started intent, the toast or the dialog it
 * gives. loggedIn, topic and serverVersion from AppTestBase prepare the stored user, topics and
 * server config.
 */
package com.draleto.gzxhs.bj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.draleto.gzxhs.bj.activity.*;
import com.draleto.gzxhs.lib.activity.*;
import com.draleto.gzxhs.lib.db.*;
import com.draleto.gzxhs.lib.entity.*;
import com.draleto.gzxhs.lib.uitl.Util_File;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class LeftMenuTest extends AppTestBase {
	static View menu(HomeActivity home) {
		return home.findViewById(R.id.left_frame);
	}

	@Test
	public void loginChecksFieldsAndKeepsRememberedUser() throws Exception {
		HomeActivity home = home();
		menu(home).findViewById(R.id.drawLogo).performClick();
		// Login is started for a result; the test builds LoginActivity from that intent and hands
		// the result back by hand.
		Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request).setup().get();
		// Empty fields are refused with a toast before anything is sent.
		login.findViewById(R.id.login).performClick();
		assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.userName)).setText("小明");
		((EditText) login.findViewById(R.id.password)).setText("654321");
		login.findViewById(R.id.login).performClick();
		// A wrong password is refused only when the server answers, hence the wait.
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) login.findViewById(R.id.password)).setText("123456");
		((CheckBox) login.findViewById(R.id.remember)).setChecked(true);
		login.findViewById(R.id.login).performClick();
		waitFor(() -> login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// Delivering RESULT_OK makes the menu show the user's name and the logout button.
		shadowOf(home).receiveResult(request, Activity.RESULT_OK, null);
		assertEquals("小明", text(menu(home), R.id.textView1));
		assertEquals(View.VISIBLE, menu(home).findViewById(R.id.button1).getVisibility());
		// Starting the app again reloads the remembered user for a new home page.
		app().onCreate();
		assertEquals("小明", text(menu(home()), R.id.textView1));
	}

	@Test
	public void logoutForgetsUser() throws Exception {
		// Stores remembered user u1 and restarts the app, so the menu opens logged in.
		loggedIn();
		View menu = menu(home());
		// Logout resets the label and clears both the app's user and the stored one.
		menu.findViewById(R.id.button1).performClick();
		assertEquals("点击登陆", text(menu, R.id.textView1));
		assertNull(app().loginUser);
		assertNull(UserDB.getInstance().getUser());
	}

	@Test
	public void favouritesNeedUserThenListTheirTopics() throws Exception {
		// With no user, the row only shows a toast and starts nothing.
		menu(home()).findViewById(R.id.collectionLine).performClick();
		assertEquals("请先登录后才能使用该功能", ShadowToast.getTextOfLatestToast());
		loggedIn();
		menu(home()).findViewById(R.id.collectionLine).performClick();
		// The favourites page lists two topics: row 0 opens topic h2, row 1 a topic whose page is
		// a WebView.
		CommonActivity favourites = Robolectric.buildActivity(CommonActivity.class, next()).setup().get();
		assertEquals(2, ((ListView) tab(favourites, 0)).getCount());
		Intent topic = tap(favourites, 0, 0);
		assertEquals("CommonActivity", page(topic));
		assertEquals("h2", ((MainTopicEntity) topic.getSerializableExtra("topic")).getId());
		CommonActivity web = Robolectric.buildActivity(CommonActivity.class, tap(favourites, 0, 1)).setup().get();
		assertTrue(tab(web, 0) instanceof android.webkit.WebView);
	}

	@Test
	public void cacheCleaningEmptiesCacheFolder() throws Exception {
		offline();
		// A file put in the image cache; cleaning must delete it but keep its folder and the web
		// folder.
		File old = new File(Util_File.getImageCacheDir(app()), "old.png");
		old.createNewFile();
		menu(home()).findViewById(R.id.cacheCleaning).performClick();
		waitFor(() -> "清理成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(old.exists());
		assertTrue(old.getParentFile().exists() && new File(Util_File.getAllCacheDir(app()), "web").exists());
	}

	@Test
	public void applicationsOpenStoredA2Topic() throws Exception {
		// Stores the server's topics, so the menu finds topic a2 in the store.
		topic("a2");
		menu(home()).findViewById(R.id.applicationLine).performClick();
		assertEquals("a2", ((MainTopicEntity) next().getSerializableExtra("topic")).getId());
	}

	@Test
	public void readingSettingsApplyAtOnceAndStay() throws Exception {
		HomeActivity home = home();
		menu(home).findViewById(R.id.readSetLine).performClick();
		// rows gives the dialog's layout: the night check box is child 0, the brightness slider
		// child 1.
		ViewGroup settings = rows(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		((CheckBox) settings.getChildAt(0)).setChecked(true);
		// Checking night at once sets brightness to 40 of 255 and saves "nightPattern".
		assertEquals(40 / 255f, home.getWindow().getAttributes().screenBrightness, 0.001);
		assertEquals("nightPattern", PersonSetDB.getInstance().getPersonSetDatas().get(0).getNightPattern());
		((CheckBox) settings.getChildAt(0)).setChecked(false);
		((SeekBar) settings.getChildAt(1)).setProgress(120);
		assertEquals(120 / 255f, home.getWindow().getAttributes().screenBrightness, 0.001);
		assertEquals(120 / 255f, home().getWindow().getAttributes().screenBrightness, 0.001);
	}

	@Test
	public void systemSettingsShowVersionAndCheckForUpdates() throws Exception {
		menu(home()).findViewById(R.id.systemSetLine).performClick();
		SystemSetActivity settings = Robolectric.buildActivity(SystemSetActivity.class, next()).setup().get();
		ViewGroup rows = rows(settings.getWindow().getDecorView());
		// Row 0 shows the app's version and row 1 checks the server for updates.
		assertEquals("当前版本 1.0", ((TextView) rows.getChildAt(0)).getText().toString());
		rows.getChildAt(1).performClick();
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
		// Once the server names 2.0, the same row shows a dialog naming that version.
		serverVersion("2.0", false);
		rows.getChildAt(1).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains("2.0"));
	}

	@Test
	public void scanOpensScannerStandIn() throws Exception {
		// The scan row opens CaptureActivity.
		menu(home()).findViewById(R.id.codeScanLine).performClick();
		assertEquals("CaptureActivity", page(next()));
	}
}
