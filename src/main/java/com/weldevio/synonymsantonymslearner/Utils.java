/*
 * Writes true to the shared "locked" preference that SplashActivity reads to choose how it
 * launches the main screen.
 */
package com.weldevio.synonymsantonymslearner;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Utils {

	public static class myAds {
		private static SharedPreferences prefs;
		private static boolean locked = true;

		/**
		 * locked starts true and nothing shown changes it, so each call writes the flag. prefs is
		 * fetched again from the given context on every call.
		 */
		public static void showAds(Context act) {

			prefs = PreferenceManager.getDefaultSharedPreferences(act);
			if (locked == true)
				prefs.edit().putBoolean("locked", true).apply();
		}
	}

}
