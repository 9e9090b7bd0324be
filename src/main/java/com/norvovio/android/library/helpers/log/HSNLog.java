/*
 * Each method writes at error level under the caller's tag, and a null message is written as the
 * text (null).
 */
package com.norvovio.android.library.helpers.log;

import android.util.Log;

/**
 * Writes the library's errors to the platform log.
 */
public class HSNLog
{
	public static void logErrorMessage2(String tag, String message)
	{
		Log.e(tag, message == null ? "(null)" : message);
	}
	
	public static void logErrorMessage2(String tag, Exception e)
	{
		// The exception's text is the message, and its stack trace follows it.
		Log.e(tag, String.valueOf(e), e);
	}
	
	public static void logCountDownLatchTimeout2(String tag, String method)
	{
		Log.e(tag, String.format("CountDownLatch timed out or was interrupted in %s", method));
	}
}
