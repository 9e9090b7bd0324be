/*
 * Picks a settings key from the channel, the stream kind and the device type, and reads the stream
 * URL under it. It then starts whatever app answers a video view intent for that URL. A missing
 * URL, or a device with no app for the intent, ends with a logged error and no new screen.
 */
package com.norvovio.android.library.helpers.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.norvovio.android.library.HSNShop;
import com.norvovio.android.library.constants.Constants;
import com.norvovio.android.library.constants.SettingConstants;
import com.norvovio.android.library.enumerator.DeviceType;
import com.norvovio.android.library.helpers.log.HSNLog;
import com.norvovio.android.library.helpers.settings.HSNSettings;

/**
 * Live video: the channel's stream URL from settings, handed to the platform's video player.
 */
public class VideoHlpr
{
	private static final String LOG_TAG = "VideoHlpr";
	private static final String VIDEO_MIME_TYPE = "video/*";
	
	/**
	 * network: the channel, null for Constants.DEFAULT_HSN_NETWORK (Constants.DEFAULT_HSN2_NETWORK
	 * plays HSN2); hls: the HLS stream for this device type, else the RTSP SD stream.
	 */
	public static void handleLiveHSNVideo(Activity act, String network, boolean hls)
	{
		final boolean hsn2 = Constants.DEFAULT_HSN2_NETWORK.equals(network);
		final boolean tablet = HSNShop.getDeviceType() == DeviceType.Tablet;
		String key;
		// There are six keys: RTSP SD for either channel, or HLS split by tablet and phone. For
		// example, network DEFAULT_HSN2_NETWORK with hls true on a phone reads
		// SETTING_PHONE_HSN_2_LIVE_HLS_KEY_VALUE.
		if (!hls)
		{
			key = hsn2 ? SettingConstants.SETTING_HSN_2_LIVE_RTSP_SD_URL_KEY_VALUE : SettingConstants.SETTING_HSN_LIVE_RTSP_SD_URL_KEY_VALUE;
		}
		else if (tablet)
		{
			key = hsn2 ? SettingConstants.SETTING_TABLET_HSN_2_LIVE_HLS_KEY_VALUE : SettingConstants.SETTING_TABLET_HSN_LIVE_HLS_KEY_VALUE;
		}
		else
		{
			key = hsn2 ? SettingConstants.SETTING_PHONE_HSN_2_LIVE_HLS_KEY_VALUE : SettingConstants.SETTING_PHONE_HSN_LIVE_HLS_KEY_VALUE;
		}
		
		// true loads the settings if none are held yet, so the first call may read them from
		// storage.
		String url = HSNSettings.getSettingValue(key, true);
		if (GenHlpr.isStringEmpty(url))
		{
			HSNLog.logErrorMessage2(LOG_TAG, String.format("No live video URL under %s", key));
			return;
		}
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The wildcard video type lets any installed app that plays video answer the intent.
		intent.setDataAndType(Uri.parse(url), VIDEO_MIME_TYPE);
		try
		{
			act.startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			HSNLog.logErrorMessage2(LOG_TAG, e);
		}
	}
}
