// Stand-in for the Belbelix native assets SDK: why a load failed.
package com.belbelix.sdk.mediation;

public enum ResponseStatus {
	NO_FILL
}
