// Stand-in for the Google Mobile Ads SDK: what a custom event tells the mediation host.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
	void onAdLoaded(View view);

	void onAdFailedToLoad(int errorCode);

	void onAdClicked();
}
