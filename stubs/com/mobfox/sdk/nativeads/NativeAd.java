// Stand-in for the MobFox native SDK: a loaded native ad's content. Its trackers are impression URLs;
// with no network here, firing them only logs each one.
package com.mobfox.sdk.nativeads;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class NativeAd {
	private final List<TextItem> texts;
	private final List<ImageItem> images;
	private final List<String> trackers;

	public NativeAd(List<TextItem> texts, List<ImageItem> images, List<String> trackers) {
		this.texts = texts;
		this.images = images;
		this.trackers = trackers;
	}

	public List<TextItem> getTexts() {
		return texts;
	}

	public List<ImageItem> getImages() {
		return images;
	}

	public void fireTrackers(Context context) {
		for (String tracker : trackers) {
			Log.d("MobFox", "impression tracker " + tracker);
		}
	}
}
