// Stand-in for the Google Mobile Ads SDK (its mediation host is not rebuilt): the error codes the adapters report.
package com.google.android.gms.ads;

public class AdRequest {
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NO_FILL = 3;
}
