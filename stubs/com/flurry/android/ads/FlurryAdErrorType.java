// Stand-in for the Flurry native ad SDK: the kinds of error a native ad reports.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
	FETCH,
	RENDER
}
