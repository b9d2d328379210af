/*
 * Loads a MobFox native ad for mediation and returns it as a NativeAdCarrier. requestBannerAd
 * creates a Native, attaches a listener and loads using the server parameter. onNativeReady passes
 * the NativeAd and its CustomEventNative to createAdCarrier, while any error reports an invalid
 * request. createAdCarrier is static, so its provider depends only on the context, bundle, ad and
 * event passed in. That provider binds texts and the main image by type and fires the trackers
 * once.
 */
package com.elnovik.viewadapters.v2.ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.mobfox.sdk.customevents.CustomEventNative;
import com.mobfox.sdk.nativeads.ImageItem;
import com.mobfox.sdk.nativeads.Native;
import com.mobfox.sdk.nativeads.NativeAd;
import com.mobfox.sdk.nativeads.NativeListener;
import com.mobfox.sdk.nativeads.TextItem;
import com.elnovik.utilities.UIUtils;

public class NavieMobFoxAdapter implements CustomEventBanner {

	private Native ad;

	@Override
	public void onDestroy() {
		// The listener is cleared before the reference is dropped, so the Native no longer holds
		// the listener or the mediation listener it captures.
		if (ad != null) {
			ad.setListener(null);
			ad = null;
		}
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void requestBannerAd(final Context context, final CustomEventBannerListener listener,
													String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest,
													final Bundle customEventExtras) {
		// An empty ad unit id reports an invalid request here, where the Belbelix adapter reports
		// no fill.
		if (!TextUtils.isEmpty(serverParameter)) {
			ad = new Native(context);
			ad.setListener(new NativeListener() {
				@Override
				public void onNativeReady(Native aNative, CustomEventNative customEventNative, final NativeAd mobFoxNativeAd) {
					listener.onAdLoaded(createAdCarrier(context, customEventExtras, mobFoxNativeAd, customEventNative));
				}

				@Override
				public void onNativeError(Exception e) {
					// The exception is not inspected, so every error maps to one code.
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				}

				@Override
				public void onNativeClick(NativeAd nativeAd) {
				}
			});
			ad.load(serverParameter);
		} else {
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
		}
	}

	public static NativeAdCarrier createAdCarrier(final Context context, final Bundle bundle, final NativeAd ad, final CustomEventNative event) {
		NativeAdCarrier nativeAdCarrier = new NativeAdCarrier(context);
		NativeAdCarrier.RealAdViewProvider realAdViewProvider = new NativeAdCarrier.RealAdViewProvider() {
			// The impression counts once, however often the ad is bound again.
			private boolean trackersFired;

			@Override
			public int getItemViewType() {
				return isCollapsed(context, bundle) ? 121 : 120;
			}

			@Override
			public void onBindViewHolder(int position, NativeAdViewHolder holder) {
				UIUtils.getListMode(context);
				getAdType(bundle);
				applyItemViewChanges(bundle, holder);

				// Texts are matched by type: title, desc and ctatext fill the title, description
				// and action views. If a type appears twice the later item wins, and any other
				// type is ignored.
				if (ad.getTexts() != null) {
					for (TextItem text : ad.getTexts()) {
						if (text != null && "title".equals(text.getType())) {
							holder.title.setText(text.getText());
						}
						if (text != null && "desc".equals(text.getType())) {
							holder.description.setText(text.getText());
						}
						if (text != null && "ctatext".equals(text.getType())) {
							holder.action.setText(text.getText());
						}
					}
				}

				// Only images typed main are loaded, into the cover cast to ImageView. Without
				// one, the cover is not touched.
				if (ad.getImages() != null) {
					for (ImageItem image : ad.getImages()) {
						if (image != null && "main".equals(image.getType())) {
							Glide.with(context).load(image.getUrl()).fitCenter().into((ImageView) holder.cover);
						}

					}

				}
				// Registration runs on every bind, as a recycled item view may last have been
				// registered for another ad.
				event.registerViewForInteraction(holder.itemView);
				if (!trackersFired) {
					trackersFired = true;
					ad.fireTrackers(context);
				}
			}

			@Override
			public Object getRealNativeAd() {
				// Returns null, so callers get no MobFox object from the carrier.
				return null;
			}

			@Override
			public String getProviderName() {
				return "MobFox";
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
