package com.elnovik.utilities;

import android.util.Log;

public class LogUtils {

	/**
	 * Logs a line about ads and monetization.
	 */
	public static void LOG_MONETIZATION(String tag, String message) {
		Log.d(tag, message);
	}
}
