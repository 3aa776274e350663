package com.draleto.gzxhs.lib.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.draleto.gzxhs.lib.entity.MainTopicEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentActivity extends FragmentActivity {
	protected List<Fragment> fragments = new ArrayList<Fragment>();
	protected List<String> titles = new ArrayList<String>();
	protected View tabsBar;
	protected ViewPager viewpager;
	protected String activityName;

	protected abstract void addFragments(MainTopicEntity topic);
}
