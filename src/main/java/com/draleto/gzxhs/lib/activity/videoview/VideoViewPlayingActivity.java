package com.draleto.gzxhs.lib.activity.videoview;

import android.app.Activity;

public class VideoViewPlayingActivity extends Activity {
}
