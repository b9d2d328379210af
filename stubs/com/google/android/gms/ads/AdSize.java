// Stand-in for the Google Mobile Ads SDK: the banner size, which the adapters only pass through.
package com.google.android.gms.ads;

public class AdSize {
}
