// Stand-in for the MobFox native SDK; its ad network can't be reached here. A load fills only from the
// ad placed for that key with place(), and fails otherwise; callbacks come later on the main thread
// and reach only the listener set at that time.
package com.mobfox.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobfox.sdk.customevents.CustomEventNative;

import java.util.HashMap;
import java.util.Map;

public class Native {
	private static final Map<String, NativeAd> placed = new HashMap<>();
	private NativeListener listener;

	public Native(Context context) {
	}

	public static void place(String key, NativeAd ad) {
		placed.put(key, ad);
	}

	public void setListener(NativeListener listener) {
		this.listener = listener;
	}

	public void load(final String key) {
		final NativeAd ad = placed.get(key);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener == null) {
				return;
			}
			if (ad != null) {
				listener.onNativeReady(this, new CustomEventNative(() -> {
					if (listener != null) {
						listener.onNativeClick(ad);
					}
				}), ad);
			} else {
				listener.onNativeError(new Exception("No fill for " + key));
			}
		});
	}
}
