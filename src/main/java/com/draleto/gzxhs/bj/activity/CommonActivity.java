/*
 * Builds the tabbed pages of a column screen from one MainTopicEntity. addFragments first decides
 * which topics become tabs: the topic's children read from MainTopicDb, the topic itself, or both.
 * Each tab topic's otherName code then picks a fragment type, its detail-screen classes and any
 * list adapter. Fragments go into the inherited fragments list, and titles receives the matching
 * tab title in the same order. Finally the tab bar is hidden for a single page and the pager keeps
 * every page alive. The index extra, which HomeFrameAdapter sets from the topic's index number, is
 * handed to many of the fragments.
 */
package com.draleto.gzxhs.bj.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.draleto.gzxhs.bj.R;
import com.draleto.gzxhs.lib.activity.BaseFragmentActivity;
import com.draleto.gzxhs.lib.activity.NewsCommentContentActivity;
import com.draleto.gzxhs.lib.activity.SuggestCommentActivity;
import com.draleto.gzxhs.lib.activity.WebDetailActivity;
import com.draleto.gzxhs.lib.activity.WebListDetailActivity;
import com.draleto.gzxhs.lib.activity.WebNewsDetailActivity;
import com.draleto.gzxhs.lib.activity.hot.ReportNewActivity;
import com.draleto.gzxhs.lib.activity.tour.ImageBrowsActivity;
import com.draleto.gzxhs.lib.activity.tour.ImageShotActivity;
import com.draleto.gzxhs.lib.activity.tour.TourCompainActivity;
import com.draleto.gzxhs.lib.activity.tv.VideoRecordActivity;
import com.draleto.gzxhs.lib.adapter.ApprecommendAdapter;
import com.draleto.gzxhs.lib.adapter.BankAdapter;
import com.draleto.gzxhs.lib.adapter.FastAdapter;
import com.draleto.gzxhs.lib.adapter.FunMovieAdapter;
import com.draleto.gzxhs.lib.adapter.GoingToAdapter;
import com.draleto.gzxhs.lib.adapter.NewsNoImgAdapter;
import com.draleto.gzxhs.lib.adapter.TourPriceAdapter;
import com.draleto.gzxhs.lib.adapter.TourTelAdapter;
import com.draleto.gzxhs.lib.db.MainTopicDb;
import com.draleto.gzxhs.lib.entity.BusinessEntity;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;
import com.draleto.gzxhs.lib.entity.NewsEntity;
import com.draleto.gzxhs.lib.frament.BusinessFragment;
import com.draleto.gzxhs.lib.frament.ClumnNewsFrament;
import com.draleto.gzxhs.lib.frament.FacilitateTelFragment;
import com.draleto.gzxhs.lib.frament.GoverNetFrament;
import com.draleto.gzxhs.lib.frament.GoverProcessFrament;
import com.draleto.gzxhs.lib.frament.MailAdapter;
import com.draleto.gzxhs.lib.frament.MixedNewsFragment;
import com.draleto.gzxhs.lib.frament.MyBidFragment;
import com.draleto.gzxhs.lib.frament.NewsFragment;
import com.draleto.gzxhs.lib.frament.NewsGroupFragment;
import com.draleto.gzxhs.lib.frament.PersonCollecFrament;
import com.draleto.gzxhs.lib.frament.PhotographerFragment;
import com.draleto.gzxhs.lib.frament.SuggestionFragment;
import com.draleto.gzxhs.lib.frament.TVFrament;
import com.draleto.gzxhs.lib.frament.TourCompainListFragment;
import com.draleto.gzxhs.lib.frament.TwitterFragment;
import com.draleto.gzxhs.lib.frament.WebDetailFragment;
import com.draleto.gzxhs.lib.frament.WebFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 公用的主类，适用于列表、通用等栏目类型
 */

public class CommonActivity extends BaseFragmentActivity  {
	/**
	 * Set to this activity at the start of addFragments; the U1, U2, NU2 and E3 adapters are built
	 * with it.
	 */
	private Context mContext;
	@Override
	protected void addFragments(MainTopicEntity topic) {
		mContext = this;
		// Display index chosen by the caller, 0 when the intent has no index extra. The same value
		// goes to every tab that takes one, not only to the tab at that position.
		int index = getIntent().getIntExtra("index", 0);
		List<MainTopicEntity> list = new ArrayList<MainTopicEntity>();
		// Child topics are looked up by this topic's id unless its otherName is exactly "M4"
		// (case-sensitive, unlike the M4 branch below) or its operation is "cl". In those cases
		// the list stays empty, and the fallback below makes the topic its own single tab.
		if (!topic.getOtherName().equals("M4") && !topic.getOperation().equals("cl")) {
			list = MainTopicDb.getInstance().getMainMenuByParentId(topic.getId());
		}
		// For M-01 and M-13 in any case, the parent topic is appended after its children, so it
		// becomes the last tab: three children give four tabs. The list is then non-empty, so the
		// fallback below does not fire.
		if(topic.getOtherName().equalsIgnoreCase("M-01")||topic.getOtherName().equalsIgnoreCase("M-13")){
			list.add(topic);
		}
		// Covers a topic with no children or a skipped lookup: the topic alone becomes one page,
		// chosen in the loop by its own otherName.
		if(list.size()<1){
			list.add(topic);
		}
		// Position i is the tab index given to each fragment, and titles gets one entry per pass,
		// so fragments and titles keep the same length and order. Codes match with
		// equalsIgnoreCase except I1, I2, I3, U3, E2, A2, E1 and Y1, which must match case
		// exactly; anything unmatched falls to the mixed news default.
		for (int i = 0; i < list.size(); i++) {
			MainTopicEntity entity = list.get(i);
			if (entity.getOtherName().equalsIgnoreCase("P1")) {
				NewsGroupFragment fragment = new NewsGroupFragment(entity, i, WebNewsDetailActivity.class);
				fragment.setIsPublic(true);
				fragments.add(fragment);
				
			} else if (entity.getOtherName().equalsIgnoreCase("N1")) {
				// The adapter is given the parent topic, while the fragment gets the tab entity.
				NewsNoImgAdapter adapter = new NewsNoImgAdapter(this, new ArrayList<NewsEntity>(), topic);
				NewsFragment newsFragment = new NewsFragment(entity, i, adapter, WebNewsDetailActivity.class);
				newsFragment.setDisplayIndex(index);
				fragments.add(newsFragment);
			}  else if (entity.getOtherName().equalsIgnoreCase("M1")) {
				GoverProcessFrament fragment = new GoverProcessFrament(entity, i,WebDetailActivity.class);
				fragment.setDisplayIndex(index);
				fragments.add(fragment);
			} else if (entity.getOtherName().equalsIgnoreCase("M2")) {
				WebFragment fragment = new WebFragment(entity, i,WebListDetailActivity.class);
				fragment.setDisplayIndex(index);
				fragments.add(fragment);
			} else if (entity.getOtherName().equalsIgnoreCase("C1")) {
				// C1, C2 and C3 all use FacilitateTelFragment and receive the display index
				// through the constructor instead of setDisplayIndex. C1 has no adapter; C2 and C3
				// pass a bank or fast adapter.
				Fragment fragment = new FacilitateTelFragment(entity, i,index);
				fragments.add(fragment);
			} else if (entity.getOtherName().equalsIgnoreCase("C2")) {
				BankAdapter adapter = new BankAdapter(this, new ArrayList<NewsEntity>(),null);
				Fragment fragment = new FacilitateTelFragment(entity, i,index,adapter);
				fragments.add(fragment);
			} else if (entity.getOtherName().equalsIgnoreCase("C3")) {
				FastAdapter adapter = new FastAdapter(this, new ArrayList<NewsEntity>(),null);
				Fragment fragment = new FacilitateTelFragment(entity, i,index,adapter);
				fragments.add(fragment);
			} else if (entity.getOtherName().equalsIgnoreCase("C4")) {
				ClumnNewsFrament fragment = new ClumnNewsFrament(entity, i,WebListDetailActivity.class,CommonActivity.class);
				fragment.setDisplayIndex(index);
				fragments.add(fragment);
			} else if (entity.getOtherName().equalsIgnoreCase("M4")) {
				GoverNetFrament fragment = new GoverNetFrament(entity, i,WebListDetailActivity.class,CommonActivity.class);
				fragment.setDisplayIndex(index);
				fragments.add(fragment);
			} else if (entity.getOtherName().equalsIgnoreCase("W1")) {
				WebFragment fragment = new WebFragment(entity, i,WebDetailActivity.class);
				fragment.setDisplayIndex(index);
				fragments.add(fragment);
			} else if (entity.getOtherName().equalsIgnoreCase("W2")) {
				// W2 shows one web page. It uses the progress bar from this activity's layout, the
				// parent topic rather than the tab entity, the tab entity's web URL and the
				// inherited activityName.
				ProgressBar progressBar = (ProgressBar) findViewById(R.id.pageProgress);
				WebDetailFragment fragment = new WebDetailFragment(topic, entity.getWebUrl(), progressBar,
						activityName, NewsCommentContentActivity.class, this);
				fragments.add(fragment);
			} else if (entity.getOtherName().equals("I1")) {
				MyBidFragment fragment = new MyBidFragment(entity,  i,WebDetailActivity.class,ReportNewActivity.class);
				fragment.setDisplayIndex(index);
				fragments.add(fragment);
			} else if (entity.getOtherName().equals("I3")) {
				TwitterFragment fragment = new TwitterFragment(entity,  i,WebDetailActivity.class);
				fragment.setDisplayIndex(index);
				fragments.add(fragment);
			} else if (entity.getOtherName().equals("I2")) {
				SuggestionFragment fragment = new SuggestionFragment(entity, i,WebListDetailActivity.class, SuggestCommentActivity.class);
				fragment.setDisplayIndex(index);
				fragments.add(fragment);
			
			}  else if (entity.getOtherName().equalsIgnoreCase("U1")) {// 活动
				GoingToAdapter adp = new GoingToAdapter(mContext, new ArrayList<NewsEntity>());
				NewsFragment newsFragment = new NewsFragment(entity, i, adp, WebNewsDetailActivity.class);
				newsFragment.setDisplayIndex(index);
				fragments.add(newsFragment);
			}  else if (entity.getOtherName().equals("U3")) {// 摄影师俱乐部
				PhotographerFragment fragment = new PhotographerFragment(entity, i,ImageBrowsActivity.class,ImageShotActivity.class,1);
				fragment.setDisplayIndex(index);
				fragments.add(fragment);
			} else if (entity.getOtherName().equalsIgnoreCase("U2")) {
				// 企业黄页
				TourPriceAdapter adp = new TourPriceAdapter(mContext, new ArrayList<BusinessEntity>());
				BusinessFragment busiFragment = new BusinessFragment(entity, i, adp,WebNewsDetailActivity.class);
				busiFragment.setDisplayIndex(index);
				fragments.add(busiFragment);
			}else if (entity.getOtherName().equalsIgnoreCase("NU2")) {
				// 旅游报名
				TourPriceAdapter adp = new TourPriceAdapter(mContext, new ArrayList<BusinessEntity>());
				// Uses the same adapter type as U2, but opens WebListDetailActivity and passes the
				// extra true flag.
				BusinessFragment busiFragment = new BusinessFragment(entity, i, adp,WebListDetailActivity.class,true);
				busiFragment.setDisplayIndex(index);
				fragments.add(busiFragment);
			}else if (entity.getOtherName().equalsIgnoreCase("E3")) {
				TourTelAdapter adp = new TourTelAdapter(mContext, new ArrayList<BusinessEntity>(),entity);
				BusinessFragment busiFragment = new BusinessFragment(entity, i, adp,WebListDetailActivity.class);
				busiFragment.setDisplayIndex(index);
				fragments.add(busiFragment);
			} else if (entity.getOtherName().equalsIgnoreCase("U4")) {
				// 旅游
				TourCompainListFragment fragment = new TourCompainListFragment(entity, i, WebListDetailActivity.class, TourCompainActivity.class);
				fragment.setDisplayIndex(index);
				fragments.add(fragment);
			}else if (entity.getOtherName().equalsIgnoreCase("V2")) {
				// 播报视频
				TVFrament fragment = new TVFrament(entity, i);
				fragments.add(fragment);
			}  else if (entity.getOtherName().equalsIgnoreCase("V3")) {
				// 微拍
				TVFrament fragment = new TVFrament(entity, i);
				// V1, V2 and V3 all use TVFrament without a display index. V3 additionally enables
				// upload with the video record screen, and V1 marks the fragment public.
				fragment.setIsShowUpload(true);
				fragment.setRecordClazz(VideoRecordActivity.class);
				fragments.add(fragment);
			}else if (entity.getOtherName().equalsIgnoreCase("V1")) {
				// 播报视频
				TVFrament fragment = new TVFrament(entity, i);
				fragment.setIsPublic(true);
				fragments.add(fragment);
			} else if (entity.getOtherName().equals("E2")) {// 娱乐
				FunMovieAdapter fmp = new FunMovieAdapter(this, new ArrayList<NewsEntity>());
				TVFrament fragment = new TVFrament(entity, i, fmp, 3);
				fragment.setDisplayIndex(index);
				// Tapping a row reads that row's NewsEntity from the list's own adapter at the
				// tapped position, then sends its URL and title to WebListDetailActivity.
				fragment.setOnclick(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
						NewsEntity newsEntity = (NewsEntity) arg0.getAdapter().getItem(arg2);
						Intent intent = new Intent(CommonActivity.this,WebListDetailActivity.class);
						intent.putExtra("url", newsEntity.getWebUrl());
						intent.putExtra("title", newsEntity.getTitle());
						startActivity(intent);
					}
				});
				fragments.add(fragment);
			} else if (entity.getOtherName().equals("A2")) {
				ApprecommendAdapter adapter = new ApprecommendAdapter(this, new ArrayList<NewsEntity>());
				NewsFragment newsFragment = new NewsFragment(entity, i, adapter, WebNewsDetailActivity.class);
				newsFragment.setDisplayIndex(index);
				fragments.add(newsFragment);
			} else if (entity.getOtherName().equals("E1")) {// 邮箱
				MailAdapter adp = new MailAdapter(this, new ArrayList<BusinessEntity>());
				BusinessFragment busiFragment = new BusinessFragment(entity, i, adp,WebListDetailActivity.class);
				busiFragment.setDisplayIndex(index);
				fragments.add(busiFragment);
			} else if (entity.getOtherName().equals("Y1")) {
				
				String type = "image";
				// isPublic depends on the parent topic's code, not the tab's. It is true when the
				// parent otherName starts with M-01 or M-13, compared case-sensitively, unlike the
				// equalsIgnoreCase check at the top.
				boolean isPublic = topic.getOtherName().startsWith("M-01")||topic.getOtherName().startsWith("M-13");
				NewsFragment fragment = new NewsFragment(entity, i, isPublic,WebNewsDetailActivity.class,type);
				fragment.setDisplayIndex(index);
				fragments.add(fragment);
			}else if (entity.getOtherName().equalsIgnoreCase("P11")) {
				NewsGroupFragment fragment = new NewsGroupFragment(entity, i,WebNewsDetailActivity.class);
				fragments.add(fragment);
			}else if (entity.getOtherName().equalsIgnoreCase("W99")) {
				// W99 ignores the tab entity and index and only receives CommonActivity.class.
				PersonCollecFrament fragment = new PersonCollecFrament(CommonActivity.class);
				fragments.add(fragment);
			} else {
				// 默认是新闻列表
				boolean isPublic = topic.getOtherName().startsWith("M-01")||topic.getOtherName().startsWith("M-13");
				// Default for any unlisted code, using the same parent-based isPublic rule as Y1.
				MixedNewsFragment fragment = new MixedNewsFragment(entity, i, isPublic,WebNewsDetailActivity.class);
				fragment.setDisplayIndex(index);
				fragments.add(fragment);
			}
			// Added after the branch so the title lines up with the fragment just added.
			titles.add(entity.getTitle());
		}
		

		// A single tab, such as an M4 or childless topic, needs no tab bar.
		if (list.size() <= 1) {
			tabsBar.setVisibility(View.GONE);
		}
		// A limit equal to the page count keeps every tab's fragment alive while swiping, so pages
		// are not rebuilt; four tabs give a limit of four.
		viewpager.setOffscreenPageLimit(list.size());
	}

}
