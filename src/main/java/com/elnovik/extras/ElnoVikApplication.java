package com.elnovik.extras;

import android.app.Application;

import com.elnovik.R;

public class ElnoVikApplication extends Application {
	private static ElnoVikApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * The app's own Flurry native ad space, read from the running application's resources.
	 */
	public static String getAndroidNativeAdFlurryKey() {
		return instance.getString(R.string.flurry_native_ad_space);
	}
}
