/*
 * Works as a mediation banner event whose flow runs through a single NativeAssetsAdPool load. The
 * loaded ad is kept in a field so onDestroy can release it. On success the callback builds a
 * RealAdViewProvider whose onBindViewHolder fills the holder from the loaded assets and registers
 * its views for clicks. On failure the mediation listener gets an invalid-request error.
 */
package com.elnovik.viewadapters.v2.ads;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belbelix.sdk.Belbelix;
import com.belbelix.sdk.mediation.ResponseStatus;
import com.belbelix.sdk.nativeassets.NativeAssetsAd;
import com.belbelix.sdk.nativeassets.NativeAssetsAdPool;
import com.belbelix.sdk.nativeassets.NativeAssetsConfig;
import com.belbelix.sdk.nativeassets.listeners.NativeAssetsAdCallback;
import com.belbelix.sdk.nativeassets.model.AdChoice;
import com.belbelix.sdk.nativeassets.model.Image;
import com.belbelix.sdk.nativeassets.model.NativeAssets;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.elnovik.R;

import java.util.Arrays;

/**
 * Mediation custom event that loads an Belbelix native assets ad and returns it wrapped in a
 * NativeAdCarrier.
 */
public class NativeBelbelixAdsAdapter implements CustomEventBanner {

	private NativeAssetsAd nativeAssetsAd;

	@Override
	public void requestBannerAd(final Context context,
	                            final CustomEventBannerListener listener,
	                            String serverParameter,
	                            AdSize adSize,
	                            MediationAdRequest mediationAdRequest,
	                            final Bundle customEventExtras) {

		// serverParameter is the Belbelix ad unit id. If it is empty, no fill is reported without
		// sending any request.
		if(!TextUtils.isEmpty(serverParameter)) {
			// Test mode is switched off before every request, not once at startup.
			Belbelix.setTestMode(false);
			// The config asks the SDK to prefetch the icon, the main image and the AdChoice icon
			// along with the ad.
			nativeAssetsAd = NativeAssetsAdPool.load(
			         context,
			         serverParameter,
			         new NativeAssetsConfig.Builder()
			                    .prefetchIcon(true)
			                    .prefetchImage(true)
			                    .prefetchAdChoiceIcon(true),
			                    new NativeAssetsAdCallback() {
				        @Override
				        public void onAdLoaded(@NonNull final NativeAssetsAd nativeAssetsAd, @NonNull final NativeAssets nativeAssets) {
					     // Each successful load gets its own carrier. The provider captures
					     // nativeAssets and the callback's nativeAssetsAd parameter, which shadows
					     // the field of the same name.
					     final NativeAdCarrier nativeAdCarrier = new NativeAdCarrier(context);
					     NativeAdCarrier.RealAdViewProvider realAdViewProvider = new NativeAdCarrier.RealAdViewProvider() {

						@Override
						public int getItemViewType() {
							// Picks one of two view types from the extras bundle via isCollapsed.
							if (isCollapsed(context, customEventExtras)) {
								return 123;
							} else {
								return 122;
							}
						}

						@Override
						public void onBindViewHolder(int position, NativeAdViewHolder holder) {
							applyItemViewChanges(customEventExtras, holder);

							// Set the Icon
							Image icon = nativeAssets.getIcon();
							if (icon != null) {
								Glide.with(context).load(icon.getUrl()).into(holder.brandLogo);
							}

							// Set the Image
							Image image = nativeAssets.getImage();
							if (image != null) {
								// The cover is cast to ImageView, so the holder's cover view must
								// be an ImageView for Glide to load into it.
								Glide.with(context).load(image.getUrl()).into((ImageView) holder.cover);
							} else {
								holder.cover.setVisibility(View.GONE);
							}

							// Set the Text.
							holder.title.setText(nativeAssets.getTitle());
							holder.description.setText(nativeAssets.getText());
							holder.action.setText(nativeAssets.getCallToAction());

							//AdChoice
							AdChoice adChoice = nativeAssets.getAdChoice();
							// The AdChoice view is looked up from the item view on first use and
							// cached on the holder, so later binds of that holder skip the search.
							// If the layout has no image_ad_choices view, the AdChoice icon is
							// neither shown nor registered.
							if(holder.adChoice==null){
								holder.adChoice = holder.itemView.findViewById(R.id.image_ad_choices);
							}
							if (adChoice != null && holder.adChoice!=null) {
								((ImageView) holder.adChoice).setImageDrawable(adChoice.getIcon().getDrawable());
								nativeAssetsAd.registerAdChoiceViewForClick(holder.adChoice);
							}
							// Title, logo, cover and call-to-action are registered for clicks on
							// every bind, even when the icon or the image was missing.
							nativeAssetsAd.registerViewsForClick(Arrays.<View>asList(holder.title, holder.brandLogo, holder.cover, holder.action));
						}

						@Override
						public Object getRealNativeAd() {
							// Returns null, so callers get no SDK ad object from this provider.
							return null;
						}

						@Override
						public String getProviderName() {
							return "Belbelix";
						}

						@Override
						public String priorityString() {
							return null;
						}
					};
					nativeAdCarrier.setRealAdProvider(realAdViewProvider);
					listener.onAdLoaded(nativeAdCarrier);
				}

				@Override
				public void onAdFailed(@NonNull NativeAssetsAd nativeAssetsAd, @NonNull ResponseStatus responseStatus) {
					// Every failure maps to the same invalid-request code, and the ResponseStatus
					// is not inspected.
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				}

				@Override
				public void onAdOpened(@NonNull NativeAssetsAd nativeAssetsAd) {
				}

				@Override
				public void onAdClicked(@NonNull NativeAssetsAd nativeAssetsAd) {
				}
			});
		}else{
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}
	@Override
	public void onDestroy() {
		// Stays null until requestBannerAd has started a load with a non-empty ad unit id.
		if (nativeAssetsAd != null) {
			nativeAssetsAd.destroy();
		}
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}
}
