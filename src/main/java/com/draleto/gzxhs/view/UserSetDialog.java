package com.draleto.gzxhs.view;

import android.app.Dialog;
import android.content.Context;

/** Reading settings; its controls come with the left menu's work. */
public class UserSetDialog extends Dialog {
	public UserSetDialog(Context context) {
		super(context);
	}
}
