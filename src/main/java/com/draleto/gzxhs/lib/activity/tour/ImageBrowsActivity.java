package com.draleto.gzxhs.lib.activity.tour;

import android.app.Activity;

public class ImageBrowsActivity extends Activity {
}
