// Stand-in for the Belbelix native assets SDK: one ad, which takes clicks on the views registered for it
// until it is destroyed.
package com.belbelix.sdk.nativeassets;

import android.view.View;

import com.belbelix.sdk.nativeassets.listeners.NativeAssetsAdCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeAssetsAd {
	private final NativeAssetsAdCallback callback;
	private final List<View> registered = new ArrayList<>();
	boolean destroyed;

	NativeAssetsAd(NativeAssetsAdCallback callback) {
		this.callback = callback;
	}

	public void registerViewsForClick(List<View> views) {
		if (!destroyed) {
			for (View view : views) {
				view.setOnClickListener(v -> callback.onAdClicked(this));
				registered.add(view);
			}
		}
	}

	public void registerAdChoiceViewForClick(View view) {
		registerViewsForClick(Collections.singletonList(view));
	}

	public void destroy() {
		destroyed = true;
		for (View view : registered) {
			view.setOnClickListener(null);
		}
		registered.clear();
	}
}
