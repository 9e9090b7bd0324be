package com.norvovio.android.library.helpers.act;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvovio.android.library.HSNShopApp2;

/**
 * Counts the app's sessions: a resume after a long idle time starts a new one.
 */
public class HSNAct
{
	public interface Listener
	{
		void onNewSession(int sessionCount);
	}
	
	public static final long SESSION_TIMEOUT_MILLI_SECONDS = 30 * 60 * 1000L;
	private static final String PREFS_NAME = "HSNSession";
	private static final String PREF_LAST_ACTIVE_KEY = "LastActive";
	private static final String PREF_SESSION_COUNT_KEY = "SessionCount";
	
	private static SharedPreferences getPrefs()
	{
		return HSNShopApp2.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	/**
	 * The first resume, and a resume more than SESSION_TIMEOUT_MILLI_SECONDS after the last one,
	 * count a new session and tell the listener, if any.
	 */
	public static void handleSessionCountTimeout(Listener listener)
	{
		SharedPreferences prefs = getPrefs();
		long now = System.currentTimeMillis();
		long lastActive = prefs.getLong(PREF_LAST_ACTIVE_KEY, 0L);
		SharedPreferences.Editor editor = prefs.edit().putLong(PREF_LAST_ACTIVE_KEY, now);
		boolean newSession = lastActive == 0L || now - lastActive > SESSION_TIMEOUT_MILLI_SECONDS;
		int count = getSessionCount() + 1;
		if (newSession)
		{
			editor.putInt(PREF_SESSION_COUNT_KEY, count);
		}
		editor.commit();
		
		if (newSession && listener != null)
		{
			listener.onNewSession(count);
		}
	}
	
	public static int getSessionCount()
	{
		return getPrefs().getInt(PREF_SESSION_COUNT_KEY, 0);
	}
	
	public static void clearSessionCount()
	{
		getPrefs().edit().putInt(PREF_SESSION_COUNT_KEY, 0).commit();
	}
}
