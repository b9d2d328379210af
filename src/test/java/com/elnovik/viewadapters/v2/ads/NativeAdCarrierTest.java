/*
 * Checks the item view type that each adapter's RealAdViewProvider reports, both expanded and
 * collapsed. Each check makes one request per adapter, with an ad placed under the same id in all
 * three SDKs.
 */
package com.elnovik.viewadapters.v2.ads;

import com.belbelix.sdk.nativeassets.NativeAssetsAdPool;
import com.belbelix.sdk.nativeassets.model.NativeAssets;
import com.flurry.android.ads.FlurryAdNative;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.mobfox.sdk.nativeads.Native;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NativeAdCarrierTest {

	/**
	 * Collapsed requests send extras with ad type 0. Expanded ones send no extras, which
	 * isCollapsed reads as expanded.
	 */
	private static int viewType(CustomEventBanner adapter, String serverParameter, boolean collapsed) {
		return new AdHost().request(adapter, serverParameter, collapsed ? AdHost.extras(true, 0) : null)
		         .carrier.getRealAdProvider().getItemViewType();
	}

	/**
	 * Each network's collapsed type is its expanded type plus one: 106 and 107, 120 and 121, 122
	 * and 123.
	 */
	@Test
	public void eachNetworkHasItsOwnCollapsedAndExpandedViewTypes() {
		FlurryAdNative.place("types", AdHost.assets("headline", "Types"));
		Native.place("types", NavieMobFoxAdapterTest.sampleAd());
		// This Belbelix ad has only a title; its icon, image and ad choice are null.
		NativeAssetsAdPool.place("types", new NativeAssets(null, null, "Types", null, null, null));

		assertEquals(106, viewType(new NativeFlurryAdsAdapter(null), "types", false));
		assertEquals(107, viewType(new NativeFlurryAdsAdapter(null), "types", true));
		assertEquals(120, viewType(new NavieMobFoxAdapter(), "types", false));
		assertEquals(121, viewType(new NavieMobFoxAdapter(), "types", true));
		assertEquals(122, viewType(new NativeBelbelixAdsAdapter(), "types", false));
		assertEquals(123, viewType(new NativeBelbelixAdsAdapter(), "types", true));
	}
}
