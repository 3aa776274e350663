/*
 * Shows a fixed notice about allowing the app to start on its own, with one button.
 */
package com.draleto.gzxhs.view;

import android.app.AlertDialog;
import android.content.*;

public class XiaoMiDialog extends AlertDialog {
	public XiaoMiDialog(Context context) {
		super(context);
		setTitle("小米手机用户请注意");
		setMessage("请在 设置 > 应用 > 权限管理 中允许本应用自启动，以便及时收到新闻推送。");
		// A null listener leaves the button to just close the dialog.
		setButton(BUTTON_POSITIVE, "知道了", (DialogInterface.OnClickListener) null);
	}
}
