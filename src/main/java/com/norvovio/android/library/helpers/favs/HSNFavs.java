package com.norvovio.android.library.helpers.favs;

import android.os.SystemClock;
import android.webkit.CookieManager;

import com.norvovio.android.library.helpers.act.HSNAct;

/**
 * The shopper's favourites and personalization live with the store's session, in the session
 * cookies; this class keeps the time the app last left the foreground.
 */
public class HSNFavs
{
	private static volatile long _lastPause = 0L;
	
	public static void onPause()
	{
		_lastPause = SystemClock.elapsedRealtime();
	}
	
	/**
	 * Runs off the main thread at each resume: after a pause longer than a session, the session
	 * cookies are dropped, so the store starts a new personalized session.
	 */
	public static void resetPersonalization2()
	{
		if (_lastPause != 0L && SystemClock.elapsedRealtime() - _lastPause > HSNAct.SESSION_TIMEOUT_MILLI_SECONDS)
		{
			CookieManager.getInstance().removeSessionCookies(null);
			_lastPause = 0L;
		}
	}
}
