/*
 * Holds app-wide state: the logged-in user, the flags set at sign-in, and the server config
 * fetched at start-up. onCreate publishes the instance and lets system properties override the two
 * base URLs. It then loads the stored user, fetches the config on its own thread and waits up to
 * five seconds. If the fetch is slower or fails, configInfo stays null at least until the thread's
 * callback runs.
 */
package com.draleto.gzxhs.lib;

import android.app.Application;
import android.content.pm.PackageManager.NameNotFoundException;
import android.provider.Settings;

import com.draleto.gzxhs.bj.Constant;
import com.draleto.gzxhs.lib.db.UserDB;
import com.draleto.gzxhs.lib.entity.*;
import com.draleto.gzxhs.lib.http.*;
import com.google.gson.reflect.TypeToken;

public class MyApplication extends Application {
	private static MyApplication application;
	public PersonSet personSet;
	public UserEntity loginUser;
	public boolean loggedIn;
	public boolean remember;
	private ConfigInfoEntity configInfo;

	public static MyApplication getApplication() {
		return application;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Constant reads the instance when it is first loaded.
		application = this;
		Constant.baseUrl = System.getProperty("baseUrl", Constant.baseUrl);
		Constant.publicBaseUrl = System.getProperty("publicBaseUrl", Constant.publicBaseUrl);
		loginUser = UserDB.getInstance().getUser();
		Thread config = new Thread(new Runnable() {
			public void run() {
				HttpClient.getInstance().getDataFromHttpClient(new TypeToken<BaseJsonData<ConfigInfoEntity>>() {
				}.getType(), HostUrl.getInstance().getConfigParams(), new DataResponseHandler() {
					public void onSuccess(Object obj) {
						configInfo = (ConfigInfoEntity) obj;
					}
				});
			}
		});
		config.start();
		// HomeActivity reads the config as it opens.
		try {
			// The bounded join caps the start-up delay. An interrupt is swallowed and onCreate
			// carries on.
			config.join(5000);
		} catch (InterruptedException e) {
		}
	}

	public String getClientName() {
		return Constant.ClientName;
	}

	public PersonSet getPersonSet() {
		return personSet;
	}

	public int getScreenMode() {
		return Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
	}

	public ConfigInfoEntity getConfigInfo() {
		return configInfo;
	}

	public boolean isNeedUpgress() {
		// Compares by plain string equality, so any differing version name, older or newer, counts
		// as needing an upgrade. With no config yet it answers false.
		return configInfo != null && !configInfo.getServerApkVersion().equals(getVersionName());
	}

	public String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			return "";
		}
	}
}
