package com.draleto.gzxhs.lib.activity.tour;

import android.app.Activity;

public class TourCompainActivity extends Activity {
}
