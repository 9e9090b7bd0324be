/*
 * Reports connectivity from the platform's active network, looked up through the application
 * context so any caller can ask without its own context.
 */
package com.norvovio.android.library.helpers.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norvovio.android.library.HSNShopApp2;

public class HSNNetwork
{
	/**
	 * True when the device has a connected network.
	 */
	@SuppressWarnings("deprecation")
	public static boolean hasNetwork()
	{
		ConnectivityManager cm = (ConnectivityManager) HSNShopApp2.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as none; a network that is still connecting
		// also gives false.
		return info != null && info.isConnected();
	}
}
