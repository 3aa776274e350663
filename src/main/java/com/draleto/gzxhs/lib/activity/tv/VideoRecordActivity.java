/*
 * Reuses the capture-and-upload flow for video by swapping the capture action and using the .mp4
 * extension.
 */
package com.draleto.gzxhs.lib.activity.tv;

import android.provider.MediaStore;

import com.draleto.gzxhs.lib.activity.tour.ImageShotActivity;

public class VideoRecordActivity extends ImageShotActivity {
	@Override
	protected String captureAction() {
		return MediaStore.ACTION_VIDEO_CAPTURE;
	}

	@Override
	protected String fileType() {
		return ".mp4";
	}
}
