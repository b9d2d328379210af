// Stand-in for the Google Mobile Ads SDK: the mediation request, which the adapters only pass through.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
