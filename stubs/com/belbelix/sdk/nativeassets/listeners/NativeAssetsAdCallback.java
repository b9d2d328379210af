// Stand-in for the Belbelix native assets SDK: the callbacks of a native assets ad.
package com.belbelix.sdk.nativeassets.listeners;

import com.belbelix.sdk.mediation.ResponseStatus;
import com.belbelix.sdk.nativeassets.NativeAssetsAd;
import com.belbelix.sdk.nativeassets.model.NativeAssets;

public interface NativeAssetsAdCallback {
	void onAdLoaded(NativeAssetsAd ad, NativeAssets assets);

	void onAdFailed(NativeAssetsAd ad, ResponseStatus status);

	void onAdOpened(NativeAssetsAd ad);

	void onAdClicked(NativeAssetsAd ad);
}
