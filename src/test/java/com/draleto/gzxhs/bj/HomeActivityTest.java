/*
 * Tests the home page end to end against the stub server: the launch activity and first settings,
 * news shown from the store and then from the server, slider and middle-list taps, weather and its
 * icon rules, column paging and taps, pull to refresh, the guide, the upgrade dialog, brightness
 * on resume and the menu with back key. offline and online move the app between its stored data
 * and the server, and waitFor runs the main looper while the app's threads fetch. Most tests build
 * a fresh HomeActivity with home and read the started intent with next.
 */
package com.draleto.gzxhs.bj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.draleto.gzxhs.bj.activity.HomeActivity;
import com.draleto.gzxhs.lib.db.*;
import com.draleto.gzxhs.lib.entity.*;
import com.draleto.gzxhs.view.*;
import com.google.gson.Gson;

import java.io.File;
import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

public class HomeActivityTest extends AppTestBase {
	/**
	 * The title of the server's first hot news; seeing it shows that server data has arrived.
	 */
	static final String FIRST = "长安街新添绿地";

	static ViewGroup group(Activity activity, int id) {
		return (ViewGroup) activity.findViewById(id);
	}

	/**
	 * Gives the drawable resource the weather icon was created from.
	 */
	static int weatherIcon(Activity home) {
		return resId(((ImageView) home.findViewById(R.id.weatherIcon)).getDrawable());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void startOpensMenuAndHomePage() throws Exception {
		// The launch intent from the manifest names the class, so this checks that the launcher
		// activity is a HomeActivity and that it survives being recreated.
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		HomeActivity home = Robolectric.buildActivity((Class<HomeActivity>) Class.forName(launch.getComponent()
				.getClassName()), launch).setup().recreate().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
				app().getPackageManager().getActivityInfo(launch.getComponent(), 0).screenOrientation);
		assertNotNull(home.mSlidingMenu.findViewById(R.id.drawLogo));
		assertNotNull(home.mSlidingMenu.findViewById(R.id.homeImageSlider));
		// A fresh start copies the stored night value into the screen mode, and the guide is not
		// yet marked seen.
		assertEquals(app().getScreenMode(), app().getPersonSet().getNight());
		assertEquals("false", app().getPersonSet().getHomeGuide());
	}

	@Test
	public void homeNewsShowCacheThenServer() throws Exception {
		// Offline, the page can only show what the store holds: one hot news and one middle entry.
		offline();
		MainJsonData cached = new Gson().fromJson("{hotList:[{title:'旧闻',contentType:''}],"
				+ "middleList:[{title:'旧文',summary:'',listViewApperance:''}]}", MainJsonData.class);
		MainTopicDb.getInstance().saveMainNewsEntitys(cached.getHotList());
		MainTopicDb.getInstance().saveMainMiddleEntitys(cached.getMiddleList());
		HomeActivity home = home();
		assertEquals("旧闻", text(home, R.id.homeBtmTitle1));
		assertEquals("旧文", text(home, R.id.newsTitle));

		// Back online, a new home page fetches and replaces what it shows.
		online();
		HomeActivity fresh = home();
		waitFor(() -> FIRST.equals(text(fresh, R.id.homeBtmTitle1)));
		assertEquals(3, MainTopicDb.getInstance().getMainNews(false).size());
		// The slider counts are two digits: three items give "03".
		assertEquals("03", text(fresh, R.id.txtTotal));
		assertEquals(2, group(fresh, R.id.listNewsLine).getChildCount());
		// The description is cut short and ends with three dots.
		assertEquals("连接城东与城西的地铁新线今天开通运营，全程共设二十四座车站，沿...", text(fresh, R.id.newsDescription));
		((ViewPager) fresh.findViewById(R.id.homeImageSlider)).setCurrentItem(2);
		// Moving the slider to item 2 changes both the title and the current count to the third
		// item.
		assertEquals("组图：雪后故宫", text(fresh, R.id.homeBtmTitle1));
		assertEquals("03", text(fresh, R.id.txtCurrent));
	}

	@Test
	public void sliderAndMiddleTapsOpenTheirPages() throws Exception {
		HomeActivity home = home();
		// Waits for both the slider count and the two column dots, so all served lists are in
		// place.
		waitFor(() -> "03".equals(text(home, R.id.txtTotal)) && group(home, R.id.hL0).getChildCount() == 2);
		ViewGroup slider = group(home, R.id.homeImageSlider);
		((ViewPager) slider).setCurrentItem(1);
		Map<String, Intent> opened = new HashMap<String, Intent>();
		for (int i = 0; i < 3; i++) {
			slider.getChildAt(i).performClick();
			Intent intent = next();
			// Items are keyed by title plus page; the video item has no title, so its key begins
			// with "null".
			opened.put(intent.getStringExtra("title") + page(intent), intent);
		}
		assertEquals(FIRST, ((NewsEntity) opened.get(FIRST + "WebNewsDetailActivity").getSerializableExtra("NEWS")).getTitle());
		assertNotNull(opened.get("新闻WebNewsDetailActivity"));
		Intent video = opened.get("nullVideoViewPlayingActivity");
		// The video item passes a list of videos whose first one points to the stub's video file.
		assertTrue(((List<VideoInfoData>) video.getSerializableExtra("videos")).get(0).getUrl().endsWith("/v.mp4"));

		// The first middle row opens a url, the second a photo list of three files.
		group(home, R.id.listNewsLine).getChildAt(0).performClick();
		assertTrue(next().getStringExtra("url").endsWith("/news.html"));
		group(home, R.id.listNewsLine).getChildAt(1).performClick();
		assertEquals(3, ((PLAPhotoListEntity) next().getSerializableExtra("photoList")).getFiles().size());
	}

	@Test
	public void weatherShowsWithIconByRankAndOpensItsPage() throws Exception {
		HomeActivity home = home();
		waitFor(() -> "北京".equals(text(home, R.id.weatherLocation))
				&& !MainTopicDb.getInstance().getMainTopicByOtherName("M-12").isEmpty());
		assertEquals("-5℃", text(home, R.id.weatherLowDegree));
		assertEquals(R.drawable.weather_icon_snow, weatherIcon(home));
		home.findViewById(R.id.weather).performClick();
		assertTrue(next().getStringExtra("url").endsWith("/weather.html"));

		offline();
		String[] weathers = { "雷阵雨", "雷转晴", "晴", "多云" };
		int[] icons = { R.drawable.weather_icon_rainy, R.drawable.weather_icon_thunder, R.drawable.weather_icon_sunny,
				R.drawable.weather_icon_cloudy };
		for (int i = 0; i < 4; i++) {
			WeatherDb.getInstance().saveWeatherDb(new Gson().fromJson("{weather:'" + weathers[i] + "'}", WeatherEntity.class));
			assertEquals(weathers[i], icons[i], weatherIcon(home()));
		}
	}

	@Test
	public void columnsPageByEightWithOneDotEach() throws Exception {
		HomeActivity home = home();
		ViewGroup dots = group(home, R.id.hL0);
		waitFor(() -> dots.getChildCount() == 2);
		assertEquals(12, MainTopicDb.getInstance().getColumns("home").size());
		ViewPager pager = (ViewPager) home.findViewById(R.id.viewPagerClumn);
		int first = ((GridView) pager.getChildAt(0)).getAdapter().getCount();
		assertEquals(12, first + ((GridView) pager.getChildAt(1)).getAdapter().getCount());
		assertTrue(first == 8 || first == 4);
		pager.setCurrentItem(1);
		// With page 1 shown, dot 1 takes the current drawable and dot 0 the other one.
		assertEquals(R.drawable.home_page_others, resId(dots.getChildAt(0).getBackground()));
		assertEquals(R.drawable.home_page_current, resId(dots.getChildAt(1).getBackground()));
	}

	@Test
	public void columnTapOpensByOperation() throws Exception {
		ViewPager pager = (ViewPager) home().findViewById(R.id.viewPagerClumn);
		waitFor(() -> pager.getChildCount() == 2);
		Map<String, Intent> opened = new HashMap<String, Intent>();
		for (int p = 0; p < 2; p++) {
			GridView grid = (GridView) pager.getChildAt(p);
			for (int i = 0; i < grid.getCount(); i++) {
				// The row comes from getView, not the laid-out grid, so the click goes to its
				// fnXinhuaPubdate view directly.
				grid.getAdapter().getView(i, null, grid).findViewById(R.id.fnXinhuaPubdate).performClick();
				// Every title maps to the next started intent, which is null when the tap started
				// nothing.
				opened.put(((MainTopicEntity) grid.getItemAtPosition(i)).getTitle(), next());
			}
		}
		Intent common = opened.get("城市动态");
		assertEquals("CommonActivity", page(common));
		assertEquals("h1", ((MainTopicEntity) common.getSerializableExtra("topic")).getId());
		assertEquals("CommonActivity", page(opened.get("政务")));
		assertEquals("WebListDetailActivity", page(opened.get("专题")));
		assertTrue(opened.get("路况").getStringExtra("url").endsWith("/road.html"));
		assertEquals("WebDetailActivity", page(opened.get("路况")));
		// This column opens its page by data URI, not by a url extra.
		assertTrue(opened.get("官网").getDataString().endsWith("/site.html"));
		assertEquals("ImgActivity", page(opened.get("图说")));
		// This column starts nothing and shows a toast instead.
		assertNull(opened.get("旧栏目"));
		assertEquals("没有此栏目信息", ShadowToast.getTextOfLatestToast());
	}

	/** A screen shorter than the page, whose ScrollView takes a drag. */
	@Config(qualifiers = "h360dp")
	@Test
	public void pullReloadsNewsAndShowsRefreshTime() throws Exception {
		// Marks the guide as seen, so the page starts without it.
		PersonSet guideSeen = new PersonSet();
		guideSeen.setHomeGuide("true");
		PersonSetDB.getInstance().savePersonSet(guideSeen);
		// Built offline, then put online, so only the pull can bring the server's news.
		offline();
		HomeActivity home = home();
		online();
		// A finger's pull, in moves of 20 px.
		for (int y = 100; y <= 200; y += 20) {
			// A down at y 100, moves at 120 to 180 and an up at 200: a 100 px pull that the
			// refresh view takes past the touch slop and refreshes on at the up.
			home.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 100 ? MotionEvent.ACTION_DOWN
					: y < 200 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 10, y, 0));
		}
		waitFor(() -> FIRST.equals(text(home, R.id.homeBtmTitle1)));
		// The refresh view's header, child 0, now shows the last-refresh text it was given on
		// completion.
		assertTrue(((TextView) group(home, R.id.main_pull_refresh_view).getChildAt(0)).getText().toString()
				.startsWith("上次刷新:"));
	}

	@Test
	public void guideStepsThenHidesForGood() throws Exception {
		// With this brand set, finishing the guide shows XiaoMiDialog.
		ShadowBuild.setBrand("Xiaomi");
		View guide = home().findViewById(R.id.tutorGuide0);
		assertEquals(View.VISIBLE, guide.getVisibility());
		Button button = (Button) guide.findViewById(R.id.button1);
		// Each click shows the next guide image, in this order; a fourth click hides the guide.
		for (int step : new int[] { R.drawable.tutor_home_1, R.drawable.tutor_home_3, R.drawable.tutor_home_4 }) {
			button.performClick();
			assertEquals(step, resId(((ImageView) guide.findViewById(R.id.imageView3)).getDrawable()));
		}
		button.performClick();
		assertEquals(View.GONE, guide.getVisibility());
		assertTrue(ShadowDialog.getLatestDialog() instanceof XiaoMiDialog);
		// A new home page keeps the guide hidden, since it was marked seen.
		assertEquals(View.GONE, home().findViewById(R.id.tutorGuide0).getVisibility());
	}

	/** The last update dialog shown, past the home page's waiting dialog. */
	static AlertDialog updateDialog() {
		AlertDialog update = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			update = dialog instanceof ProgressDialog ? update : (AlertDialog) dialog;
		}
		return update;
	}

	@Test
	public void upgradeDialogFollowsConfigAndDownloads() throws Exception {
		// A mandatory 2.0 makes a dialog naming the version that cannot be cancelled.
		serverVersion("2.0", true);
		home();
		assertTrue(shadowOf(updateDialog()).getTitle().toString().contains("2.0"));
		assertFalse(shadowOf(updateDialog()).isCancelable());
		// The positive button downloads the package, then starts an install intent for it.
		updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		Intent install = next();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file must have the same length as the stub server's file.
		assertEquals(new File("stubs/server/files/bj.apk").length(), new File(install.getData().getPath()).length());

		// The same version, not mandatory, gives a cancellable dialog.
		serverVersion("2.0", false);
		home();
		assertTrue(shadowOf(updateDialog()).isCancelable());
	}

	@Test
	public void resumeAppliesNightOrDayBrightness() throws Exception {
		PersonSet set = new PersonSet();
		set.setNightPattern("nightPattern");
		PersonSetDB.getInstance().savePersonSet(set);
		// Night mode gives brightness 40 of 255 on start; day mode uses the stored value, here
		// 200.
		assertEquals(40 / 255f, home().getWindow().getAttributes().screenBrightness, 0.001);
		set.setNightPattern("dayPattern");
		set.setNight(200);
		PersonSetDB.getInstance().savePersonSet(set);
		assertEquals(200 / 255f, home().getWindow().getAttributes().screenBrightness, 0.001);
	}

	@Test
	public void menuButtonOpensMenuBackClosesItThenWarns() throws Exception {
		HomeActivity home = home();
		// The menu button shows the left view and a clickable mask over the page.
		home.findViewById(R.id.btnLeftMenu).performClick();
		assertTrue(home.mSlidingMenu.isLeftIsShow());
		assertEquals(View.VISIBLE, home.findViewById(R.id.drawMaskLinear).getVisibility());
		assertTrue(home.findViewById(R.id.drawMaskLinear).isClickable());
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back closes the menu and hides the mask; the second only warns before exit.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(View.GONE, home.findViewById(R.id.drawMaskLinear).getVisibility());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
	}
}
