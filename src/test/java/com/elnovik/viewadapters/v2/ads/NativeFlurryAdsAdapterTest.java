/*
 * Checks NativeFlurryAdsAdapter against FlurryAdNative. FlurryAdNative fills a fetch from the
 * assets placed for the ad space, fails with FETCH when none were placed or with the kind given to
 * placeError, and answers on the main looper. Requests go through AdHost, which records the
 * carrier, the error code and the clicks. Binding reads the assets into a NativeAdViewHolder
 * inflated from the ad item layout. Most tests pass a null factory and still get an ad;
 * pooledAdIsDeliveredAtOnce fills a FlurryAdFactory first.
 */
package com.elnovik.viewadapters.v2.ads;

import android.preference.PreferenceManager;
import android.view.View;

import com.elnovik.extras.ElnoVikApplication;
import com.elnovik.utilities.UIUtils;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.elnovik.viewadapters.v2.ads.AdHost.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class NativeFlurryAdsAdapterTest {

	@Test
	public void fetchedAdIsBoundClickedAndReleased() throws Exception {
		FlurryAdNative.place("flurry-job", assets("headline", "Headline", "summary", "Summary",
		         "secHqImage", "file:///wide.png", "secHqBrandingLogo", "file:///logo.png", "source", "Source"));
		AdHost host = new AdHost();
		// The factory for "flurry-job" is never loaded, so no pooled ad is waiting when the
		// request is made.
		NativeFlurryAdsAdapter adapter = new NativeFlurryAdsAdapter(FlurryAdFactory.getInstance(host.context, "flurry-job"));
		NativeAdViewHolder holder = host.request(adapter, "flurry-job", null).bind(host.newHolder());

		assertEquals("Headline", holder.title.getText().toString());
		assertEquals("Summary", holder.description.getText().toString());
		// The action reads Open link although no placed asset holds that text.
		assertEquals("Open link", holder.action.getText().toString());
		// The source asset fills the category. The item layout starts the category and brand logo
		// GONE, so VISIBLE here means the binder showed them.
		assertEquals("Source", holder.category.getText().toString());
		assertEquals(View.VISIBLE, holder.category.getVisibility());
		assertEquals(View.VISIBLE, holder.brandLogo.getVisibility());
		// With no extras and the default list mode 0, the cover gets secHqImage and the logo gets
		// secHqBrandingLogo.
		assertEquals("file:///logo.png", AdHost.loadedInto(holder.brandLogo));
		assertEquals("file:///wide.png", AdHost.loadedInto(holder.cover));

		// root is Flurry's tracking view. The listener set on it sends a click to onClicked, which
		// reaches AdHost.onAdClicked.
		holder.root.performClick();
		assertEquals(1, host.clicks);

		FlurryAdNative ad = (FlurryAdNative) host.carrier.getRealAdProvider().getRealNativeAd();
		// After onDestroy the ad is no longer ready, and a click on root adds nothing because
		// destroy removes the tracking view's listener.
		adapter.onDestroy();
		assertFalse(ad.isReady());
		holder.root.performClick();
		assertEquals(1, host.clicks);
	}

	/**
	 * A RENDER error maps to ERROR_CODE_INVALID_REQUEST. An ad space with nothing placed fails
	 * with FETCH, which maps to ERROR_CODE_NO_FILL.
	 */
	@Test
	public void errorsMapFetchToNoFillAndOthersToInvalidRequest() {
		FlurryAdNative.placeError("flurry-render", FlurryAdErrorType.RENDER);
		assertEquals(AdRequest.ERROR_CODE_INVALID_REQUEST,
		         (int) new AdHost().request(new NativeFlurryAdsAdapter(null), "flurry-render", null).error);
		assertEquals(AdRequest.ERROR_CODE_NO_FILL,
		         (int) new AdHost().request(new NativeFlurryAdsAdapter(null), "flurry-unplaced", null).error);
	}

	/**
	 * An empty server parameter leads to the app's own ad space. Reading that key needs the test
	 * application to be ElnoVikApplication, whose onCreate sets the static instance.
	 */
	@Test
	public void emptyServerParameterFallsBackToTheAppsKey() {
		AdHost host = new AdHost();
		FlurryAdNative.place(ElnoVikApplication.getAndroidNativeAdFlurryKey(), assets("headline", "App key"));
		host.request(new NativeFlurryAdsAdapter(null), "", null);
		assertEquals("App key", host.bind(host.newHolder()).title.getText().toString());
	}

	@Test
	public void pooledAdIsDeliveredAtOnce() {
		FlurryAdNative.place("flurry-pooled", assets("headline", "Pooled"));
		AdHost host = new AdHost();
		FlurryAdFactory factory = FlurryAdFactory.getInstance(host.context, "flurry-pooled");
		factory.loadAds();
		AdHost.runMainLooper();

		// The adapter is called directly, with no looper run afterwards. A non-null carrier
		// therefore means the pooled ad was delivered inside requestBannerAd. The ad size,
		// mediation request and extras are all null.
		new NativeFlurryAdsAdapter(factory).requestBannerAd(host.context, host, "flurry-pooled", null, null, null);
		assertNotNull(host.carrier);
		assertEquals("Pooled", host.bind(host.newHolder()).title.getText().toString());
	}

	@Test
	public void coverTakesTheWideOrOriginalImageAndHidesWithoutOne() throws Exception {
		FlurryAdNative.place("flurry-images", assets("secHqImage", "file:///wide.png", "secOrigImg", "file:///orig.png"));
		FlurryAdNative.place("flurry-no-images", assets("headline", "No images"));
		AdHost host = new AdHost();
		// commit() writes list mode 2 before the binds read it.
		PreferenceManager.getDefaultSharedPreferences(host.context).edit().putInt(UIUtils.PREF_LIST_MODE, 2).commit();
		// One holder is bound three times. The second bind's VISIBLE cover therefore needs the
		// GONE cover left by the first bind to be reset.
		NativeAdViewHolder holder = host.newHolder();

		// An ad with neither image hides the cover.
		host.request(new NativeFlurryAdsAdapter(null), "flurry-no-images", null).bind(holder);
		assertEquals(View.GONE, holder.cover.getVisibility());

		// Ad type 1 takes secOrigImg, even though secHqImage is placed as well.
		host.request(new NativeFlurryAdsAdapter(null), "flurry-images", AdHost.extras(false, 1)).bind(holder);
		assertEquals(View.VISIBLE, holder.cover.getVisibility());
		assertEquals("file:///orig.png", AdHost.loadedInto(holder.cover));

		// Each request replaces host.carrier through onAdLoaded, so bind uses the latest ad; ad
		// type 3 takes secHqImage.
		host.request(new NativeFlurryAdsAdapter(null), "flurry-images", AdHost.extras(false, 3)).bind(holder);
		assertEquals("file:///wide.png", AdHost.loadedInto(holder.cover));
	}
}
