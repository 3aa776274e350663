/*
 * Hosts the home screen: a SlidingMenu with a left menu fragment and a centre fragment, wired so
 * the centre fragment hears when the left view is shown or hidden. onCreate loads the person
 * settings into MyApplication before init builds the menu, and onResume reads those settings to
 * set screen brightness. init also starts a client update when the stored config asks for one.
 * onKeyDown turns Back into closing the menu or a two-press exit.
 */
package com.draleto.gzxhs.bj.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.draleto.gzxhs.bj.R;
import com.draleto.gzxhs.bj.frament.NewHomeCenterFragment;
import com.draleto.gzxhs.bj.frament.NewLeftMenuFragment;
import com.draleto.gzxhs.lib.MyApplication;
import com.draleto.gzxhs.lib.db.PersonSetDB;
import com.draleto.gzxhs.lib.downland.ClientUpdate;
import com.draleto.gzxhs.lib.entity.ConfigInfoEntity;
import com.draleto.gzxhs.lib.entity.PersonSet;
import com.draleto.gzxhs.lib.uitl.BrightnessUtil;
import com.draleto.gzxhs.view.SlidingMenu;

import java.util.List;

import org.xinhua.analytics.analytics.AnalyticsAgent;
import org.xinhua.analytics.analytics.BeHaviorInfo;

/**
 * 新的首页
 * 
 */
public class HomeActivity extends FragmentActivity  {
	BeHaviorInfo beHaviorInfo;
	private Context mContext;
	public SlidingMenu mSlidingMenu;
	private ViewFlipper flipper;
	private long mExitTime;
	NewLeftMenuFragment leftFragment;//左边菜单
	private PersonSetDB personSetDB = new PersonSetDB();
	public int brightness;
	private BrightnessUtil util = new BrightnessUtil();
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);//开启统计
		// Brightness is applied only when a night pattern is stored. "nightPattern" fixes it at
		// 40; any other value uses the stored night level, which a fresh settings object takes
		// from the screen mode in onCreate.
		if(MyApplication.getApplication().getPersonSet().getNightPattern()!=null){
			if(MyApplication.getApplication().getPersonSet().getNightPattern().equals("nightPattern")){//夜间模式
				util.setScreenBrightness(HomeActivity.this, 40);
			}else{//日间模式
				util.setScreenBrightness(HomeActivity.this, MyApplication.getApplication().getPersonSet().getNight());
			}
		}
	
	}
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);//关闭统计
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_base);
		mContext = this;
		flipper = (ViewFlipper) findViewById(R.id.main_flipper);
		// Only the first stored settings row is used. With no rows, a new PersonSet is kept in
		// memory with the current screen mode as its night value.
		List<PersonSet> list = personSetDB.getPersonSetDatas();
		if(list.size()>0){//不为空
			MyApplication.getApplication().personSet = list.get(0);
		}else{//默认创建新的  
			MyApplication.getApplication().personSet = new PersonSet();
			MyApplication.getApplication().personSet.setNight(MyApplication.getApplication().getScreenMode());
		}
		init();
		
		AnalyticsAgent.setPageMode(false);//false表示采用自管理模式 
	}
	
	public void showLeft() {
		mSlidingMenu.showLeftView();
		initLeftData();
	}
	
	public void initLeftData(){
	}
	
	public  void init()
	{
		mSlidingMenu = (SlidingMenu)findViewById(R.id.slidingMenu);
		mSlidingMenu.setCanSliding(true, false);
		mSlidingMenu.setLeftView(getLayoutInflater().inflate(R.layout.home_left, null));
		mSlidingMenu.setCenterView(getLayoutInflater().inflate(R.layout.home_center, null));
		FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
		leftFragment = new NewLeftMenuFragment();
		t.replace(R.id.left_frame, leftFragment);
		// The centre fragment receives the left fragment, and its show/hide listener is registered
		// on the sliding menu before the transaction commits.
		NewHomeCenterFragment centerFragment = new NewHomeCenterFragment(leftFragment);
		mSlidingMenu.setmOnLeftShowORHiddenListener(centerFragment.getmOnLeftShowORHiddenListener());
		t.replace(R.id.center_frame, centerFragment);
		t.commit();
		
		flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_out));
		//查看配置信息获取更新信息
		ConfigInfoEntity config = MyApplication.getApplication().getConfigInfo();
		// A mandatory upgrade uses the four-argument beginUpdate with false, and an optional one
		// uses the three-argument form. Neither runs unless isNeedUpgress is true.
		if(MyApplication.getApplication().isNeedUpgress()&& config.getIsMustUpgress()){
			 new ClientUpdate(mContext).beginUpdate(config.getUpgressPath(),config.getServerApkVersion(),
					 config.getUpgressRemark(),false);
		}else
			 if(MyApplication.getApplication().isNeedUpgress()){
			new ClientUpdate(mContext).beginUpdate(config.getUpgressPath(),config.getServerApkVersion(),
					config.getUpgressRemark());
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按返回键需要判断左视图的显示隐藏情况
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// While the left view is open, Back calls showLeftView instead of exiting, and the key
			// is consumed.
			if (mSlidingMenu.isLeftIsShow()) {
				mSlidingMenu.showLeftView();
			} else {
				// Exit needs two presses within 2000 ms. A slower press shows the toast again and
				// restarts the window.
				if ((System.currentTimeMillis() - mExitTime) > 2000) {
					// mExitTime starts at 0, so the first Back after launch shows the toast. A
					// second press within 2000 ms takes the else branch.
					Toast.makeText(HomeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					mExitTime = System.currentTimeMillis();
				} else {
					finish();
					// System.exit ends the whole process after finishing this activity.
					System.exit(0);
				}
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

}
