// Stand-in for the Flurry native ad SDK: one named asset of a fetched ad (a text, or an image's URL).
package com.flurry.android.ads;

import android.view.View;
import android.widget.TextView;

public class FlurryAdNativeAsset {
	private final String value;

	FlurryAdNativeAsset(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void loadAssetIntoView(View view) {
		if (view instanceof TextView) {
			((TextView) view).setText(value);
		}
	}
}
