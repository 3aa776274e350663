/*
 * Drives a side menu that shows either the logged-in user's name with a logout button or a login
 * prompt, and opens the collection, application, reading-settings, system-settings and code-scan
 * screens. The display depends on shared login state in MyApplication (loginUser, loggedIn,
 * remember), which initView reads on creation and on every resume, and which the logout button and
 * the login result change. Cache cleaning shows a waiting dialog, deletes the cache directory on a
 * worker thread, and hands the outcome to myHandler, which dismisses the dialog and shows a toast
 * on success.
 */
package com.draleto.gzxhs.bj.frament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draleto.gzxhs.bj.R;
import com.draleto.gzxhs.bj.activity.CommonActivity;
import com.draleto.gzxhs.lib.MyApplication;
import com.draleto.gzxhs.lib.activity.LoginActivity;
import com.draleto.gzxhs.lib.activity.SystemSetActivity;
import com.draleto.gzxhs.lib.db.MainTopicDb;
import com.draleto.gzxhs.lib.db.UserDB;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;
import com.draleto.gzxhs.lib.frament.BaseFragment;
import com.draleto.gzxhs.lib.uitl.Util_File;
import com.draleto.gzxhs.view.UserSetDialog;
import com.zijunlin.Zxing.Demo.CaptureActivity;

import java.util.List;

import org.xinhua.analytics.analytics.AnalyticsAgent;
import org.xinhua.analytics.analytics.BeHaviorInfo;

@SuppressWarnings("deprecation")
public class NewLeftMenuFragment extends BaseFragment {
	/**
	 * Clickable menu rows; each gets its listener in initEvent.
	 */
	private LinearLayout collectionLine, cacheCleaning, applicationLine,
			readSetLine, systemSetLine, codeScanLine;
	/**
	 * textView1 holds the user name or the login prompt; textView2 is visible only while logged
	 * out, and button1 (logout) only while logged in.
	 */
	private TextView textView1, textView2;
	private Button button1;
	/**
	 * successCode is the message code for a successful cache delete; loginCode is the request code
	 * matched in onActivityResult.
	 */
	private static final int successCode = 1001;
	private static final int loginCode = 1002;
	BeHaviorInfo beHaviorInfo;

	private ImageView drawLogo;
	/**
	 * Created without an explicit Looper, so it binds to the thread that constructs the fragment,
	 * and the cleanup thread's message is handled there.
	 */
	private Handler myHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {

			// Any message dismisses the dialog, so a failed delete, sent with code 0, closes it
			// without a toast.
			if (waitingDialog != null)
				waitingDialog.dismiss();
			super.dispatchMessage(msg);

			Util_File.getAllCacheDir(mContext).getPath();
			switch (msg.what) {

			case successCode:
				Util_File.getImageCacheDir(mContext);
				Util_File.getWebCacheDir(mContext);
				showToast("清理成功！");
				break;
			}
		}
	};

	/**
	 * Attached to drawLogo only while logged out; a successful login comes back through
	 * onActivityResult with loginCode.
	 */
	public OnClickListener loginListener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(mContext, LoginActivity.class);
			startActivityForResult(intent, loginCode);
		}
	};

	/**
	 * Rebuilds the header so changes to the shared login state made while the fragment was hidden
	 * show on return.
	 */
	@Override
	public void onResume() {
		super.onResume();
		initView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.home_draw_frame_manufatured,
				container, false);
		drawLogo = (ImageView) rootView.findViewById(R.id.drawLogo);
		textView1 = (TextView) rootView.findViewById(R.id.textView1);
		textView2 = (TextView) rootView.findViewById(R.id.textView2);
		button1 = (Button) rootView.findViewById(R.id.button1);

		collectionLine = (LinearLayout) rootView
				.findViewById(R.id.collectionLine);
		cacheCleaning = (LinearLayout) rootView.findViewById(R.id.cacheCleaning);
		applicationLine = (LinearLayout) rootView
				.findViewById(R.id.applicationLine);
		readSetLine = (LinearLayout) rootView.findViewById(R.id.readSetLine);
		systemSetLine = (LinearLayout) rootView.findViewById(R.id.systemSetLine);
		codeScanLine = (LinearLayout) rootView.findViewById(R.id.codeScanLine);

		initEvent();
		initView();
		return rootView;
	}

	/**
	 * When loginUser is null the header is left as it is; the login prompt shows only when a user
	 * exists but is neither remembered nor loggedIn.
	 */
	private void initView() {
		if (MyApplication.getApplication().loginUser != null) {
			// A null remember state is set to false without updating the views in this pass; the
			// next call takes the false branch.
			if (MyApplication.getApplication().loginUser.getRenmeberState() == null) {
				MyApplication.getApplication().loginUser
						.setRenmeberState(false);
			} else if (MyApplication.getApplication().loginUser
					.getRenmeberState()) {
				textView1.setText(MyApplication.getApplication().loginUser
						.getUserName());
				textView2.setVisibility(View.INVISIBLE);
				button1.setVisibility(View.VISIBLE);
				drawLogo.setOnClickListener(null);
			} else {
				if (MyApplication.getApplication().loggedIn) {
					textView1.setText(MyApplication.getApplication().loginUser
							.getUserName());
					textView2.setVisibility(View.INVISIBLE);
					button1.setVisibility(View.VISIBLE);
					drawLogo.setOnClickListener(null);
				} else {
					textView1.setText("点击登陆");
					textView2.setVisibility(View.VISIBLE);
					button1.setVisibility(View.INVISIBLE);
					drawLogo.setOnClickListener(loginListener);
				}
			}
		}
	}

	/**
	 * Only RESULT_OK for loginCode with a non-null loginUser switches the header to the logged-in
	 * layout; other results change nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case loginCode:
				if (MyApplication.getApplication().loginUser != null) {
					textView1.setText(MyApplication.getApplication().loginUser
							.getUserName());
					textView2.setVisibility(View.INVISIBLE);

					drawLogo.setOnClickListener(null);
					button1.setVisibility(View.VISIBLE);
				}
				break;
			}

		}
	}

	/**
	 * Must run after onCreateView has found the views, because every listener is set on those
	 * fields.
	 */
	private void initEvent() {

		drawLogo.setOnClickListener(loginListener);
		// Logout reads the user id for the analytics event before loginUser is cleared; clearing
		// it first would make getUserId throw a NullPointerException.
		button1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				beHaviorInfo = new BeHaviorInfo();
				beHaviorInfo.setOperateObjID(MyApplication.getApplication().loginUser
						.getUserId());
				beHaviorInfo.setOperateType("016");
				beHaviorInfo.setServiceParm("UserName");
				AnalyticsAgent.setEvent(mContext, beHaviorInfo);

				MyApplication.getApplication().remember = false;
				MyApplication.getApplication().loginUser
						.setRenmeberState(false);
				// Removes the stored user so it is not restored as remembered on a later start.
				UserDB.getInstance().deleteUser();
				MyApplication.getApplication().loginUser = null;
				textView1.setText("点击登陆");
				textView2.setVisibility(View.VISIBLE);
				drawLogo.setOnClickListener(loginListener);
				button1.setVisibility(View.INVISIBLE);
			}
		});

		collectionLine.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Collections need a user, so a logged-out tap shows a toast and opens nothing.
				if(MyApplication.getApplication().loginUser == null){
					showToast("请先登录后才能使用该功能");
					return;
				}
				// The collection topic is built from fixed values here rather than loaded from
				// MainTopicDb.
				MainTopicEntity entity = new MainTopicEntity();
				entity.setId("000");
				entity.setOperation("ac");
				entity.setTitle("我的收藏");
				entity.setColumnType("c001");
				entity.setOtherName("W99");
				Intent it = new Intent(mContext, CommonActivity.class);
				it.putExtra("topic", entity);
				mContext.startActivity(it);
			}
		});
		cacheCleaning.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						clearCache();
					}
				});
		applicationLine.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the first topic stored under "A2"; if none exists the tap does
						// nothing.
						List<MainTopicEntity> list = MainTopicDb.getInstance()
								.getMainTopicByOtherName("A2");
						if (list.size() > 0) {
							MainTopicEntity topic = list.get(0);
							Intent it = new Intent(mContext,
									CommonActivity.class);
							it.putExtra("topic", topic);
							mContext.startActivity(it);
						}
					}
				});

		readSetLine.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				UserSetDialog userSetDialog = new UserSetDialog(mContext);
				userSetDialog.show();
			}
		});
		systemSetLine.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, SystemSetActivity.class);
				startActivity(intent);
			}
		});
		codeScanLine.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, CaptureActivity.class);
				startActivity(intent);
			}
		});
	}

	public NewLeftMenuFragment() {
		super();
	}

	/**
	 * Must be called on the handler's thread, since it creates and shows the dialog there before
	 * starting the worker.
	 */
	private void clearCache() {
		initWaitDialog("正在清理...");
		waitingDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = new Message();
				String path;

				path = Util_File.getAllCacheDir(mContext).getPath();
				String fileSize = "";
				boolean isSuccess = Util_File.deleteFile(path);
				// Any result dismisses the dialog; only a success has the success code.
				if (isSuccess) {
					// The size is measured after the delete and is attached as msg.obj, which the
					// handler does not read.
					fileSize = Util_File.getAutoFileOrFilesSize(path);
					msg.what = successCode;
					msg.obj = fileSize;
				}
				// Sent in both cases, so the dialog is always dismissed; a failure leaves what at
				// 0.
				myHandler.sendMessage(msg);
			}
		}).start();

	}
}
