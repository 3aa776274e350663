/*
 * Tests CommonActivity pages built from the stub server's topics. Each test opens a topic with a
 * start index through AppTestBase.open, shows tabs with tab, taps rows with tap and reads the
 * started intent with next. The checks cover the tab bar following a topic's sub-topics and index,
 * list tabs that load when shown, business and phone rows, sub-column rows, web tabs with their
 * link and comment handling, and the detail pages those taps lead to.
 */
package com.draleto.gzxhs.bj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import com.draleto.gzxhs.bj.activity.CommonActivity;
import com.draleto.gzxhs.lib.activity.*;
import com.draleto.gzxhs.lib.entity.*;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CommonActivityTest extends AppTestBase {
	@Test
	public void tabsFollowSubTopicsAndIndex() throws Exception {
		// Index 2 makes the third tab the one shown and selected at start.
		CommonActivity activity = open("h1", 2);
		ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabs);
		String titles = "";
		for (int i = 0; i < tabs.getChildCount(); i++) {
			titles += ((TextView) tabs.getChildAt(i)).getText() + " ";
		}
		// The loop adds a space after every title, the last included, so six tabs give this
		// string.
		assertEquals("美食 今日游 这里 影视 微博 综合 ", titles);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		assertEquals(2, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(2).isSelected());
		tabs.getChildAt(4).performClick();
		assertEquals(4, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(4).isSelected() && !tabs.getChildAt(2).isSelected());
		// Topic n1's page hides its whole tab bar.
		assertEquals(View.GONE, open("n1", 0).findViewById(R.id.tabsBar).getVisibility());
	}

	@Test
	public void newsListsLoadWhenShownAndOpenTheItem() throws Exception {
		CommonActivity city = open("h1", 0);
		String[] items = { "烤鸭", "颐和园", "公共头条", "新片上映", "热帖", "综述" };
		for (int i = 0; i < items.length; i++) {
			// Row 0 of tab i; tab waits until that tab's list has rows before the tap.
			Intent detail = tap(city, i, 0);
			// Only tab 4 opens WebDetailActivity, and only tab 2 passes isPublic as true.
			assertEquals(i == 4 ? "WebDetailActivity" : "WebNewsDetailActivity", page(detail));
			assertEquals(items[i], ((NewsEntity) detail.getSerializableExtra("NEWS")).getTitle());
			assertEquals(i == 2, detail.getBooleanExtra("isPublic", false));
		}
		// These topics' first rows pass their title as an extra instead of a NEWS entity.
		assertEquals("长城一日", tap(open("h2", 0), 0, 0).getStringExtra("title"));
		assertEquals("地铁通", tap(open("a2", 0), 0, 0).getStringExtra("title"));
		assertEquals("WebDetailActivity", page(tap(open("h12", 2), 2, 0)));
	}

	@Test
	public void businessListsShowTheirFieldAndOpenTheItem() throws Exception {
		CommonActivity fun = open("h11", 0);
		assertEquals("lib@example.cn", summary(tab(fun, 0)));
		assertEquals("010-65550000", summary(tab(fun, 2)));
		assertEquals("剧院", tap(fun, 2, 0).getStringExtra("title"));
		CommonActivity food = open("h2", 1);
		assertEquals("人均80元", summary(tab(food, 1)));
		assertEquals("WebNewsDetailActivity", page(tap(food, 1, 0)));
		assertEquals("WebListDetailActivity", page(tap(food, 2, 0)));
	}

	/**
	 * The page must be a ListView, else this cast fails. getView with a null convert view builds
	 * row 0 fresh, so its text is read without the list laying itself out.
	 */
	static String summary(View list) {
		ListView rows = (ListView) list;
		return text(rows.getAdapter().getView(0, null, rows), R.id.itemSummary);
	}

	@Test
	public void phoneListsDial() throws Exception {
		CommonActivity activity = open("h9", 0);
		String[] numbers = { "tel:110", "tel:95566", "tel:114" };
		// Each of the first three tabs dials on a tap: the intent is ACTION_DIAL with a tel: URI,
		// not a started call.
		for (int i = 0; i < 3; i++) {
			Intent dial = tap(activity, i, 0);
			assertEquals(Intent.ACTION_DIAL, dial.getAction());
			assertEquals(numbers[i], dial.getDataString());
		}
	}

	@Test
	public void subColumnListsOpenColumnsOrPages() throws Exception {
		CommonActivity transport = open("h9", 3);
		// In tab 3, row 0 opens another column, topic c41, while row 1 opens a web page by url.
		Intent column = tap(transport, 3, 0);
		assertEquals("CommonActivity", page(column));
		assertEquals("c41", ((MainTopicEntity) column.getSerializableExtra("topic")).getId());
		Intent web = tap(transport, 3, 1);
		assertEquals("WebListDetailActivity", page(web));
		assertTrue(web.getStringExtra("url").endsWith("/bus.html"));
		// Topic h3 hides its tab bar, yet its single list still opens topic g1 on a tap.
		assertEquals(View.GONE, open("h3", 0).findViewById(R.id.tabsBar).getVisibility());
		assertEquals("g1", ((MainTopicEntity) tap(open("h3", 0), 0, 0).getSerializableExtra("topic")).getId());
	}

	@Test
	public void webPagesLoadTheirUrlAndOpenLinksAndComments() throws Exception {
		CommonActivity hot = open("h12", 3);
		// Here the tab's page is itself the WebView.
		WebView m2 = (WebView) tab(hot, 3);
		assertTrue(shadowOf(m2).getLastLoadedUrl().endsWith("/m2.html"));
		// Calls the page's WebViewClient as a link tap in the page would; the link opens
		// WebListDetailActivity with its url, not inside the tab.
		shadowOf(m2).getWebViewClient().shouldOverrideUrlLoading(m2, "http://127.0.0.1:18765/files/x.html");
		Intent link = next();
		assertEquals("WebListDetailActivity", page(link));
		assertEquals("http://127.0.0.1:18765/files/x.html", link.getStringExtra("url"));
		WebView w1 = (WebView) tab(hot, 4);
		shadowOf(w1).getWebViewClient().shouldOverrideUrlLoading(w1, "http://127.0.0.1:18765/files/y.html");
		assertEquals("WebDetailActivity", page(next()));

		// Tab 5 wraps its WebView with a comment button and reports load progress to the activity.
		View w2 = tab(hot, 5);
		WebView web = (WebView) w2.findViewById(R.id.webView);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/w2.html"));
		// Progress 50 shows the activity's pageProgress bar at 50.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
		ProgressBar progress = (ProgressBar) hot.findViewById(R.id.pageProgress);
		assertEquals(50, progress.getProgress());
		assertEquals(View.VISIBLE, progress.getVisibility());
		w2.findViewById(R.id.comment).performClick();
		assertEquals("NewsCommentContentActivity", page(next()));
	}

	@Test
	public void detailPagesShowTitleAndUrl() throws Exception {
		// hidden as true hides the comment button on the detail page.
		Intent intent = new Intent().putExtra("url", "http://127.0.0.1:18765/files/d.html").putExtra("title", "详情")
				.putExtra("hidden", true);
		// The assignment compiles because WebListDetailActivity is a WebDetailActivity.
		WebDetailActivity detail = Robolectric.buildActivity(WebListDetailActivity.class, intent).setup().get();
		assertEquals("详情", text(detail, R.id.title));
		assertEquals("http://127.0.0.1:18765/files/d.html", shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
		assertEquals(View.GONE, detail.findViewById(R.id.comment).getVisibility());

		// The NEWS entity from topic x1's first row drives WebNewsDetailActivity, which loads the
		// news page and opens comments.
		NewsEntity news = (NewsEntity) tap(open("x1", 0), 0, 0).getSerializableExtra("NEWS");
		detail = Robolectric.buildActivity(WebNewsDetailActivity.class, new Intent().putExtra("NEWS", news)).setup().get();
		assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/news.html"));
		detail.findViewById(R.id.comment).performClick();
		assertEquals("NewsCommentContentActivity", page(next()));
	}
}
