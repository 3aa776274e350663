package com.draleto.gzxhs.lib.activity;

import android.app.Activity;

public class SystemSetActivity extends Activity {
}
