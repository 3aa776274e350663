/*
 * Plays one entry of the "videos" list extra, chosen by the "index" extra (default 0), under its
 * title. Playback uses a VideoView with standard media controls and starts immediately.
 */
package com.draleto.gzxhs.lib.activity.videoview;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.*;

import com.draleto.gzxhs.lib.entity.VideoInfoData;

import java.util.List;

public class VideoViewPlayingActivity extends Activity {
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be a serializable List of VideoInfoData; an index outside it throws
		// IndexOutOfBoundsException.
		VideoInfoData video = ((List<VideoInfoData>) getIntent().getSerializableExtra("videos")).get(getIntent()
				.getIntExtra("index", 0));
		TextView title = new TextView(this);
		title.setText(video.getTitle());
		VideoView player = new VideoView(this);
		player.setMediaController(new MediaController(this));
		player.setVideoURI(Uri.parse(video.getUrl()));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(title);
		layout.addView(player);
		setContentView(layout);
		player.start();
	}
}
