// Stand-in for the MobFox native SDK: a loaded native ad's content. With no network here, firing its
// impression trackers only logs.
package com.mobfox.sdk.nativeads;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class NativeAd {
	private final List<TextItem> texts;
	private final List<ImageItem> images;

	public NativeAd(List<TextItem> texts, List<ImageItem> images) {
		this.texts = texts;
		this.images = images;
	}

	public List<TextItem> getTexts() {
		return texts;
	}

	public List<ImageItem> getImages() {
		return images;
	}

	public void fireTrackers(Context context) {
		Log.d("MobFox", "impression trackers fired");
	}
}
