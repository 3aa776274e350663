/* Stand-in for the QR scanner, which needs a camera device: it says that no scanner is here. */
package com.zijunlin.Zxing.Demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("此设备没有可用的二维码扫描");
		setContentView(text);
	}
}
