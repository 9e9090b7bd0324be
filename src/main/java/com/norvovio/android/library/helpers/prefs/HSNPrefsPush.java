package com.norvovio.android.library.helpers.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvovio.android.library.HSNShopApp2;

/**
 * The user's push choices, kept in their own preferences file.
 */
public class HSNPrefsPush
{
	private static final String PREFS_NAME = "hsn_prefs_push";
	private static final String KEY_PUSH_PROMPTED = "PushPrompted";
	private static final String KEY_PUSH_USER_WANTS = "PushUserWants";

	private static SharedPreferences getPrefs()
	{
		return HSNShopApp2.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Whether the user has been asked about push yet.
	 */
	public static boolean getIsPushPrompted()
	{
		return getPrefs().getBoolean(KEY_PUSH_PROMPTED, false);
	}

	public static void setPushPrompted()
	{
		getPrefs().edit().putBoolean(KEY_PUSH_PROMPTED, true).apply();
	}

	/**
	 * Whether the user wants push; false until chosen.
	 */
	public static boolean getPushUserWants()
	{
		return getPrefs().getBoolean(KEY_PUSH_USER_WANTS, false);
	}

	public static void setPushUserWants()
	{
		getPrefs().edit().putBoolean(KEY_PUSH_USER_WANTS, true).apply();
	}

	public static void setPushUserNotWants()
	{
		getPrefs().edit().putBoolean(KEY_PUSH_USER_WANTS, false).apply();
	}
}
