// Stand-in for the Belbelix native assets SDK: one ad, which takes clicks on the views registered for it
// until it is destroyed. A click on the ad reports a click and the opened ad, one on its ad choice badge
// the opened ad choice page.
package com.belbelix.sdk.nativeassets;

import android.view.View;

import com.belbelix.sdk.nativeassets.listeners.NativeAssetsAdCallback;

import java.util.ArrayList;
import java.util.List;

public class NativeAssetsAd {
	final NativeAssetsAdCallback callback;
	boolean destroyed;
	private final List<View> registered = new ArrayList<>();

	NativeAssetsAd(NativeAssetsAdCallback callback) {
		this.callback = callback;
	}

	public void registerViewsForClick(List<View> views) {
		for (View view : views) {
			register(view, v -> {
				callback.onAdClicked(this);
				callback.onAdOpened(this);
			});
		}
	}

	public void registerAdChoiceViewForClick(View view) {
		register(view, v -> callback.onAdOpened(this));
	}

	private void register(View view, View.OnClickListener onClick) {
		if (!destroyed) {
			view.setOnClickListener(onClick);
			registered.add(view);
		}
	}

	public void destroy() {
		destroyed = true;
		for (View view : registered) {
			view.setOnClickListener(null);
		}
		registered.clear();
	}
}
