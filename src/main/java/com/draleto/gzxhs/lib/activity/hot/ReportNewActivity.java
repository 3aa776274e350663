package com.draleto.gzxhs.lib.activity.hot;

import android.app.Activity;

public class ReportNewActivity extends Activity {
}
