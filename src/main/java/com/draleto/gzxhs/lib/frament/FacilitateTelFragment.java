/*
 * Phone-number list whose taps open the dialer. No detail class is given, since a tap never opens
 * a detail screen.
 */
package com.draleto.gzxhs.lib.frament;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.draleto.gzxhs.lib.adapter.BaseListAdapter;
import com.draleto.gzxhs.lib.entity.*;

/** Phone numbers (each item's summary); a tap dials one. */
public class FacilitateTelFragment extends NewsFragment {
	public FacilitateTelFragment(MainTopicEntity topic, int position, int displayIndex) {
		this(topic, position, displayIndex, null);
	}

	public FacilitateTelFragment(MainTopicEntity topic, int position, int displayIndex, BaseListAdapter<?> adapter) {
		super(topic, position, adapter, null);
		// Set before onCreateView, so the page at this index loads immediately.
		setDisplayIndex(displayIndex);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NewsEntity phone = (NewsEntity) parent.getAdapter().getItem(position);
		// ACTION_DIAL opens the dialer with the number filled in, without placing the call; the
		// summary is appended unchanged, e.g. "123" gives tel:123.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.getSummary())));
	}
}
