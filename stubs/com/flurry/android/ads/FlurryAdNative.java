// Stand-in for the Flurry native ad SDK; its ad network can't be reached here. A fetch fills only from
// the assets placed for the ad space with place(), fails with FETCH when none were, or with the kind
// given to placeError(); callbacks come later on the main thread.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FlurryAdNative {
	/**
	 * How long a fetched ad may be shown.
	 */
	public static final long EXPIRY_MS = 60 * 60 * 1000;
	private static final int ERROR_CODE = 1;
	private static final Map<String, Object> placed = new HashMap<>();

	private final String adSpace;
	private FlurryAdNativeListener listener;
	private Map<String, String> assets;
	private long fetchedAt;
	private boolean destroyed;
	private View trackingView;

	public FlurryAdNative(Context context, String adSpace) {
		this.adSpace = adSpace;
	}

	/**
	 * Places an ad with these assets (name to text or image URL) for every later fetch of the ad space.
	 */
	public static void place(String adSpace, Map<String, String> assets) {
		placed.put(adSpace, new HashMap<>(assets));
	}

	/**
	 * Makes every later fetch of the ad space fail with this kind of error.
	 */
	public static void placeError(String adSpace, FlurryAdErrorType type) {
		placed.put(adSpace, type);
	}

	public void setListener(FlurryAdNativeListener listener) {
		this.listener = listener;
	}

	@SuppressWarnings("unchecked")
	public void fetchAd() {
		final Object ad = placed.get(adSpace);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (destroyed || listener == null) {
				return;
			}
			if (ad instanceof Map) {
				assets = (Map<String, String>) ad;
				fetchedAt = SystemClock.uptimeMillis();
				listener.onFetched(this);
			} else {
				listener.onError(this, ad == null ? FlurryAdErrorType.FETCH : (FlurryAdErrorType) ad, ERROR_CODE);
			}
		});
	}

	public boolean isReady() {
		return assets != null && !destroyed;
	}

	public boolean isExpired() {
		return assets != null && SystemClock.uptimeMillis() - fetchedAt >= EXPIRY_MS;
	}

	public FlurryAdNativeAsset getAsset(String name) {
		String value = isReady() ? assets.get(name) : null;
		return value == null ? null : new FlurryAdNativeAsset(value);
	}

	public void setTrackingView(View view) {
		trackingView = view;
		view.setOnClickListener(v -> {
			if (!destroyed && listener != null) {
				listener.onClicked(this);
			}
		});
	}

	public void removeTrackingView() {
		if (trackingView != null) {
			trackingView.setOnClickListener(null);
			trackingView = null;
		}
	}

	public void destroy() {
		removeTrackingView();
		destroyed = true;
	}
}
