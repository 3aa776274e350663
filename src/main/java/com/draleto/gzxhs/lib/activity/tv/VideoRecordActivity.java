package com.draleto.gzxhs.lib.activity.tv;

import android.app.Activity;

public class VideoRecordActivity extends Activity {
}
