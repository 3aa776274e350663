/*
 * Base fragment that keeps the attaching Activity as mContext and offers helpers for a toast and a
 * progress dialog.
 */
package com.draleto.gzxhs.lib.frament;

import android.app.*;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

public class BaseFragment extends Fragment {
	protected Context mContext;
	protected ProgressDialog waitingDialog;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Set only here, so mContext is null before attachment and the helpers below must not run
		// earlier.
		mContext = activity;
	}

	/**
	 * Only creates the dialog and sets its text; callers show and dismiss it.
	 */
	protected void initWaitDialog(String msg) {
		waitingDialog = new ProgressDialog(mContext);
		waitingDialog.setMessage(msg);
	}

	protected void showToast(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}
}
