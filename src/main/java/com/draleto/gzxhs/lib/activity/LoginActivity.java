/*
 * Signs a user in. The name is trimmed, the password is sent as typed, and both must be non-empty
 * before getLoginParams is sent through HttpClient. On success, loggedIn records the user on
 * MyApplication, stores it in UserDB only when "remember" is checked, and closes with RESULT_OK.
 * On failure the error message is shown as a toast and the screen stays open.
 */
package com.draleto.gzxhs.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.draleto.gzxhs.bj.*;
import com.draleto.gzxhs.lib.*;
import com.draleto.gzxhs.lib.db.UserDB;
import com.draleto.gzxhs.lib.entity.*;
import com.draleto.gzxhs.lib.http.*;
import com.google.gson.reflect.TypeToken;

public class LoginActivity extends Activity {
	private EditText userName, password;
	private CheckBox remember;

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

	private void login(String name, String pwd) {
		if (name.length() == 0 || pwd.length() == 0) {
			Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
			return;
		}
		HttpClient.getInstance().getDataInBackground(Constant.baseUrl, new TypeToken<BaseJsonData<UserEntity>>() {
		}.getType(), HostUrl.getInstance().getLoginParams(name, pwd), new DataResponseHandler() {
			public void onSuccess(Object obj) {
				loggedIn((UserEntity) obj);
			}

			public void onFailure(Throwable error) {
				Toast.makeText(LoginActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void loggedIn(UserEntity user) {
		MyApplication app = MyApplication.getApplication();
		// The checkbox state is copied onto the user as well as onto the application, so a saved
		// user carries it.
		user.setRenmeberState(remember.isChecked());
		app.loginUser = user;
		app.loggedIn = true;
		app.remember = remember.isChecked();
		if (app.remember) {
			UserDB.getInstance().saveUser(user);
		}
		setResult(RESULT_OK);
		finish();
	}
}
