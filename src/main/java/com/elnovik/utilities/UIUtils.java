package com.elnovik.utilities;

import android.content.Context;
import android.preference.PreferenceManager;

public class UIUtils {
	/**
	 * The user's list mode in the app's default shared preferences.
	 */
	public static final String PREF_LIST_MODE = "list_mode";

	/**
	 * Returns the user's list mode, 0 when it was never set.
	 */
	public static int getListMode(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_LIST_MODE, 0);
	}
}
