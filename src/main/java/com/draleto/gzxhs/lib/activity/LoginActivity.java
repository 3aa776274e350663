package com.draleto.gzxhs.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.draleto.gzxhs.bj.R;
import com.draleto.gzxhs.lib.HostUrl;
import com.draleto.gzxhs.lib.MyApplication;
import com.draleto.gzxhs.lib.db.UserDB;
import com.draleto.gzxhs.lib.entity.BaseJsonData;
import com.draleto.gzxhs.lib.entity.UserEntity;
import com.draleto.gzxhs.lib.http.DataResponseHandler;
import com.draleto.gzxhs.lib.http.HttpClient;
import com.google.gson.reflect.TypeToken;

/** Logs the user in; a remembered user is kept for the next start. Ends with RESULT_OK. */
public class LoginActivity extends Activity {
	private EditText userName, password;
	private CheckBox remember;
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		userName = (EditText) findViewById(R.id.userName);
		password = (EditText) findViewById(R.id.password);
		remember = (CheckBox) findViewById(R.id.remember);
		findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				login(userName.getText().toString().trim(), password.getText().toString());
			}
		});
	}

	private void login(final String name, final String pwd) {
		if (name.length() == 0 || pwd.length() == 0) {
			Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				HttpClient.getIntence().getDataFromHttpClient(new TypeToken<BaseJsonData<UserEntity>>() {
				}.getType(), HostUrl.getIntence().getLoginParams(name, pwd), new DataResponseHandler() {
					public void onSuccess(final Object obj) {
						handler.post(new Runnable() {
							public void run() {
								loggedIn((UserEntity) obj);
							}
						});
					}

					public void onFailure(final Throwable error) {
						handler.post(new Runnable() {
							public void run() {
								Toast.makeText(LoginActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
							}
						});
					}
				});
			}
		}).start();
	}

	private void loggedIn(UserEntity user) {
		MyApplication app = MyApplication.getApplication_2();
		user.setRenmeberState(remember.isChecked());
		app.loginUser = user;
		app.b = true;
		app.remeber = remember.isChecked();
		if (app.remeber) {
			UserDB.getIntence_2().saveUser(user);
		}
		setResult(RESULT_OK);
		finish();
	}
}
