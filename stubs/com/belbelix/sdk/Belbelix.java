// Stand-in for the Belbelix native assets SDK: its global settings.
package com.belbelix.sdk;

public class Belbelix {
	private static boolean testMode;

	public static void setTestMode(boolean testMode) {
		Belbelix.testMode = testMode;
	}
}
