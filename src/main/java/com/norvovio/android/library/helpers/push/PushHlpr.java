/*
 * Registers the app with the push service when the user wants push and no id is stored, and
 * unregisters on request. Both requests are service intents carrying a broadcast PendingIntent
 * that identifies the app. The id comes back later through RegistrationReceiver, which stores it
 * in a private preferences file that checkRegistration reads.
 */
package com.norvovio.android.library.helpers.push;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.norvovio.android.library.HSNShopApp2;
import com.norvovio.android.library.constants.PushContants;
import com.norvovio.android.library.helpers.MarketHlpr;
import com.norvovio.android.library.helpers.prefs.HSNPrefsPush;

/**
 * Push registration with the device's push service, through its registration intents. The
 * service answers with a REGISTRATION broadcast, which RegistrationReceiver (declared in the
 * manifest) keeps or drops.
 */
public class PushHlpr
{
	/**
	 * Service intents are bound to this package, so only it receives them.
	 */
	public static final String PUSH_SERVICE_PACKAGE = "com.google.android.gms";
	public static final String REGISTER_ACTION = "com.google.android.c2dm.intent.REGISTER";
	public static final String UNREGISTER_ACTION = "com.google.android.c2dm.intent.UNREGISTER";
	public static final String REGISTRATION_ACTION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String EXTRA_APP = "app";
	public static final String EXTRA_SENDER = "sender";
	public static final String EXTRA_REGISTRATION_ID = "registration_id";
	public static final String EXTRA_UNREGISTERED = "unregistered";
	
	private static final String PREFS_NAME = "HSNPushRegistration";
	private static final String PREF_REGISTRATION_ID_KEY = "RegistrationId";
	
	private static SharedPreferences getPrefs()
	{
		return HSNShopApp2.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	private static Intent getServiceIntent(String action)
	{
		Context ctx = HSNShopApp2.getAppContext();
		Intent intent = new Intent(action);
		intent.setPackage(PUSH_SERVICE_PACKAGE);
		// The PendingIntent identifies the requesting app to the service, and FLAG_IMMUTABLE stops
		// the receiver from changing its empty intent.
		intent.putExtra(EXTRA_APP, PendingIntent.getBroadcast(ctx, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
		return intent;
	}
	
	/**
	 * Push is offered where the device's store has Google's push service.
	 */
	public static boolean isEnabled()
	{
		return MarketHlpr.getMarket() == MarketHlpr.Market.GOOGLE;
	}
	
	private static String getRegistrationId()
	{
		return getPrefs().getString(PREF_REGISTRATION_ID_KEY, null);
	}
	
	public static void checkRegistration()
	{
		// A request goes out only when the user opted in and no id is stored yet. Because the id
		// arrives asynchronously, a call made before the broadcast lands sends the request again.
		if (HSNPrefsPush.getPushUserWants() && getRegistrationId() == null)
		{
			Intent intent = getServiceIntent(REGISTER_ACTION);
			intent.putExtra(EXTRA_SENDER, PushContants.C2DM_USERID);
			HSNShopApp2.getAppContext().startService(intent);
		}
	}
	
	public static void unRegister()
	{
		HSNShopApp2.getAppContext().startService(getServiceIntent(UNREGISTER_ACTION));
		// The stored id is dropped right away, without waiting for the service's answer, so a
		// later checkRegistration registers anew; commit writes synchronously.
		getPrefs().edit().remove(PREF_REGISTRATION_ID_KEY).commit();
	}
	
	/**
	 * Keeps the registration id the push service sends, and drops it when it reports unregistered.
	 */
	public static class RegistrationReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String registrationId = intent.getStringExtra(EXTRA_REGISTRATION_ID);
			// An answer that carries neither extra leaves the stored id as it is.
			if (registrationId != null)
			{
				getPrefs().edit().putString(PREF_REGISTRATION_ID_KEY, registrationId).commit();
			}
			else if (intent.getStringExtra(EXTRA_UNREGISTERED) != null)
			{
				getPrefs().edit().remove(PREF_REGISTRATION_ID_KEY).commit();
			}
		}
	}
}
