/*
 * Keeps one pool of prefetched Flurry native ads per placement id, shared through the static map
 * in getInstance. loadAds starts fetches and parks each ad in loadingAds. The Flurry callbacks
 * then move an ad into the ready queue ads on onFetched, or destroy it on onError. getAd takes ads
 * from the head of that queue and refills it once it runs dry, while restoreAd hands an unused ad
 * back to the tail. Batches that fail completely shrink how many ads the next batch asks for.
 */
package com.elnovik.viewadapters.v2.ads;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

import java.util.ArrayList;

import static com.elnovik.utilities.LogUtils.LOG_MONETIZATION;

public class FlurryAdFactory implements FlurryAdNativeListener, IAdFactory<FlurryAdNative> {
	private static final String TAG = FlurryAdFactory.class.getSimpleName();

	private static final int MAX_CAPACITY = 4;
	private final Context context;
	private final String placementId;
	private ArrayList<FlurryAdNative> ads;
	private ArrayList<FlurryAdNative> loadingAds;
	/**
	 * The batch size starts at MAX_CAPACITY and only ever decreases, by one per fully failed
	 * batch, never below 1.
	 */
	private int loadCount = MAX_CAPACITY;
	private static SparseArray<FlurryAdFactory> instances;

	private FlurryAdFactory(Context context, String placementId) {
		// Stored as the application context because factories stay in the static map after any
		// caller's screen is gone.
		this.context = context.getApplicationContext();
		this.placementId = placementId;
		ads = new ArrayList<>();
		loadingAds = new ArrayList<>();
	}

	public static FlurryAdFactory getInstance(Context context, String placementId) {
		if (instances == null) {
			instances = new SparseArray<>();
		}

		// Factories are keyed by the placement string's hash code, so asking again for the same id
		// returns the same factory and its queued ads.
		int idx = placementId.hashCode();
		FlurryAdFactory adFactory = instances.get(idx);
		if (adFactory == null) {
			LOG_MONETIZATION(TAG, String.format("Creating FlurryAdFactory for placement %s", placementId));
			adFactory = new FlurryAdFactory(context, placementId);
			instances.put(idx, adFactory);
		}

		return adFactory;
	}

	@Override
	public boolean hasAds() {
		return !ads.isEmpty();
	}

	@Override
	public void loadAds() {
		// Only the shortfall is fetched: with loadCount 4 and one fetch still pending, three new
		// ads are requested. A zero or negative count fetches none.
		int countToLoad = loadCount - loadingAds.size();
		if (countToLoad > 0 && ads.isEmpty()) {
			LOG_MONETIZATION(TAG, String.format("FlurryAdFactory loading %d ads", countToLoad));
		} else {
			LOG_MONETIZATION(TAG, "Skipping loadAds()");
		}

		for (int i = 0; i < countToLoad; i++) {
			FlurryAdNative ad = new FlurryAdNative(context, placementId);
			ad.setListener(this);
			ad.fetchAd();
			loadingAds.add(ad);
		}
	}

	@Nullable
	@Override
	public FlurryAdNative getAd() {
		FlurryAdNative ad = null;
		if (!ads.isEmpty()) {
			// The head is removed either way, so an expired ad is dropped and this call returns
			// null.
			FlurryAdNative headAd = ads.remove(0);
			if (!headAd.isExpired()) {
				ad = headAd;
			}
		}

		if (ads.isEmpty()) {
			// preload more ads if running out
			loadAds();
		}

		if (ad != null) {
			LOG_MONETIZATION(TAG, String.format("FlurryAdFactory - getAd() returning %s", ad));
		}

		return ad;
	}

	@Override
	public void restoreAd(FlurryAdNative ad) {
		if (ad != null) {
			LOG_MONETIZATION(TAG, "FlurryAdFactory restored ad " + ad.toString());
			ads.add(ad);
		}
	}

	@Override
	public void onFetched(FlurryAdNative flurryAdNative) {
		// A finished fetch leaves the in-flight list and joins the tail of the ready queue that
		// getAd reads from.
		loadingAds.remove(flurryAdNative);
		ads.add(flurryAdNative);
		LOG_MONETIZATION(TAG, String.format("FlurryAdFactory - ad %s loaded, current ads size: %d",
		         flurryAdNative.toString(), ads.size()));
	}

	@Override
	public void onShowFullscreen(FlurryAdNative flurryAdNative) {

	}

	@Override
	public void onCloseFullscreen(FlurryAdNative flurryAdNative) {

	}

	@Override
	public void onAppExit(FlurryAdNative flurryAdNative) {

	}

	@Override
	public void onClicked(FlurryAdNative flurryAdNative) {

	}

	@Override
	public void onImpressionLogged(FlurryAdNative flurryAdNative) {

	}

	@Override
	public void onExpanded(FlurryAdNative flurryAdNative) {

	}

	@Override
	public void onCollapsed(FlurryAdNative flurryAdNative) {

	}

	@Override
	public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int errorCode) {
		LOG_MONETIZATION(TAG, "FlurryAdFactory failed to load ad");
		loadingAds.remove(flurryAdNative);
		if (flurryAdNative != null) {
			flurryAdNative.destroy();
		}

		// Only the last failure of a batch, with no ads ready, lowers loadCount. For example, four
		// fetches that all fail take the next batch from 4 to 3.
		if (loadingAds.isEmpty() && ads.isEmpty() && loadCount > 1) {
			// next loading attempt should receive less ads than this
			loadCount--;
			LOG_MONETIZATION(TAG, "Reducing load count to " + loadCount);
		}
	}
}
