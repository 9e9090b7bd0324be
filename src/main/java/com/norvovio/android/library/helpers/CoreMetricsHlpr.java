/*
 * Builds a metrics tag URL from three parts: the server address in the default shared preferences,
 * the client id from settings, and the caller's fields, each URL-encoded. It then requests that
 * URL on a new thread. Only the status is read: anything other than 200, or any exception, is
 * logged, and the connection is closed in every case.
 */
package com.norvovio.android.library.helpers;

import android.content.Context;
import android.preference.PreferenceManager;

import com.norvovio.android.library.constants.PathConstants;
import com.norvovio.android.library.constants.SettingConstants;
import com.norvovio.android.library.helpers.log.HSNLog;
import com.norvovio.android.library.helpers.settings.HSNSettings;
import com.norvovio.android.library.helpers.threads.ThreadHlpr;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends metrics tags to the metrics server, off the main thread. The server's address is the
 * environment preference CORE_METRICS_URL_PREF_KEY of R.xml.hsn_preferences.
 */
public class CoreMetricsHlpr
{
	private static final String LOG_TAG = "CoreMetricsHlpr";
	/**
	 * Key in the default shared preferences; when it is absent, the built-in sending URL is used.
	 */
	public static final String CORE_METRICS_URL_PREF_KEY = "CoreMetricsUrl::ENV::";
	/**
	 * Used for both connecting and reading, so each stage gives up after 10 seconds.
	 */
	private static final int TIMEOUT_MILLI_SECONDS = 10000;
	
	/**
	 * A manual link click: page id, name, URL, referrer, href and the cm_re tag, with the client id
	 * from settings.
	 */
	public static void recordCoreMetricsManualLink(Context ctx, String pi, String nm, String ul, String rl, String hr, String cm_re)
	{
		String serverUrl = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext())
				.getString(CORE_METRICS_URL_PREF_KEY, PathConstants.CORE_METRICS_SENDING_URL_VALUE);
		// A null client id is swapped before encoding, so String.format never writes the text
		// null.
		String clientId = HSNSettings.getSettingValue(SettingConstants.SETTING_CORE_METRICS_CLIENT_ID_KEY_VALUE, true);
		
		// Parameter order is ci, pi, nm, ul, rl, hr, cm_re; the server URL itself is inserted
		// without encoding.
		final String tagUrl = String.format("%s?ci=%s&pi=%s&nm=%s&ul=%s&rl=%s&hr=%s&cm_re=%s", serverUrl,
				UrlEncodingHlpr.addUrlEncoding(clientId == null ? "" : clientId), UrlEncodingHlpr.addUrlEncoding(pi),
				UrlEncodingHlpr.addUrlEncoding(nm), UrlEncodingHlpr.addUrlEncoding(ul), UrlEncodingHlpr.addUrlEncoding(rl),
				UrlEncodingHlpr.addUrlEncoding(hr), UrlEncodingHlpr.addUrlEncoding(cm_re));
		
		// Android does not allow network calls on the main thread, so the request runs on its own
		// thread and this method returns before it ends.
		ThreadHlpr.startThread(new Thread()
		{
			@Override
			public void run()
			{
				send(tagUrl);
			}
		});
	}
	
	private static void send(String tagUrl)
	{
		HttpURLConnection connection = null;
		try
		{
			connection = (HttpURLConnection) new URL(tagUrl).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLI_SECONDS);
			connection.setReadTimeout(TIMEOUT_MILLI_SECONDS);
			// getResponseCode sends the GET request and waits for the status line.
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK)
			{
				HSNLog.logErrorMessage2(LOG_TAG, String.format("%s answered %d", tagUrl, code));
			}
		}
		catch (Exception e)
		{
			// Failures are logged rather than rethrown, since nothing waits on the tag thread.
			HSNLog.logErrorMessage2(LOG_TAG, e);
		}
		finally
		{
			if (connection != null)
			{
				// Disconnects whether the request succeeded, got a bad status or threw.
				connection.disconnect();
			}
		}
	}
}
