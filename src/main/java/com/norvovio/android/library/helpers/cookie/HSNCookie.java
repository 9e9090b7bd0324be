package com.norvovio.android.library.helpers.cookie;

import android.webkit.CookieManager;

/**
 * The app's cookie store, shared by its web views.
 */
public class HSNCookie
{
	/**
	 * Writes the cookies in memory to disk, so they outlive the process.
	 */
	public static void onPause()
	{
		CookieManager.getInstance().flush();
	}
}
