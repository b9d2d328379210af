package com.elnovik.viewadapters.v2.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * The view an adapter hands to the mediation listener. It shows nothing itself: the list that
 * shows the ad takes its RealAdViewProvider and has it bind the ad into the list's own item.
 */
public class NativeAdCarrier extends View {
	private RealAdViewProvider realAdProvider;

	public NativeAdCarrier(Context context) {
		super(context);
	}

	public void setRealAdProvider(RealAdViewProvider realAdProvider) {
		this.realAdProvider = realAdProvider;
	}

	public RealAdViewProvider getRealAdProvider() {
		return realAdProvider;
	}

	public static abstract class RealAdViewProvider {
		/**
		 * Keys of the request's extras Bundle: whether the item is collapsed (boolean) and the ad
		 * type (int, 3 picks Flurry's wide image).
		 */
		public static final String EXTRA_COLLAPSED = "collapsed";
		public static final String EXTRA_AD_TYPE = "ad_type";

		public abstract int getItemViewType();

		public abstract void onBindViewHolder(int position, NativeAdViewHolder holder);

		public abstract Object getRealNativeAd();

		public abstract String getProviderName();

		public abstract String priorityString();

		/**
		 * Expanded unless the extras say otherwise; they are null when the caller sent none.
		 */
		public boolean isCollapsed(Context context, Bundle extras) {
			return extras != null && extras.getBoolean(EXTRA_COLLAPSED);
		}

		public int getAdType(Bundle extras) {
			return extras == null ? 0 : extras.getInt(EXTRA_AD_TYPE);
		}

		/**
		 * Readies a recycled holder before a bind: binders only hide the cover and show the brand
		 * logo and the category, so those go back to how the item layout starts.
		 */
		public void applyItemViewChanges(Bundle extras, NativeAdViewHolder holder) {
			holder.cover.setVisibility(View.VISIBLE);
			holder.brandLogo.setVisibility(View.GONE);
			holder.category.setVisibility(View.GONE);
		}
	}
}
