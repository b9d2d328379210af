/*
 * Serves a Flurry native ad to mediation as a NativeAdCarrier, trying the shared FlurryAdFactory
 * pool before fetching. requestBannerAd takes a ready, unexpired pooled ad and reports it at once.
 * Otherwise it creates a new FlurryAdNative, attaches a listener and fetches, and the result is
 * reported through onFetched or onError. Both paths store the ad in nativeAd, which the carrier's
 * provider reads when it binds views and which onDestroy releases.
 */
package com.elnovik.viewadapters.v2.ads;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.elnovik.R;
import com.elnovik.extras.ElnoVikApplication;
import com.elnovik.utilities.ImageLoader;
import com.elnovik.utilities.UIUtils;

public class NativeFlurryAdsAdapter implements CustomEventBanner {

	/**
	 * The factory may be null, in which case every request fetches a fresh ad.
	 */
	public NativeFlurryAdsAdapter(FlurryAdFactory adFactory) {
		this.adFactory = adFactory;
	}

	/**
	 * Shared by the request callbacks, the carrier's provider and onDestroy, which sets it back to
	 * null.
	 */
	private FlurryAdNative nativeAd;
	private FlurryAdFactory adFactory;
	private boolean impressionLogged;

	@Override
	public void onDestroy() {
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		nativeAd = null;
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void requestBannerAd(final Context context, final CustomEventBannerListener listener, String serverParameter, AdSize adSize, final MediationAdRequest mediationAdRequest, final Bundle customEventExtras) {

		if (TextUtils.isEmpty(serverParameter)) {
			// Fall back to the app's Flurry key if no server parameter specified
			serverParameter = ElnoVikApplication.getAndroidNativeAdFlurryKey();
		}
		// Checked again because the fallback key can itself be empty, and that case ends in an
		// invalid-request error.
		if (!TextUtils.isEmpty(serverParameter)) {

			// try to show ad from ad factory first
			if (adFactory != null) {
				nativeAd = adFactory.getAd();
			}

			// A pooled ad that is missing, expired or not yet ready is replaced by a fresh fetch.
			// Only a ready, unexpired ad is reported at once, and the early return skips attaching
			// a listener.
			if (nativeAd == null || nativeAd.isExpired() || !nativeAd.isReady()) {
				nativeAd = new FlurryAdNative(context.getApplicationContext(), serverParameter);
			} else {
				listener.onAdLoaded(getNativeAdCarrier(context, customEventExtras));
				return;
			}

			// The listener captures this request's mediation listener and extras, so clicks and
			// fetch results reach this caller.
			nativeAd.setListener(new FlurryAdNativeListener() {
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
					listener.onAdClicked();
				}

				@Override
				public void onImpressionLogged(FlurryAdNative flurryAdNative) {
					if (!impressionLogged) {
						impressionLogged = true;
					}
				}

				@Override
				public void onExpanded(FlurryAdNative flurryAdNative) {

				}

				@Override
				public void onCollapsed(FlurryAdNative flurryAdNative) {

				}

				@Override
				public void onFetched(FlurryAdNative flurryAdNative) {
					// The fetched ad is stored before the carrier is built, because the carrier
					// reads nativeAd when it binds.
					nativeAd = flurryAdNative;
					listener.onAdLoaded(getNativeAdCarrier(context, customEventExtras));
				}

				@Override
				public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int errorCode) {
					// A FETCH error is reported as no fill, and any other error type as an invalid
					// request.
					if (flurryAdErrorType.equals(FlurryAdErrorType.FETCH)) {
						listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
					} else {
						listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
					}
				}

			});

			nativeAd.fetchAd();
		} else {
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
		}
	}

	@NonNull
	public NativeAdCarrier getNativeAdCarrier(final Context context, final Bundle bundle) {
		final NativeAdCarrier nativeAdCarrier = new NativeAdCarrier(context);
		NativeAdCarrier.RealAdViewProvider realAdViewProvider = new NativeAdCarrier.RealAdViewProvider() {
			// Two view types chosen from the bundle, each different from the values the Belbelix
			// and MobFox providers return.
			@Override
			public int getItemViewType() {
				if (isCollapsed(context, bundle)) {
					return 107;
				} else {
					return 106;
				}
			}

			@Override
			public void onBindViewHolder(int position, NativeAdViewHolder holder) {
				// The provider reads the adapter's nativeAd field at each bind, not a copy taken
				// when the carrier was built.
				int listMode = UIUtils.getListMode(context);
				final int adType = getAdType(bundle);
				// wideImage is true when getAdType returns 3 or the list mode is 0. It selects the
				// asset secHqImage; otherwise secOrigImg is used.
				boolean wideImage = (adType == 3 || listMode == 0);

				applyItemViewChanges(bundle, holder);

				if (nativeAd.getAsset("headline") != null) {
					nativeAd.getAsset("headline").loadAssetIntoView(holder.title);
				}
				// The call-to-action is always the app's open_link string, never an ad asset.
				holder.action.setText(context.getString(R.string.open_link));
				if (nativeAd.getAsset("summary") != null) {
					nativeAd.getAsset("summary").loadAssetIntoView(holder.description);
				}
				String imageName = wideImage ? "secHqImage" : "secOrigImg";

				// A missing asset falls back to secHqImage. For example, a bind with wideImage
				// false and no secOrigImg uses secHqImage, and with neither asset present the
				// cover is hidden.
				if (nativeAd.getAsset(imageName) == null) {
					imageName = "secHqImage";
				}

				if (nativeAd.getAsset(imageName) != null) {
					Glide.with(context).load(nativeAd.getAsset(imageName).getValue()).fitCenter().into((ImageView) holder.cover);
				} else {
					holder.cover.setVisibility(View.GONE);
				}
				if (nativeAd.getAsset("secHqBrandingLogo") != null) {
					holder.brandLogo.setVisibility(View.VISIBLE);
					String logoUrl = nativeAd.getAsset("secHqBrandingLogo").getValue();
					// When large images can't be shown, Glide loads the logo at 0.7 times its
					// target size.
					if (ImageLoader.canDisplayLargeImages()) {
						Glide.with(context).load(logoUrl).into(holder.brandLogo);
					} else {
						Glide.with(context).load(logoUrl).sizeMultiplier(0.7f).into(holder.brandLogo);
					}
				}
				if (nativeAd.getAsset("source") != null) {
					holder.category.setVisibility(View.VISIBLE);
					nativeAd.getAsset("source").loadAssetIntoView(holder.category);
				}

				// The old tracking view is detached before the current root is attached, so a
				// rebind into another holder moves tracking to the view now bound.
				nativeAd.removeTrackingView();
				nativeAd.setTrackingView(holder.root);
			}

			@Override
			public Object getRealNativeAd() {
				// Unlike the Belbelix and MobFox providers, this one exposes the Flurry ad object
				// itself.
				return nativeAd;
			}

			@Override
			public String getProviderName() {
				return "Flurry";
			}

			@Override
			public String priorityString() {
				return null;
			}
		};
		nativeAdCarrier.setRealAdProvider(realAdViewProvider);
		return nativeAdCarrier;
	}

}
