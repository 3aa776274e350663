package com.draleto.gzxhs.lib.activity;

import android.app.Activity;

public class NewsCommentContentActivity extends Activity {
}
