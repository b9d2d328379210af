// Stand-in for the Belbelix native assets SDK; its ad network can't be reached here. A load fills only
// from the assets placed for that unit id with place(), and fails with NO_FILL otherwise; callbacks
// come later on the main thread.
package com.belbelix.sdk.nativeassets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belbelix.sdk.mediation.ResponseStatus;
import com.belbelix.sdk.nativeassets.listeners.NativeAssetsAdCallback;
import com.belbelix.sdk.nativeassets.model.NativeAssets;

import java.util.HashMap;
import java.util.Map;

public class NativeAssetsAdPool {
	private static final Map<String, NativeAssets> placed = new HashMap<>();

	public static void place(String unitId, NativeAssets assets) {
		placed.put(unitId, assets);
	}

	public static NativeAssetsAd load(Context context, String unitId, NativeAssetsConfig.Builder config,
	                                  NativeAssetsAdCallback callback) {
		final NativeAssetsAd ad = new NativeAssetsAd(callback);
		final NativeAssets assets = placed.get(unitId);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (ad.destroyed) {
				return;
			}
			if (assets == null) {
				callback.onAdFailed(ad, ResponseStatus.NO_FILL);
			} else {
				callback.onAdLoaded(ad, assets);
			}
		});
		return ad;
	}
}
