/*
 * Builds a reading-settings dialog from a night-mode check box and a brightness slider, both bound
 * to the application's shared PersonSet. Each change writes into that object, then apply sets the
 * screen brightness of the owning activity and saves the whole set. Night mode pins brightness to
 * 40 whatever the slider holds; in day mode the slider's 0 to 255 value is used.
 */
package com.draleto.gzxhs.view;

import android.app.*;
import android.content.Context;
import android.widget.*;

import com.draleto.gzxhs.lib.MyApplication;
import com.draleto.gzxhs.lib.db.PersonSetDB;
import com.draleto.gzxhs.lib.entity.PersonSet;
import com.draleto.gzxhs.lib.uitl.BrightnessUtil;

public class UserSetDialog extends Dialog {
	private final Activity activity;
	/**
	 * The same object the application hands out elsewhere, so edits here are seen app-wide before
	 * they are even saved.
	 */
	private final PersonSet personSet = MyApplication.getApplication().getPersonSet();

	public UserSetDialog(Context context) {
		super(context);
		// The context must be an Activity; any other context fails this cast with a
		// ClassCastException.
		activity = (Activity) context;
		setTitle("阅读设置");
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(32, 16, 32, 32);
		CheckBox night = new CheckBox(context);
		night.setText("夜间模式");
		// Only the exact value "nightPattern" counts as night; any other stored value, null
		// included, shows unchecked.
		night.setChecked("nightPattern".equals(personSet.getNightPattern()));
		night.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				personSet.setNightPattern(isChecked ? "nightPattern" : "dayPattern");
				apply();
			}
		});
		SeekBar day = new SeekBar(context);
		day.setMax(255);
		// Set before the listener is attached, so opening the dialog neither changes brightness
		// nor saves.
		day.setProgress(personSet.getNight());
		day.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				personSet.setNight(progress);
				apply();
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		layout.addView(night);
		layout.addView(day);
		setContentView(layout);
	}

	/**
	 * For example, night on with the slider at 200 gives brightness 40; night off gives 200. The
	 * set is saved on every call, so each slider step writes once.
	 */
	private void apply() {
		BrightnessUtil.setScreenBrightness(activity,
				"nightPattern".equals(personSet.getNightPattern()) ? 40 : personSet.getNight());
		PersonSetDB.getInstance().savePersonSet(personSet);
	}
}
