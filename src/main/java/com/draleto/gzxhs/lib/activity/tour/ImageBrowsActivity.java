/*
 * Pages through the photos of the "photoList" extra, starting at the "index" extra. A caption
 * above the pager shows the list title and a position counter. Each page is a new ImageView filled
 * through ImageLoader and removed from the container when the pager drops it.
 */
package com.draleto.gzxhs.lib.activity.tour;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.*;
import android.view.*;
import android.widget.*;

import com.draleto.gzxhs.lib.bitmap.ImageLoader;
import com.draleto.gzxhs.lib.entity.PLAPhotoListEntity;

public class ImageBrowsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final PLAPhotoListEntity photos = (PLAPhotoListEntity) getIntent().getSerializableExtra("photoList");
		final int count = photos.getFiles().size();
		final TextView title = new TextView(this);
		ViewPager pager = new ViewPager(this);
		pager.setAdapter(new PagerAdapter() {
			public int getCount() {
				return count;
			}

			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(ImageBrowsActivity.this);
				ImageLoader.getInstance(ImageBrowsActivity.this).loadImageView(photos.getFiles().get(position)
						.getFileURL(), image, true);
				container.addView(image);
				return image;
			}

			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			public void onPageSelected(int position) {
				// The counter is 1-based: position 0 of 12 photos shows "1/12".
				title.setText(photos.getTitle() + "  " + (position + 1) + "/" + count);
			}
		});
		int index = getIntent().getIntExtra("index", 0);
		// The caption is set here as well, so it is right before any page change is reported. For
		// example, index 3 of 12 shows "4/12".
		title.setText(photos.getTitle() + "  " + (index + 1) + "/" + count);
		pager.setCurrentItem(index);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(title);
		// Height 0 with weight 1 lets the pager take all the space below the caption.
		layout.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(layout);
	}
}
