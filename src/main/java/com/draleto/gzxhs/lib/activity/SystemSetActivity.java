/*
 * Shows the installed version and a row that checks for an update. The check uses only the config
 * MyApplication fetched at start-up and makes no request of its own. Without that config it shows
 * the up-to-date toast. When an upgrade is needed, ClientUpdate receives the config's path,
 * version and remark, with the must-upgrade flag inverted as the last argument.
 */
package com.draleto.gzxhs.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.draleto.gzxhs.lib.MyApplication;
import com.draleto.gzxhs.lib.downland.ClientUpdate;
import com.draleto.gzxhs.lib.entity.ConfigInfoEntity;

public class SystemSetActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final MyApplication app = MyApplication.getApplication();
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView version = new TextView(this);
		version.setText("当前版本 " + app.getVersionName());
		TextView check = new TextView(this);
		check.setText("检查更新");
		check.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ConfigInfoEntity config = app.getConfigInfo();
				if (app.isNeedUpgress()) {
					new ClientUpdate(SystemSetActivity.this).beginUpdate(config.getUpgressPath(),
							config.getServerApkVersion(), config.getUpgressRemark(), !config.getIsMustUpgress());
				} else {
					Toast.makeText(SystemSetActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
				}
			}
		});
		for (TextView row : new TextView[] { version, check }) {
			row.setPadding(32, 32, 32, 32);
			row.setTextSize(16);
			layout.addView(row);
		}
		setContentView(layout);
	}
}
