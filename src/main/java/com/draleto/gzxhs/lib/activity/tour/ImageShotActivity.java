/*
 * Launches a capture app that writes into a file in the external cache. On RESULT_OK it posts that
 * file to the "topic" extra's topic with the "upload" call through PostFormActivity.post. Any
 * other result just closes the screen. Subclasses change the capture action and the file extension
 * together.
 */
package com.draleto.gzxhs.lib.activity.tour;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.draleto.gzxhs.lib.HostUrl;
import com.draleto.gzxhs.lib.activity.PostFormActivity;
import com.draleto.gzxhs.lib.entity.MainTopicEntity;

import java.io.File;

/** The camera app takes a photo into a file, which is posted to the "topic". */
public class ImageShotActivity extends Activity {
	private File file;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The name is fixed as "capture" plus the extension, so each shot overwrites the last one.
		file = new File(getExternalCacheDir(), "capture" + fileType());
		startActivityForResult(new Intent(captureAction()).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file)), 1);
	}

	protected String captureAction() {
		return MediaStore.ACTION_IMAGE_CAPTURE;
	}

	protected String fileType() {
		return ".jpg";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK) {
			finish();
			return;
		}
		MainTopicEntity topic = (MainTopicEntity) getIntent().getSerializableExtra("topic");
		PostFormActivity.post(this, HostUrl.getInstance().getPostParams("upload", "topicId", topic.getId(), "title",
				topic.getTitle(), "fileType", fileType(), "file", file));
	}
}
