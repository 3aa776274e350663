package com.draleto.gzxhs.lib.activity.tv;

import android.app.Activity;

public class ImgActivity extends Activity {
}
