// Stand-in for the Belbelix native assets SDK: one ad, which takes clicks on the views registered for it
// until it is destroyed.
package com.belbelix.sdk.nativeassets;

import android.view.View;

import com.belbelix.sdk.nativeassets.listeners.NativeAssetsAdCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NativeAssetsAd {
	private final NativeAssetsAdCallback callback;
	private final Set<View> registered = new HashSet<>();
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
