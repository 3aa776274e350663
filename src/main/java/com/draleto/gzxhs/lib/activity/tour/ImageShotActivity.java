package com.draleto.gzxhs.lib.activity.tour;

import android.app.Activity;

public class ImageShotActivity extends Activity {
}
