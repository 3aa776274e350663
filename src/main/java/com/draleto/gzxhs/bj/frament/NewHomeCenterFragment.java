/*
 * Builds the home screen: a top slider of hot news with a title and page counter, a list of middle
 * news rows, a weather block, and a pager of column grids with dot indicators. onCreateView first
 * posts cached data from MainTopicDb to the handler, then starts background requests for home news
 * and weather. Those requests save their results to the databases and send message codes back to
 * the handler, which rebuilds the views on the thread that created it. Each initTopView run
 * rebuilds the slider and list, refreshes weather and columns from the databases, then starts a
 * delayed column request whose result rebuilds the column pager again. The state these paths share
 * is mRootView with its child views, the hL0 indicator row and the tutorial step counter.
 */
package com.draleto.gzxhs.bj.frament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draleto.gzxhs.bj.R;
import com.draleto.gzxhs.bj.activity.HomeActivity;
import com.draleto.gzxhs.bj.activity.HomeFrameAdapter;
import com.draleto.gzxhs.lib.HostUrl;
import com.draleto.gzxhs.lib.MyApplication;
import com.draleto.gzxhs.lib.activity.WebDetailActivity;
import com.draleto.gzxhs.lib.activity.WebNewsDetailActivity;
import com.draleto.gzxhs.lib.activity.tour.ImageBrowsActivity;
import com.draleto.gzxhs.lib.activity.videoview.VideoViewPlayingActivity;
import com.draleto.gzxhs.lib.bitmap.ImageLoader;
import com.draleto.gzxhs.lib.db.MainTopicDb;
import com.draleto.gzxhs.lib.db.PersonSetDB;
import com.draleto.gzxhs.lib.db.WeatherDb;
import com.draleto.gzxhs.lib.entity.BaseJsonData;
import com.draleto.gzxhs.lib.entity.MainColumnsData;
import com.draleto.gzxhs.lib.entity.MainJsonData;
import com.draleto.gzxhs.lib.entity.MainNewsEntity;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;
import com.draleto.gzxhs.lib.entity.NewsEntity;
import com.draleto.gzxhs.lib.entity.PLAPhotoListEntity;
import com.draleto.gzxhs.lib.entity.VideoInfoData;
import com.draleto.gzxhs.lib.entity.WeatherEntity;
import com.draleto.gzxhs.lib.frament.BaseFragment;
import com.draleto.gzxhs.lib.http.DataResponseHandler;
import com.draleto.gzxhs.lib.http.HttpClient;
import com.draleto.gzxhs.lib.uitl.DateTimeUtil;
import com.draleto.gzxhs.lib.uitl.Util_Device;
import com.draleto.gzxhs.lib.uitl.Util_Display;
import com.draleto.gzxhs.view.PullToRefreshView;
import com.draleto.gzxhs.view.SlidingMenu;
import com.draleto.gzxhs.view.XiaoMiDialog;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xinhua.analytics.analytics.AnalyticsAgent;

public class NewHomeCenterFragment extends BaseFragment{
	private ViewPager viewPagerClumn;
	private final static String Position="home";
	private View mRootView; 
	/**
	 * Reassigned for every column page in readColumnsData, so after a rebuild it refers to the
	 * last page's adapter; gridView below is reassigned the same way.
	 */
	private HomeFrameAdapter adapter;
	private LinearLayout weather;
	private LinearLayout hL0;
	private TextView textHead;
	private LinearLayout listNewsLine;
	private LayoutInflater mInflater;
	/**
	 * Message codes for handler: FAILURE_DATA and SUCCESS_CACHE come from readCacheData,
	 * SUCCESS_NETWORK from getColumns, SUCCESS_NETWORK_WEATHER from getWeather and
	 * SUCCESS_NETWORK_TOPNEWS from getHomeNews.
	 */
	private static final int FAILURE_DATA = 1002;
	private static final int SUCCESS_CACHE= 1003;
	private final int SUCCESS_NETWORK=1001;
	private static final int SUCCESS_NETWORK_TOPNEWS=1005;
	private static final int SUCCESS_NETWORK_WEATHER=1004;
	private ImageView imageView3;
	private Button button1;
	/**
	 * Tutorial step shown by the guide overlay, advanced by button1 from 1 to 4; it is never
	 * incremented past 4, so later clicks run the closing branch again.
	 */
	private int i=1;
	private RelativeLayout RelativeLayout1;
	private RelativeLayout tutorGuide0;
	private TextView txtCurrent;
	private TextView txtTotal;
	private NewLeftMenuFragment leftFragment;
	private GridView gridView;
	private PullToRefreshView prv_image_refresh;
	private LinearLayout drawMaskLinear;

	/**
	 * Routes a tapped NewsEntity by content type: general or empty type opens the web detail page,
	 * ImageNews opens the image browser, and any other type does nothing.
	 */
	private AdapterView.OnItemClickListener newsItemClickListener=new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
			NewsEntity newsEntity=(NewsEntity) parent.getAdapter().getItem(position);
			if(newsEntity.getContentType().equals("GeneralNews")||newsEntity.getContentType().equals("")){
				Intent intent0 = new Intent(mContext,
						WebNewsDetailActivity.class);
				intent0.putExtra("NEWS", newsEntity);
				intent0.putExtra("isPublic", false);
				intent0.putExtra("url", newsEntity.getWebUrl());
				intent0.putExtra("title", newsEntity.getTitle());
				startActivity(intent0);
			}else if(newsEntity.getContentType().equals("ImageNews")){
				PLAPhotoListEntity photoList =new PLAPhotoListEntity();
				Gson gson=new Gson();
				Type typePhoto = new TypeToken<PLAPhotoListEntity>() {
				}.getType();
				// Serializes the news entity to JSON and parses it back as PLAPhotoListEntity, so
				// only fields whose JSON names match are carried over.
				photoList=gson.fromJson(gson.toJson(newsEntity), typePhoto);
				Intent intent = new Intent(mContext,ImageBrowsActivity.class);
				intent.putExtra("photoList",photoList);
				intent.putExtra("index", 0);
				intent.putExtra("type", 0);
				startActivity(intent);
			}
		}
	};

	/**
	 * Constructed with the no-argument constructor, so it is bound to the Looper of the thread
	 * that creates the fragment; background callbacks send messages here and all view changes
	 * happen in this switch.
	 */
	private Handler handler=new Handler(){

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch(msg.what){
			case SUCCESS_NETWORK:
				// The list comes from getColumns, which re-reads the "home" columns from
				// MainTopicDb before sending it.
				ArrayList<MainTopicEntity> listData=(ArrayList<MainTopicEntity>) msg.obj;
				readColumnsData(listData);
				break;
			case FAILURE_DATA:
				// Reading the cache failed: weather and database columns are still shown, but
				// initTopView is skipped, so the slider and list keep their layout defaults and no
				// column request is started.
				waitingDialog.dismiss();
				initWeatherView();
				ArrayList<MainTopicEntity> columnsList=(ArrayList<MainTopicEntity>) MainTopicDb.getInstance().getColumns("home");
				readColumnsData(columnsList);
				break;
			case SUCCESS_CACHE:
				waitingDialog.dismiss();
				initTopView((MainJsonData) msg.obj);
				break;
			case SUCCESS_NETWORK_WEATHER:
				initWeatherView();
				break;
			case SUCCESS_NETWORK_TOPNEWS:
				// Closes the pull-to-refresh header when fresh home news arrives, for the first
				// load as well as for a manual refresh.
				prv_image_refresh.onHeaderRefreshComplete();
				initTopView((MainJsonData) msg.obj);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Mirrors the left menu's visibility onto the mask layer; the null check covers calls made
	 * before onCreateView has found drawMaskLinear.
	 */
	private SlidingMenu.OnLeftShowORHiddenListener mOnLeftShowORHiddenListener=new SlidingMenu.OnLeftShowORHiddenListener() {

		@Override
		public void onMenuLeftShow(int visible) {
			if(drawMaskLinear!=null){
				drawMaskLinear.setVisibility(visible);
			}
		}
	};
	
	public NewHomeCenterFragment(){
	}

	public NewHomeCenterFragment(NewLeftMenuFragment left){
		this.leftFragment=left;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name, so each visible period is
		// reported as one page view.
		AnalyticsAgent.onPageStart(
				this.mContext, "HomeCenterFargment");
	}
	@Override
	public void onPause() {
		super.onPause();
		AnalyticsAgent.onPageEnd(
				this.mContext, "HomeCenterFargment");
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.mInflater=inflater;
		// Inflated without attaching to container; the fragment framework attaches the returned
		// view itself.
		View view =inflater.inflate(R.layout.home_manufactured, container, false);
		mRootView=view;
		imageView3=(ImageView) view.findViewById(R.id.imageView3);
		button1=(Button) view.findViewById(R.id.button1);
		RelativeLayout1=(RelativeLayout) view.findViewById(R.id.RelativeLayout1);
		tutorGuide0=(RelativeLayout) view.findViewById(R.id.tutorGuide0);
		textHead = (TextView) view.findViewById(R.id.homeBtmTitle1);
		txtCurrent=(TextView) view.findViewById(R.id.txtCurrent);
		txtTotal=(TextView) view.findViewById(R.id.txtTotal);
		drawMaskLinear=(LinearLayout) view.findViewById(R.id.drawMaskLinear);
		
		viewPagerClumn=(ViewPager) view.findViewById(R.id.viewPagerClumn);
		prv_image_refresh=(PullToRefreshView) view.findViewById(R.id.main_pull_refresh_view);
		prv_image_refresh.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				// Waits one second, then calls getHomeNews, which starts its own thread and
				// returns at once; the header is therefore labeled with the current time before
				// the request finishes.
				prv_image_refresh.postDelayed(new Runnable() {

					@Override
					public void run() {
						getHomeNews();
						Date currDate = new Date();
						SimpleDateFormat sDateFormat = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						System.out.println(sDateFormat.format(currDate));
						prv_image_refresh.onHeaderRefreshComplete("上次刷新:" + sDateFormat.format(currDate));
					}
				}, 1000);
				
			}
		});
		
		// No further pages are loaded, so a footer pull is closed immediately.
		prv_image_refresh.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				prv_image_refresh.onFooterRefreshComplete();
			}
		});
		// InitViewPager must follow the mRootView assignment because it looks up views from it;
		// the cache message sent by readCacheData is handled only after this method returns.
		InitViewPager();
		readCacheData();
		
		// getHomeNews and getWeather each start their own thread, so this outer thread only
		// launches the two requests and ends.
		new Thread(new Runnable() {
			public void run() {
				getHomeNews();
				getWeather();
			}
		}).start();
		initView();
		initEvent();
		return view;
	}
	private void initView(){
		// The guide is hidden only when homeGuide is exactly "true"; without a person set its
		// visibility stays as declared in the layout.
		if(MyApplication.getApplication().getPersonSet()!=null){
			if(MyApplication.getApplication().getPersonSet().
					getHomeGuide().equals("true")){
				tutorGuide0.setVisibility(View.GONE);
			}else{
				tutorGuide0.setVisibility(View.VISIBLE);
			}
		}
	}
	private void initEvent(){
		// In Android, setting even a null click listener makes the view clickable, so taps on the
		// tutorial overlay are consumed instead of reaching the views beneath it.
		RelativeLayout1.setOnClickListener(null);
		imageView3.setOnClickListener(null);
		button1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Steps 1 to 3 swap the tutorial image; step 3 also relabels the button, and step
				// 4 hides the overlay.
				if(i==1){
					imageView3.setImageResource(R.drawable.tutor_home_1);
					i++;
				}else if(i==2){
					imageView3.setImageResource(R.drawable.tutor_home_3);
					i++;
				}else if(i==3){
					button1.setText("关闭");
					imageView3.setImageResource(R.drawable.tutor_home_4);
					i++;
				}else if(i==4){
					tutorGuide0.setVisibility(View.GONE);
					// Persisting homeGuide as "true" makes initView hide the guide the next time
					// the view is created.
					if(MyApplication.getApplication().getPersonSet()!=null){
						MyApplication.getApplication().getPersonSet().
						setHomeGuide("true");
						PersonSetDB.getInstance().
						savePersonSet(MyApplication.getApplication().getPersonSet());
					}
					// Matches the device brand exactly against "Xiaomi" before showing the extra
					// dialog.
					if(Util_Device.getDeviceBrand().equals("Xiaomi")){
						XiaoMiDialog miDialog=new XiaoMiDialog(mContext);
						miDialog.show();
					}
				}
			}
		});
	}
	
	/**
	 * 读取栏目数据
	 * @param columnsList
	 */
	private void readColumnsData(ArrayList<MainTopicEntity> columnsList){
		// The indicator row is cleared first so that it ends up with exactly one dot per column
		// page, the first one highlighted.
		hL0= (LinearLayout) mRootView.findViewById(R.id.hL0);
		hL0.removeAllViews();
		ArrayList<View> views=new ArrayList<View>();
		// The step i=i+7,i++ advances by 8, so each page starts 8 entries after the previous; with
		// 19 columns the pages start at 0, 8 and 16.
		for(int i=0;i<columnsList.size();i=i+7,i++){
			ArrayList<MainTopicEntity> list=new ArrayList<MainTopicEntity>();
			View view=mInflater.inflate(R.layout.home_clumn, null);
			boolean isFirst=false;
			if(i==0){
				isFirst=true;
			}
			hL0.addView(getIndicateView(isFirst));
			gridView=(GridView) view.findViewById(R.id.clumnGrid);
			// Copies up to 8 entries from i, stopping when j reaches the list size; for 19 columns
			// the last page holds entries 16, 17 and 18.
			for(int j=i;j<i+8;j++){
				if(j!=columnsList.size()){
					list.add(columnsList.get(j));
				}else{
					break;
				}
			}
			views.add(view);
			adapter=new HomeFrameAdapter(mContext, list);
			gridView.setAdapter(adapter);
		}
		viewPagerClumn.setAdapter(new MyViewPagerAdapter(views)); 
		// Passing an empty list makes TopOnPageChangeListener take its dot-indicator branch
		// instead of updating the slider title and counter.
		viewPagerClumn.setOnPageChangeListener(new TopOnPageChangeListener(new ArrayList<MainNewsEntity>()));
	}
   
	
	public void getHomeNews() {
		new Thread(new Runnable() {
			
			public void run() {
				// Request parameters come from HostUrl; the callback receives the MainJsonData
				// payload.
				HashMap<String, Object> map=HostUrl.getInstance().getHomeParams();
				Type type = new TypeToken<BaseJsonData<MainJsonData>>() {
                }.getType();
				HttpClient.getInstance().getDataFromHttpClient(type, map, new DataResponseHandler(){
					public void onSuccess(Object obj) {
						try{
							super.onSuccess(obj);
							MainJsonData columnsObj =(MainJsonData) obj;
							if(columnsObj!=null){
								ArrayList<MainNewsEntity> hotlist=columnsObj.getHotList();
								// Hot and middle lists are saved only when non-empty, so an empty
								// response keeps the previous cache; the red list is saved
								// whenever it is non-null, even if empty.
								if(hotlist!=null && hotlist.size()>0){
									MainTopicDb.getInstance().saveMainNewsEntitys(hotlist);
								}
								ArrayList<MainNewsEntity> redlist=columnsObj.getRedList();
								if(redlist!=null){
									MainTopicDb.getInstance().saveMainWelComeEntitys(redlist);
								}
								ArrayList<MainNewsEntity> middlelist=columnsObj.getMiddleList();
								if(middlelist!=null && middlelist.size()>0){
									MainTopicDb.getInstance().saveMainMiddleEntitys(middlelist);
								}
								// A message is sent only for a non-null payload; otherwise, and on
								// failure, the refresh header is closed only by the delayed
								// refresh runnable.
								Message msg = new Message();
								msg.what =SUCCESS_NETWORK_TOPNEWS;
								msg.obj = columnsObj;
								handler.sendMessage(msg);
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					};
					
					// Failure sends no message, so the screen keeps showing cached content.
					public void onFailure(Throwable error) {
						super.onFailure(error);
					};
					
				});
			}
		}).start();
	}
	/**
	 * Fetches weather on its own thread, stores it in WeatherDb and signals the handler without
	 * passing the entity along.
	 */
	public void getWeather() {
		new Thread(new Runnable() {
			
			public void run() {
				HashMap<String, Object> map=HostUrl.getInstance().getWeatherParams();
				Type type = new TypeToken<BaseJsonData<WeatherEntity>>() {
				}.getType();
				HttpClient.getInstance().getDataFromHttpClient(type, map, new DataResponseHandler(){
					public void onSuccess(Object obj) {
						try{
							super.onSuccess(obj);
							
							WeatherEntity weather=(WeatherEntity) obj;
							WeatherDb.getInstance().saveWeatherDb(weather);
							// The handler re-reads WeatherDb in initWeatherView rather than using
							// the object received here.
							handler.sendEmptyMessage(SUCCESS_NETWORK_WEATHER);
						}catch(Exception e){
							e.printStackTrace();
						}
					};
					
					public void onFailure(Throwable error) {
						super.onFailure(error);
					};
					
				});
			}
		}).start();
	}
	/**
	 * Fetches the column list after a two second pause, stores it, and sends the "home" columns
	 * back through the handler.
	 */
	public void getColumns() {
		new Thread(new Runnable() {
			
			public void run() {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				HashMap<String, Object> map=HostUrl.getInstance().getColumnParams();
				Type type = new TypeToken<BaseJsonData<MainColumnsData>>() {
				}.getType();
				HttpClient.getInstance().getDataFromHttpClient(type, map, new DataResponseHandler(){
					public void onSuccess(Object obj) {
						try{
							super.onSuccess(obj);
							MainColumnsData columnsObj =(MainColumnsData) obj;
							if(columnsObj!=null){
								ArrayList<MainTopicEntity> listData=columnsObj.getList();
								// An empty or missing list is not saved, but the "home" columns
								// are still re-read from the database and sent, so the cached
								// columns are redrawn.
								if(listData!=null && listData.size()>0){
									MainTopicDb.getInstance().saveMainTopicEntitys(listData);
								}
								ArrayList<MainTopicEntity> homeListData=(ArrayList<MainTopicEntity>) MainTopicDb.getInstance().getColumns("home");
								Message msg=new Message();
								msg.what=SUCCESS_NETWORK;
								msg.obj=homeListData;
								handler.sendMessage(msg);
								
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					};
					
					public void onFailure(Throwable error) {
						super.onFailure(error);
					};

									
				});
			}
		}).start();
	}
	
	public SlidingMenu.OnLeftShowORHiddenListener getmOnLeftShowORHiddenListener(){
		return mOnLeftShowORHiddenListener;
		
	}
	
	/**
	 * 读取首页数据缓存
	 */
	private void readCacheData(){
		initWaitDialog("");
		// The dialog is dismissed when the handler processes SUCCESS_CACHE or FAILURE_DATA.
		// Posting the message instead of calling initTopView directly defers the view building
		// until after onCreateView returns.
		waitingDialog.show();
		try{
			MainJsonData data  = new MainJsonData();
			// Only the hot and middle lists are read from the cache; the red list is left unset.
			data.setHotList((ArrayList<MainNewsEntity>) MainTopicDb.getInstance().getMainNews(false));
			data.setMiddleList((ArrayList<MainNewsEntity>) MainTopicDb.getInstance().getMainMiddleEntitys(3));
			Message msg=new Message();
			msg.what=SUCCESS_CACHE;
			msg.obj=data;
			handler.sendMessage(msg);
		}catch(Exception e){
			e.printStackTrace();
			handler.sendEmptyMessage(FAILURE_DATA);
		}
	}
	/**
	 * 初始化天气视图
	 */
	private void initWeatherView(){
		// Fills the weather block from the first stored WeatherEntity: temp2 goes to the low field
		// and temp1 to the high field.
		TextView city=(TextView) mRootView.findViewById(R.id.weatherLocation);
		TextView min=(TextView) mRootView.findViewById(R.id.weatherLowDegree);
		TextView max=(TextView) mRootView.findViewById(R.id.weatherUpperDegree);
		TextView weatherStatic=(TextView) mRootView.findViewById(R.id.weatherStatic);
		ImageView weatherImage=(ImageView) mRootView.findViewById(R.id.weatherIcon);
		weatherImage.setScaleType(ImageView.ScaleType.CENTER_CROP);


		// k holds the highest priority found so far, from 0 for none to 5 for snow; for "雷雨", 雷
		// sets it to 3 and 雨 raises it to 4, so the rainy icon is shown.
		int k=0;
		ArrayList<WeatherEntity> list=(ArrayList<WeatherEntity>) WeatherDb.getInstance().getWeatherDatas();
		// With no stored weather, k stays 0 and the cloudy icon is set, while the texts and
		// visibilities keep their earlier state.
		if(list!=null&&list.size()!=0){
			weatherStatic.setVisibility(View.VISIBLE);
			min.setVisibility(View.VISIBLE);
			max.setVisibility(View.VISIBLE);
			weatherImage.setVisibility(View.VISIBLE);
			WeatherEntity weather=list.get(0);
			String cityName=weather.getCity();
			city.setText(cityName);
			min.setText(weather.getTemp2());
			max.setText(weather.getTemp1());

			// 按天气描述中优先级最高的字选择图标：雪 > 雨 > 雷 > 晴
			String weath=weather.getWeather();
			int len=weath.length();
			for(int i=0;i<len;i++){
				int n=0;
				if(weath.substring(i,(i+1)).equals("雪")){
					k=5;
				}
				else if(weath.substring(i,(i+1)).equals("雨")){
					n=4;
					if(n>k){
						k=n;
					}
				}
				else if(weath.substring(i,(i+1)).equals("雷")){
					n=3;
					if(n>k){
						k=n;
					}
				}
				else if(weath.substring(i,(i+1)).equals("晴")){
					n=2;
					if(n>k){
						k=n;
					}
				}
			}
		}
		// Any description without one of the four characters leaves k at 0 and falls through to
		// the cloudy icon.
		if(k==5){
			weatherImage.setImageResource(R.drawable.weather_icon_snow);
		}
		else if(k==4){
			weatherImage.setImageResource(R.drawable.weather_icon_rainy);
		}
		else if(k==3){
			weatherImage.setImageResource(R.drawable.weather_icon_thunder);
		}
		else if(k==2){
			weatherImage.setImageResource(R.drawable.weather_icon_sunny);
		}
		else{
			weatherImage.setImageResource(R.drawable.weather_icon_cloudy);
		}
	}
	/**
	 * Rebuilds the slider and middle list from the given data, then refreshes weather and columns
	 * and starts a new column request.
	 */
	private void initTopView(MainJsonData data){
		if(data.getHotList()!=null && data.getHotList().size()>0){
			int width=Util_Display.calculateImgSize((HomeActivity) mContext, 0);
			// The slider keeps a 0.56 height-to-width ratio; a width of 720 gives (int) 403.2,
			// i.e. 403.
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width, (int)(0.56*width));
			mRootView.findViewById(R.id.gal).setLayoutParams(layoutParams);
			ViewPager topViewPager=(ViewPager) mRootView.findViewById(R.id.homeImageSlider);
			// Old slides are removed before the new adapter is set, since the same ViewPager is
			// reused on every refresh.
			topViewPager.removeAllViews();
			ArrayList<View> views=new ArrayList<View>();
			txtCurrent.setText("01");
			int topSize = data.getHotList().size();
            // Zero-pads the count to two digits, so 5 hot items show "05" next to the current
            // "01".
            String strTemp = String.format("%02d",topSize);
            txtTotal.setText(strTemp);
			for(int i=0;i<topSize;i++){
				final MainNewsEntity item=data.getHotList().get(i);
				if(i==0){
					textHead.setText(item.getTitle());
				}

				ImageView iv=new ImageView(mContext);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				//对视频单独处理，不进入详情页
				if (item.getContentType().equalsIgnoreCase("av")) {
					// The video opens as a one-entry list at index 0, using the item's title and
					// web URL.
					iv.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							VideoInfoData vData = new VideoInfoData();
							vData.setTitle(item.getTitle());
							vData.setUrl(item.getWebUrl());
							ArrayList<VideoInfoData> videoInfos = new ArrayList<VideoInfoData>();
							videoInfos.add(vData);

							Intent intent=new Intent(mContext,VideoViewPlayingActivity.class);
							intent.putExtra("videos", videoInfos);
							intent.putExtra("index", 0);

							startActivity(intent);
						}
					});
				} else
				{
					iv.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							Intent it=new Intent(mContext,WebNewsDetailActivity.class);
							List<MainTopicEntity> parentTopicList= MainTopicDb.getInstance().
									getMainMenuNameByTopicID(item.getColumnId());
							it.putExtra("NEWS", item.getNewsEntity());
							// The item's own title is passed only when its columnId maps to at
							// least one menu topic; otherwise the fixed title "新闻" is used.
							if(parentTopicList.size()>0){
								it.putExtra("title", item.getTitle());
							}else{
								it.putExtra("title", "新闻");
							}
							startActivity(it);
						}
					});
				}
				views.add(iv);
				// Each slide image loads asynchronously into its ImageView after the view has been
				// added to the list.
				ImageLoader.getInstance(mContext).loadImageView(item.getOrgImageUrl(), iv, true);
			}
			topViewPager.setAdapter(new MyViewPagerAdapter(views)); 
			// The page listener updates the title and counter from the same hot list that built
			// the slides.
			topViewPager.setOnPageChangeListener(new TopOnPageChangeListener(data.getHotList()));
		}else{
			// Without hot news, a single placeholder image is shown and no page listener is set,
			// so the title and counter keep their previous text.
			ViewPager topViewPager=(ViewPager) mRootView.findViewById(R.id.homeImageSlider);
			ImageView iv=new ImageView(mContext);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			iv.setBackgroundResource(R.drawable.home_image01);
			ArrayList<View> views=new ArrayList<View>();
			views.add(iv);
			topViewPager.setAdapter(new MyViewPagerAdapter(views)); 
		}
		if(data.getMiddleList()!=null && data.getMiddleList().size()>0){
			ArrayList<NewsEntity> middleList=new ArrayList<NewsEntity>();
			Gson gson=new Gson();
			for(int i=0;i<data.getMiddleList().size();i++){
				Type type= new TypeToken<NewsEntity>() {
	            }.getType();
				// Converts each MainNewsEntity into a NewsEntity through a JSON round trip,
				// copying only fields with matching JSON names.
				NewsEntity newsEntity=gson.fromJson(gson.toJson(data.getMiddleList().get(i)), type);
				middleList.add(newsEntity);
			}
		    listNewsLine=(LinearLayout) mRootView.findViewById(R.id.listNewsLine);
			// The row container is cleared so that repeated calls replace the rows instead of
			// appending to them.
			listNewsLine.removeAllViews();

			for(int i=0;i<middleList.size();i++){
				
				View view = mInflater.inflate(R.layout.infonode_newstype_item, null);
				LinearLayout itemGeneralNews=(LinearLayout) view.findViewById(R.id.hL);
				ImageView iv_image = (ImageView) view.findViewById(R.id.imagePreview);
				TextView tv_title = (TextView) view.findViewById(R.id.newsTitle);
				TextView tv_summary = (TextView) view.findViewById(R.id.newsDescription);
				TextView txt_tag = (TextView)view.findViewById(R.id.txt_tag);
				TextView txt_date = (TextView) view.findViewById(R.id.newsCommentCounts);
				TextView divine=(TextView)view.findViewById(R.id.divine);
				divine.setVisibility(View.VISIBLE);

				RelativeLayout itemImageNews =(RelativeLayout) view.findViewById(R.id.itemImageNews);
				ImageView ImageView01=(ImageView) view.findViewById(R.id.ImageView01);
				ImageView ImageView02=(ImageView) view.findViewById(R.id.ImageView02);
				ImageView ImageView03=(ImageView) view.findViewById(R.id.ImageView03);
				TextView txt_title2=(TextView) view.findViewById(R.id.textNewsTitleOnPic);
				TextView txt_date2=(TextView) view.findViewById(R.id.TextView01);
				TextView TextView02=(TextView) view.findViewById(R.id.TextView02);
				final NewsEntity news=middleList.get(i);
				// Items with a null listViewApperance get no row at all; other unknown values
				// still get a row with the layout's default visibility.
				if(news.getListViewApperance()!=null){
				if(news.getListViewApperance().equals("GeneralNews")||news.getListViewApperance().equals("")){
					itemGeneralNews.setVisibility(View.VISIBLE);
					itemImageNews.setVisibility(View.GONE);
					tv_title.setText(news.getTitle());
					txt_date.setText(DateTimeUtil.getMonthDay(news.getCreateDate()));
					String des="";
					// Summaries longer than 32 characters are cut to 31 plus "..."; a 40-character
					// summary becomes 31 characters and the ellipsis, while one of exactly 32 is
					// kept whole.
					if(news.getSummary().length()>32){
						des=news.getSummary().substring(0, 31)+"...";
					}else{
						des=news.getSummary();
					}
					tv_summary.setText(des);
					if(news.getFeature()!=null&&!news.getFeature().equals("")){
						txt_tag.setVisibility(TextView.VISIBLE);
						txt_tag.setText(news.getFeature());
					}else{
						// INVISIBLE rather than GONE keeps the tag's space so rows stay aligned.
						txt_tag.setVisibility(TextView.INVISIBLE);
					}
					ImageLoader.getInstance(mContext).loadImageView(news.getImageUrl(), iv_image, false);
				}else if(news.getListViewApperance().equals("ImageNews")){
					itemImageNews.setVisibility(View.VISIBLE);
					itemGeneralNews.setVisibility(View.GONE);
					txt_title2.setText(news.getTitle());
					txt_date2.setText(DateTimeUtil.getMonthDay(news.getCreateDate()));
					String des2="";
					if(news.getSummary().length()>32){
						des2=news.getSummary().substring(0, 31)+"...";
					}else{
						des2= news.getSummary();
					}
					TextView02.setText(des2);
					// Shows up to three thumbnails: two files hide the third slot, one file hides
					// the second and third, and a missing or empty file list loads none.
					if(news.getFiles()!=null){
						if(news.getFiles().size()==2){
							ImageLoader.getInstance(mContext).loadImageView(news.getFiles().get(0).getFileURL(), ImageView01, false);
							ImageLoader.getInstance(mContext).loadImageView(news.getFiles().get(1).getFileURL(), ImageView02, false);
							ImageView03.setVisibility(View.INVISIBLE);
						}else if(news.getFiles().size()>=3){
							ImageLoader.getInstance(mContext).loadImageView(news.getFiles().get(0).getFileURL(), ImageView01, false);
							ImageLoader.getInstance(mContext).loadImageView(news.getFiles().get(1).getFileURL(), ImageView02, false);
							ImageLoader.getInstance(mContext).loadImageView(news.getFiles().get(2).getFileURL(), ImageView03, false);
						}else if(news.getFiles().size()==1){
							ImageLoader.getInstance(mContext).loadImageView(news.getFiles().get(0).getFileURL(), ImageView01, false);
							ImageView02.setVisibility(View.INVISIBLE);
							ImageView03.setVisibility(View.INVISIBLE);
						}
					}
				}
					view.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {

							// The click routes by contentType, not by the listViewApperance used
							// for the layout, so a row's look and its destination can differ.
							if(news.getContentType().equals("GeneralNews")||news.getContentType().equals("")){

							Intent intent0 = new Intent(mContext,
                                    WebNewsDetailActivity.class);

							intent0.putExtra("NEWS", news);
                            intent0.putExtra("isPublic", false);
                            intent0.putExtra("url", news.getWebUrl());

                            intent0.putExtra("title", news.getTitle());
                            startActivity(intent0);
						}else if(news.getContentType().equals("ImageNews")){

							PLAPhotoListEntity photoList =new PLAPhotoListEntity();
							Gson gson=new Gson();
							Type typePhoto = new TypeToken<PLAPhotoListEntity>() {
							}.getType();
							photoList=gson.fromJson(gson.toJson(news), typePhoto);
							Intent intent = new Intent(mContext,ImageBrowsActivity.class);
							intent.putExtra("photoList",photoList);
							intent.putExtra("index", 0);
							intent.putExtra("type", 0);
							startActivity(intent);

						}
						}
					});
					listNewsLine.addView(view);
				}
			}
		}
		// Refreshing weather and columns here means every cache or network update of the top view
		// also redraws them, and getColumns then starts another column request.
		initWeatherView();

		ArrayList<MainTopicEntity> columnsList=(ArrayList<MainTopicEntity>) MainTopicDb.getInstance().getColumns("home");
		readColumnsData(columnsList);

		getColumns();
	}
	/**
	 * Builds one 25 by 25 pixel indicator dot with a 10 pixel right margin; the sizes are raw
	 * pixels, not density-scaled.
	 */
	private View getIndicateView(boolean isFirst){
		View v = new View(mContext); 
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(25,25);
		params.setMargins(0, 0, 10, 0);
		v.setLayoutParams(params);
		setIndicateBackGround(v, isFirst);
		return v;
	}
	private void setIndicateBackGround(View view,boolean isSelect){
		if(isSelect){
			view.setBackgroundResource(R.drawable.home_page_current);
		}else{
			view.setBackgroundResource(R.drawable.home_page_others);
		}
	}
	/**
	 * Wires the left-menu button and the weather block, both found in mRootView, so it must run
	 * after the view is inflated.
	 */
	private void InitViewPager() {
		ImageButton bt = (ImageButton) mRootView.findViewById(R.id.btnLeftMenu);
		// The cast requires the hosting activity to be a HomeActivity.
		bt.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				((HomeActivity) getActivity()).showLeft();
			}
		});
		
		weather = (LinearLayout) mRootView.findViewById(R.id.weather);
		weather.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				// Opens the topic registered under the other name "M-12"; when none is stored, the
				// tap does nothing.
				List<MainTopicEntity> list=MainTopicDb.getInstance().getMainTopicByOtherName("M-12");
				if(list.size()>0){
				MainTopicEntity topic=list.get(0);
				Intent it=new Intent(mContext,WebDetailActivity.class);
				it.putExtra("url", topic.getWebUrl());
				it.putExtra("title", topic.getTitle());
				it.putExtra("hidden", true);
				startActivity(it);
				}
			}
		});
		
	}
	
	/**
	 * 顶部图片viewPager
	 *
	 */
	private class TopOnPageChangeListener implements ViewPager.OnPageChangeListener{
		/**
		 * List of hot news backing the slider; an empty or single-item list switches the listener
		 * to indicator-dot mode.
		 */
		private ArrayList<MainNewsEntity> mainNewList;
		
		public TopOnPageChangeListener(ArrayList<MainNewsEntity> mainNews){
			this.mainNewList=mainNews;
		}
		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int arg0) {
			// With more than one item, the selected page sets the slider title and a one-based,
			// zero-padded counter; page index 2 shows "03".
			if(mainNewList.size()>1){
				MainNewsEntity item=mainNewList.get(arg0);
				 textHead.setText(item.getTitle());
				 String strTemp = String.format("%02d",arg0+1); 
				 txtCurrent.setText(strTemp);
			}else{
				// Highlights only the dot whose index equals the selected page and resets all the
				// others.
				int size=hL0.getChildCount();
				for(int i=0;i<size;i++){
					View tv=hL0.getChildAt(i);
					if(i==arg0){
						setIndicateBackGround(tv, true);
					}else{
						setIndicateBackGround(tv, false);
					}
				}
			}
		  
		}
		
	}
	/**
	 * Serves a fixed list of prebuilt views; each view itself serves as the page key.
	 */
	public class MyViewPagerAdapter extends PagerAdapter{  
		 
	     private List<View> mListViews;  
	     
	    public MyViewPagerAdapter(List<View> mListViews) {  
	        this.mListViews = mListViews;  
	    }   
	  
	     
	    public  void destroyItem(ViewGroup container, int position, Object object) {     
	       // Removes the view at that position from the container; the view stays in the list so
	       // it can be added again later.
	       container.removeView(mListViews.get(position));
	    }     
	  
	  
	    
	    public Object instantiateItem(ViewGroup container, int position) {            
	         // Adds the page at child index 0 and returns the view itself, which isViewFromObject
	         // checks by identity.
	         container.addView(mListViews.get(position), 0);
	         return mListViews.get(position);  
	    }  
	    
	    @Override  
	    public int getCount() {            
	         return  mListViews.size();           
	    }  
	    
	    @Override  
	    public boolean isViewFromObject(View arg0, Object arg1) {               
	         return arg0==arg1;  
	    }  
	  } 
}
