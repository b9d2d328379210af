package com.elnovik.viewadapters.v2.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.elnovik.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the mediation host's part (one request and what its listener got) and the item list's part
 * (inflating the ad item and having the carrier bind it), for the example and the tests.
 */
class AdHost implements CustomEventBannerListener {
	final Context context = RuntimeEnvironment.getApplication();
	NativeAdCarrier carrier;
	Integer error;
	int clicks;

	static Bundle extras(boolean collapsed, int adType) {
		Bundle extras = new Bundle();
		extras.putBoolean(NativeAdCarrier.RealAdViewProvider.EXTRA_COLLAPSED, collapsed);
		extras.putInt(NativeAdCarrier.RealAdViewProvider.EXTRA_AD_TYPE, adType);
		return extras;
	}

	static Map<String, String> assets(String... namesAndValues) {
		Map<String, String> assets = new HashMap<>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			assets.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		return assets;
	}

	static void runMainLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Requests an ad and lets the main looper deliver what the SDK answers.
	 */
	AdHost request(CustomEventBanner adapter, String serverParameter, Bundle extras) {
		adapter.requestBannerAd(context, this, serverParameter, new AdSize(), null, extras);
		runMainLooper();
		return this;
	}

	NativeAdViewHolder newHolder() {
		return new NativeAdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_native_ad, null));
	}

	NativeAdViewHolder bind(NativeAdViewHolder holder) {
		carrier.getRealAdProvider().onBindViewHolder(0, holder);
		return holder;
	}

	/**
	 * What Glide was asked to load into the view, or null.
	 */
	static Object loadedInto(View view) throws ReflectiveOperationException {
		Object request = view.getTag();
		if (request == null) {
			return null;
		}
		Field model = request.getClass().getDeclaredField("model");
		model.setAccessible(true);
		return model.get(request);
	}

	@Override
	public void onAdLoaded(View view) {
		carrier = (NativeAdCarrier) view;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		error = errorCode;
	}

	@Override
	public void onAdClicked() {
		clicks++;
	}
}
