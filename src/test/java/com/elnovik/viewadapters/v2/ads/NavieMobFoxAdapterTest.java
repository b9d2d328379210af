/*
 * Checks NavieMobFoxAdapter: how it binds a MobFox native ad's text and image items by type, which
 * error codes it reports, and that onDestroy before delivery silences the request. Native fills
 * loads from ads placed per id, and request() runs the main looper to deliver them.
 */
package com.elnovik.viewadapters.v2.ads;

import com.google.android.gms.ads.AdRequest;
import com.mobfox.sdk.nativeads.ImageItem;
import com.mobfox.sdk.nativeads.Native;
import com.mobfox.sdk.nativeads.NativeAd;
import com.mobfox.sdk.nativeads.TextItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NavieMobFoxAdapterTest {

	/**
	 * Also used by NativeAdCarrierTest and NativeAdsExample. Items are found by their type names:
	 * title, desc, ctatext, icon and main.
	 */
	static NativeAd sampleAd() {
		return new NativeAd(Arrays.asList(new TextItem("title", "Title"), new TextItem("desc", "Desc"),
		         new TextItem("ctatext", "Go")),
		         Arrays.asList(new ImageItem("icon", "file:///icon.png"), new ImageItem("main", "file:///main.png")));
	}

	@Test
	public void loadedAdIsBoundByTypeAndRegisteredForInteraction() throws Exception {
		Native.place("mobfox-job", sampleAd());
		AdHost host = new AdHost();
		NativeAdViewHolder holder = host.request(new NavieMobFoxAdapter(), "mobfox-job", null).bind(host.newHolder());

		assertEquals("Title", holder.title.getText().toString());
		assertEquals("Desc", holder.description.getText().toString());
		assertEquals("Go", holder.action.getText().toString());
		// The main image, not the icon, goes into the cover.
		assertEquals("file:///main.png", AdHost.loadedInto(holder.cover));
		// Interaction is registered on the whole item view rather than on the title or root.
		assertTrue(holder.itemView.hasOnClickListeners());
		// A second bind of the same holder must still leave just one log line tagged MobFox.
		host.bind(holder);
		assertEquals(1, ShadowLog.getLogsForTag("MobFox").size());
	}

	@Test
	public void errorsAndEmptyParameterAreInvalidRequestsAndDestroyDetaches() {
		// An empty id and an unplaced one both give ERROR_CODE_INVALID_REQUEST, unlike Belbelix,
		// where an empty id gives no fill.
		assertEquals(AdRequest.ERROR_CODE_INVALID_REQUEST,
		         (int) new AdHost().request(new NavieMobFoxAdapter(), "", null).error);
		assertEquals(AdRequest.ERROR_CODE_INVALID_REQUEST,
		         (int) new AdHost().request(new NavieMobFoxAdapter(), "mobfox-unplaced", null).error);

		Native.place("mobfox-late", sampleAd());
		AdHost host = new AdHost();
		NavieMobFoxAdapter adapter = new NavieMobFoxAdapter();
		// requestBannerAd is called directly, so onDestroy runs before the looper delivers the
		// load. Afterwards, neither onAdLoaded nor onAdFailedToLoad may have come.
		adapter.requestBannerAd(host.context, host, "mobfox-late", null, null, null);
		adapter.onDestroy();
		AdHost.runMainLooper();
		assertNull(host.carrier);
		assertNull(host.error);
	}
}
