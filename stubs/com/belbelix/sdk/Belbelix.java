// Stand-in for the Belbelix native assets SDK: its global settings. Test mode changes nothing here, as
// every load fills only from placed ads.
package com.belbelix.sdk;

public class Belbelix {

	public static void setTestMode(boolean testMode) {
	}
}
