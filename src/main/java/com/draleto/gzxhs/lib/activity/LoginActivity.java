package com.draleto.gzxhs.lib.activity;

import android.app.Activity;

public class LoginActivity extends Activity {
}
