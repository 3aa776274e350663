/*
 * Shows a topic's pages as swipeable fragments under a row of text tabs. onCreate reads the
 * "topic" extra and lets the subclass fill fragments and titles through addFragments. It then
 * builds one tab per title, and markTab keeps the highlighted tab in step with the pager. The
 * topic title also serves as the page name reported to AnalyticsAgent on resume and pause.
 */
package com.draleto.gzxhs.lib.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.*;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.*;

import com.draleto.gzxhs.bj.R;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;

import java.util.*;

import org.xinhua.analytics.analytics.AnalyticsAgent;

/** Tabs for the "topic" extra: a fragment and a title each; "index" picks the first shown. */
public abstract class BaseFragmentActivity extends FragmentActivity {
	protected List<Fragment> fragments = new ArrayList<Fragment>();
	protected List<String> titles = new ArrayList<String>();
	protected View tabsBar;
	protected ViewPager viewpager;
	protected String activityName;
	private LinearLayout tabs;

	protected abstract void addFragments(MainTopicEntity topic);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_fragment_activity);
		tabsBar = findViewById(R.id.tabsBar);
		tabs = (LinearLayout) findViewById(R.id.tabs);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		MainTopicEntity topic = (MainTopicEntity) getIntent().getSerializableExtra("topic");
		activityName = topic.getTitle();
		// addFragments must fill fragments and titles in matching order before the tabs are built.
		// Tab i moves the pager to page i, so the two lists must pair up by index.
		addFragments(topic);
		for (int i = 0; i < titles.size(); i++) {
			// A final copy of i, so each click listener keeps its own page number.
			final int page = i;
			TextView tab = new TextView(this);
			tab.setText(titles.get(i));
			tab.setPadding(24, 16, 24, 16);
			tab.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					viewpager.setCurrentItem(page);
				}
			});
			tabs.addView(tab);
		}
		viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			public int getCount() {
				return fragments.size();
			}
		});
		viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			public void onPageSelected(int position) {
				markTab(position);
			}
		});
		// markTab is called directly so the highlight does not depend on setCurrentItem reporting
		// a page change. For example, index 2 paints the third tab red with white text and leaves
		// the others transparent.
		int index = getIntent().getIntExtra("index", 0);
		viewpager.setCurrentItem(index);
		markTab(index);
	}

	private void markTab(int selected) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			TextView tab = (TextView) tabs.getChildAt(i);
			tab.setSelected(i == selected);
			tab.setBackgroundColor(i == selected ? 0xFFC62828 : Color.TRANSPARENT);
			tab.setTextColor(i == selected ? Color.WHITE : 0xFF212121);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onPageStart(this, activityName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPageEnd(this, activityName);
	}
}
