package com.norvovio.android.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvovio.android.library.enumerator.DeviceType;
import com.norvovio.android.library.helpers.act.HSNAct;

public class HSNShop
{
	private static final int TABLET_SMALLEST_WIDTH_DP = 600;
	/**
	 * Sessions counted by HSNAct before the review prompt is due.
	 */
	public static final int REVIEW_PROMPT_SESSION_COUNT = 5;
	private static final String PREFS_NAME = "HSNShop";
	private static final String PREF_REVIEW_PROMPT_STOPPED_KEY = "ReviewPromptStopped";

	/**
	 * A tablet from a smallest screen width of 600dp up, otherwise a phone.
	 */
	public static DeviceType getDeviceType()
	{
		return HSNShopApp2.getAppContext().getResources().getConfiguration().smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP
				? DeviceType.Tablet : DeviceType.Phone;
	}

	private static SharedPreferences getPrefs()
	{
		return HSNShopApp2.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Due once enough sessions have been counted, unless the user has rated or declined.
	 */
	public static boolean getReviewPromptAtStart()
	{
		return !getPrefs().getBoolean(PREF_REVIEW_PROMPT_STOPPED_KEY, false) && HSNAct.getSessionCount() >= REVIEW_PROMPT_SESSION_COUNT;
	}

	/**
	 * Starts the count again.
	 */
	public static void clearReviewPromptAtStart()
	{
		HSNAct.clearSessionCount();
	}

	/**
	 * The user rated or declined: no more review prompts.
	 */
	public static void stopReviewPrompt()
	{
		getPrefs().edit().putBoolean(PREF_REVIEW_PROMPT_STOPPED_KEY, true).commit();
	}
}
