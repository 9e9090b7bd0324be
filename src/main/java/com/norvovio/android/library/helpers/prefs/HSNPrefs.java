package com.norvovio.android.library.helpers.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norvovio.android.library.HSNShopApp2;

/**
 * The app's preferences, the ones R.xml.hsn_preferences fills.
 */
public class HSNPrefs
{
	/**
	 * Set by the app's preferences screen once the user has opened it.
	 */
	public static final String PREF_BEEN_TO_PREFS_KEY = "HSNPrefs::BeenToPrefs";
	
	private static SharedPreferences getPrefs()
	{
		return PreferenceManager.getDefaultSharedPreferences(HSNShopApp2.getAppContext());
	}
	
	public static boolean getBeenToPrefs()
	{
		return getPrefs().getBoolean(PREF_BEEN_TO_PREFS_KEY, false);
	}
	
	public static void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
	{
		getPrefs().registerOnSharedPreferenceChangeListener(listener);
	}
}
