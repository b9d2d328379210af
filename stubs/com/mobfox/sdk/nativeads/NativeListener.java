// Stand-in for the MobFox native SDK: the callbacks of a native ad load.
package com.mobfox.sdk.nativeads;

import com.mobfox.sdk.customevents.CustomEventNative;

public interface NativeListener {
	void onNativeReady(Native aNative, CustomEventNative event, NativeAd ad);

	void onNativeError(Exception e);

	void onNativeClick(NativeAd ad);
}
