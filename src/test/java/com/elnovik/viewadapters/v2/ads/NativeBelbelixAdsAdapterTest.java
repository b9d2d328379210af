/*
 * Checks how NativeBelbelixAdsAdapter binds a native assets ad into a list item and how it reports
 * failures. NativeAssetsAdPool fills a load only from assets placed for the unit id and otherwise
 * fails with NO_FILL. It delivers on the main looper, which request() runs.
 */
package com.elnovik.viewadapters.v2.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.belbelix.sdk.nativeassets.NativeAssetsAdPool;
import com.belbelix.sdk.nativeassets.model.AdChoice;
import com.belbelix.sdk.nativeassets.model.Image;
import com.belbelix.sdk.nativeassets.model.NativeAssets;
import com.elnovik.R;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NativeBelbelixAdsAdapterTest {

	@Test
	public void loadedAssetsAreBoundAndRegisteredForClicks() throws Exception {
		// The ad choice icon comes already fetched as a drawable, so the test can check that this
		// same object ends up in the ad choice view.
		ColorDrawable adChoiceIcon = new ColorDrawable(Color.GRAY);
		NativeAssetsAdPool.place("belbelix-job", new NativeAssets(new Image("file:///icon.png", null),
		         new Image("file:///image.png", null), "Title", "Text", "Install",
		         new AdChoice(new Image("file:///adchoice.png", adChoiceIcon))));
		AdHost host = new AdHost();
		NativeBelbelixAdsAdapter adapter = new NativeBelbelixAdsAdapter();
		NativeAdViewHolder holder = host.request(adapter, "belbelix-job", null).bind(host.newHolder());

		assertEquals("Title", holder.title.getText().toString());
		assertEquals("Text", holder.description.getText().toString());
		assertEquals("Install", holder.action.getText().toString());
		// The icon and image URLs go through Glide, whose request loadedInto reads from the view's
		// tag. The ad choice image is set from its drawable instead.
		assertEquals("file:///icon.png", AdHost.loadedInto(holder.brandLogo));
		assertEquals("file:///image.png", AdHost.loadedInto(holder.cover));
		assertSame(holder.itemView.findViewById(R.id.image_ad_choices), holder.adChoice);
		assertSame(adChoiceIcon, ((ImageView) holder.adChoice).getDrawable());
		// These listeners come from the ad's registerViewsForClick and
		// registerAdChoiceViewForClick, which set them on the given views.
		assertTrue(holder.title.hasOnClickListeners());
		assertTrue(holder.adChoice.hasOnClickListeners());

		// NativeAssetsAd.destroy clears the listeners it set, so the title losing its listener
		// shows that onDestroy destroyed the ad.
		adapter.onDestroy();
		assertFalse(holder.title.hasOnClickListeners());
	}

	/**
	 * An empty unit id gives ERROR_CODE_NO_FILL. A load that the SDK answers with NO_FILL is
	 * instead reported as ERROR_CODE_INVALID_REQUEST, and no carrier is delivered.
	 */
	@Test
	public void emptyUnitIdIsNoFillAndFailedLoadAnInvalidRequest() {
		AdHost empty = new AdHost().request(new NativeBelbelixAdsAdapter(), "", null);
		assertEquals(AdRequest.ERROR_CODE_NO_FILL, (int) empty.error);

		AdHost failed = new AdHost().request(new NativeBelbelixAdsAdapter(), "belbelix-unplaced", null);
		assertEquals(AdRequest.ERROR_CODE_INVALID_REQUEST, (int) failed.error);
		assertNull(failed.carrier);
	}
}
