/*
 * Prints one line per adapter request, so the bound items can be read in the test output instead
 * of being asserted. Each show() call makes a fresh AdHost, so the carrier or error code it prints
 * belongs to that request alone. The Flurry factory is filled before the Flurry adapter is asked.
 */
package com.elnovik.viewadapters.v2.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.belbelix.sdk.nativeassets.NativeAssetsAdPool;
import com.belbelix.sdk.nativeassets.model.AdChoice;
import com.belbelix.sdk.nativeassets.model.Image;
import com.belbelix.sdk.nativeassets.model.NativeAssets;
import com.flurry.android.ads.FlurryAdNative;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.mobfox.sdk.nativeads.Native;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, run with `mvn test -Dtest=NativeAdsExample`: places a sample ad in each stand-in
 * SDK, requests one from each adapter, binds it into the list's ad item and prints what was bound.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsExample {

	@Test
	public void run() {
		// This host only lends its context to FlurryAdFactory.getInstance; show() makes its own
		// host for each request.
		AdHost host = new AdHost();
		FlurryAdNative.place("flurry", AdHost.assets("headline", "Flurry headline", "summary", "Flurry summary",
		         "secHqImage", "file:///wide.png", "secHqBrandingLogo", "file:///logo.png", "source", "Flurry source"));
		Native.place("mobfox", NavieMobFoxAdapterTest.sampleAd());
		NativeAssetsAdPool.place("belbelix", new NativeAssets(new Image("file:///icon.png", null),
		         new Image("file:///image.png", null), "Belbelix title", "Belbelix text", "Install",
		         new AdChoice(new Image("file:///adchoice.png", new ColorDrawable(Color.GRAY)))));
		// Loading the factory and running the looper first leaves a fetched ad in the pool for the
		// Flurry adapter.
		FlurryAdFactory factory = FlurryAdFactory.getInstance(host.context, "flurry");
		factory.loadAds();
		AdHost.runMainLooper();

		show(new NativeFlurryAdsAdapter(factory), "flurry", false);
		show(new NavieMobFoxAdapter(), "mobfox", true);
		show(new NativeBelbelixAdsAdapter(), "belbelix", false);
		// With no unit id, the Belbelix request fails with ERROR_CODE_NO_FILL (as
		// NativeBelbelixAdsAdapterTest asserts), so show() prints the failure line with error code
		// 3.
		show(new NativeBelbelixAdsAdapter(), "", false);
	}

	private static void show(CustomEventBanner adapter, String serverParameter, boolean collapsed) {
		// Whether collapsed or not, the extras carry ad type 0.
		AdHost host = new AdHost().request(adapter, serverParameter, AdHost.extras(collapsed, 0));
		// A null carrier means onAdLoaded never came. In that case error holds the code from
		// onAdFailedToLoad, or null if neither callback came.
		if (host.carrier == null) {
			System.out.println("\"" + serverParameter + "\": failed with error code " + host.error);
			return;
		}
		NativeAdCarrier.RealAdViewProvider provider = host.carrier.getRealAdProvider();
		// The ad is bound at position 0 into a freshly inflated item, so no state is left over
		// from an earlier bind.
		NativeAdViewHolder holder = host.bind(host.newHolder());
		System.out.println(provider.getProviderName() + ": view type " + provider.getItemViewType()
		         + ", title \"" + holder.title.getText() + "\", description \"" + holder.description.getText()
		         + "\", action \"" + holder.action.getText() + "\", category \"" + holder.category.getText()
		         + "\", cover " + shown(holder.cover) + ", logo " + shown(holder.brandLogo));
	}

	/**
	 * GONE and INVISIBLE both print as hidden.
	 */
	private static String shown(View view) {
		return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
	}
}
