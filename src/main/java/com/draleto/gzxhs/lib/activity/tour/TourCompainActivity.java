/*
 * Returns the "signUp" call, followed by pairs of a field's key and its shown label.
 */
package com.draleto.gzxhs.lib.activity.tour;

import com.draleto.gzxhs.lib.activity.PostFormActivity;

public class TourCompainActivity extends PostFormActivity {
	@Override
	protected String[] form() {
		return new String[] { "signUp", "name", "姓名", "phone", "电话" };
	}
}
