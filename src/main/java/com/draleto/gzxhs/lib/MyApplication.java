package com.draleto.gzxhs.lib;

import android.app.Application;
import android.content.pm.PackageManager.NameNotFoundException;
import android.provider.Settings;

import com.draleto.gzxhs.bj.Constant;
import com.draleto.gzxhs.lib.db.UserDB;
import com.draleto.gzxhs.lib.entity.BaseJsonData;
import com.draleto.gzxhs.lib.entity.ConfigInfoEntity;
import com.draleto.gzxhs.lib.entity.PersonSet;
import com.draleto.gzxhs.lib.entity.UserEntity;
import com.draleto.gzxhs.lib.http.DataResponseHandler;
import com.draleto.gzxhs.lib.http.HttpClient;
import com.google.gson.reflect.TypeToken;

public class MyApplication extends Application {
	private static MyApplication application;
	public PersonSet personSet;
	public UserEntity loginUser;
	/** The user logged in during this run. */
	public boolean b;
	public boolean remeber;
	private ConfigInfoEntity configInfo;

	public static MyApplication getApplication() {
		return application;
	}

	public static MyApplication getApplication_2() {
		return application;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Constant reads the instance when it is first loaded, so it is set before Constant is used.
		application = this;
		Constant.baseUrl = System.getProperty("baseUrl", Constant.baseUrl);
		Constant.publicBaseUrl = System.getProperty("publicBaseUrl", Constant.publicBaseUrl);
		loginUser = UserDB.getIntence_2().getUser();
		new Thread(new Runnable() {
			public void run() {
				HttpClient.getIntence().getDataFromHttpClient(new TypeToken<BaseJsonData<ConfigInfoEntity>>() {
				}.getType(), HostUrl.getIntence().getConfigParams(), new DataResponseHandler() {
					public void onSuccess(Object obj) {
						configInfo = (ConfigInfoEntity) obj;
					}
				});
			}
		}).start();
	}

	public String getClientName() {
		return Constant.ClientName;
	}

	public PersonSet getPersonSet() {
		return personSet;
	}

	/** The system screen brightness, 0-255. */
	public int getScreenMode() {
		return Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
	}

	/** Null until the server has answered. */
	public ConfigInfoEntity getConfigInfo() {
		return configInfo;
	}

	public boolean isNeedUpgress() {
		return configInfo != null && !configInfo.getServerApkVersion().equals(getVersionName());
	}

	/** The manifest's versionName. */
	public String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			return "";
		}
	}
}
