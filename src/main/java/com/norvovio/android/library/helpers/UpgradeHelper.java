/*
 * Checks, as soon as it is constructed, whether the app should prompt for an upgrade. It compares
 * a fixed app version against a current and a minimum version read from settings. The setting keys
 * are picked by market and device type, and if either value is empty nothing is shown. Otherwise
 * the comparison decides which of two dialogs appears, and each button ends in exactly one
 * Listener callback, with OK first opening the store link.
 */
package com.norvovio.android.library.helpers;

import android.content.Context;

import com.norvovio.android.library.HSNShop;
import com.norvovio.android.library.enumerator.DeviceType;
import com.norvovio.android.library.enumerator.LinkType;
import com.norvovio.android.library.helpers.api.GenHlpr;
import com.norvovio.android.library.helpers.link.LinkHlpr;
import com.norvovio.android.library.helpers.settings.HSNSettings;
import com.norvovio.android.library.widgets.popups.HSNAlert;

public class UpgradeHelper
{
	/**
	 * Title and message of the dialog shown for a version below the minimum.
	 */
	private final String PHONE_VERSION_NOT_SUPPORT_TITLE_MESSAGE = "Version Not Supported";
	private final String PHONE_VERSION_NOT_SUPPORT_MESSAGE = "Your version of the HSN Shop App is no longer supported. To continue, you need the newest version. Would you like to download it now?";
	
	private final String PHONE_NEWER_VERSION_AVALIABLE_TITLE_MESSAGE = "Newer Version";
	private final String PHONE_NEWER_VERSION_AVALIABLE_MESSAGE = "A newer version of the HSN Shop app is available. Would you like to download it now?";
	
	/**
	 * Each listed market has one pair of keys for phones and one for tablets; any other market
	 * uses the Android pairs.
	 */
	private final String NOOK_CURRENT_VERSION_KEY = "NookCurrentVersion";
	private final String NOOK_MIN_VERSION_KEY = "NookMinVersion";
	private final String NOOK_TABLET_CURRENT_VERSION_KEY = "NookTabletCurrentVersion";
	private final String NOOK_TABLET_MIN_VERSION_KEY = "NookTabletMinVersion";
	
	private final String KINDLE_CURRENT_VERSION_KEY = "KindleCurrentVersion";
	private final String KINDLE_MIN_VERSION_KEY = "KindleMinVersion";
	private final String KINDLE_TABLET_CURRENT_VERSION_KEY = "KindleTabletCurrentVersion";
	private final String KINDLE_TABLET_MIN_VERSION_KEY = "KindleTabletMinVersion";
	
	private final String ANDROID_CURRENT_VERSION_KEY = "AndroidCurrentVersion";
	private final String ANDROID_MIN_VERSION_KEY = "AndroidMinVersion";
	private final String ATAB_CURRENT_VERSION_KEY = "ATabCurrentVersion";
	private final String ATAB_MIN_VERSION_KEY = "ATabMinVersion";
	
	private final Context _ctx;
	private final Listener _listener;
	
	/**
	 * The check runs inside the constructor, so a dialog can appear before the caller stores the
	 * instance, and a null listener makes construction throw.
	 */
	public UpgradeHelper(Context ctx, Listener listener)
	{
		_ctx = ctx;
		_listener = listener;
		checkAppVersion();
	}
	
	private void checkAppVersion()
	{
		if (_listener == null)
		{
			throw new UnsupportedOperationException("Listener NOT set. Listener can NOT be null.");
		}
		
		// Defaults for a phone on any market not matched below.
		String currentVersionKey = ANDROID_CURRENT_VERSION_KEY;
		String minVersionKey = ANDROID_MIN_VERSION_KEY;
		
		final DeviceType deviceType = HSNShop.getDeviceType();
		
		switch (MarketHlpr.getMarket()) 
		{
			case NOOK:

				currentVersionKey = NOOK_CURRENT_VERSION_KEY;
				minVersionKey = NOOK_MIN_VERSION_KEY;
				
				switch (deviceType)
				{
					case Tablet:
						
						currentVersionKey = NOOK_TABLET_CURRENT_VERSION_KEY;
						minVersionKey = NOOK_TABLET_MIN_VERSION_KEY;
						
						break;
	
					default:
						break;
				}
				
				break;
				
			case KINDLE:

				currentVersionKey = KINDLE_CURRENT_VERSION_KEY;
				minVersionKey = KINDLE_MIN_VERSION_KEY;
				
				switch (deviceType)
				{
					case Tablet:
						
						currentVersionKey = KINDLE_TABLET_CURRENT_VERSION_KEY;
						minVersionKey = KINDLE_TABLET_MIN_VERSION_KEY;
						
						break;
	
					default:
						break;
				}
				
				break;

			// Any other market keeps the Android phone keys unless the device is a tablet.
			default:
				
				switch (deviceType)
				{
					case Tablet:
						
						currentVersionKey = ATAB_CURRENT_VERSION_KEY;
						minVersionKey = ATAB_MIN_VERSION_KEY;
						
						break;
	
					default:
						break;
				}
				
				break;
		}
		
		String currentVersion = HSNSettings.getSettingValue(currentVersionKey, true);
		String minVersion = HSNSettings.getSettingValue(minVersionKey, true);
		
		// Missing settings skip the prompt entirely, and no listener callback is made.
		if (GenHlpr.isStringEmpty(currentVersion) || GenHlpr.isStringEmpty(minVersion))
		{		
			return;
		}
		
		// Compared part by part as numbers, so "10.0.0" is newer than "7.0.0".
		final int currentComp = compareVersions("7.0.0", currentVersion);
		// Example: a current version of "7.1.0" and a minimum of "6.0" give currentComp -1 and
		// minComp 1, so the optional new-version dialog shows. If currentComp is 0 or more, no
		// dialog appears.
		final int minComp = compareVersions("7.0.0", minVersion);

		// if the app version is older than the current version
		// from the settings service and equal or greater than
		// the min version from the settings service
		if (currentComp < 0 && minComp >= 0)
		{
			showNewVersionAvaliableMessage();
		}
		// if the app version is older than the current version
		// and less than the min version
		// from the settings service
		else if (currentComp < 0 && minComp < 0)
		{
			showUpgradeMessage();
		}
	}
	
	/**
	 * Returns the difference of the first unequal numeric part, negative when a is older, and
	 * treats missing parts as 0. So "7" equals "7.0.0", and "7.0.0" against "7.2" gives -2. A
	 * non-numeric part throws NumberFormatException, which nothing here catches.
	 */
	private static int compareVersions(String a, String b)
	{
		final String[] x = a.split("\\.");
		final String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++)
		{
			final int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0)
			{
				return d;
			}
		}
		return 0;
	}
	
	/**
	 * Shown when the app is below the minimum; cancel reports onUpgradeCancel.
	 */
	private void showUpgradeMessage()
	{		
		new HSNAlert(true, true, _ctx, PHONE_VERSION_NOT_SUPPORT_TITLE_MESSAGE, PHONE_VERSION_NOT_SUPPORT_MESSAGE, null, null, new HSNAlert.HSNAlertCallBack()
		{
			@Override
			public void alertOkClick()
			{
				getHSNFromMarket();
			}
			
			@Override
			public void alertCancelClick()
			{
				_listener.onUpgradeCancel();
			}
		});
	}
	
	/**
	 * Opens the market's store link and then notifies the listener; the OK buttons of both dialogs
	 * come here.
	 */
	private void getHSNFromMarket()
	{
		LinkHlpr.processLink(_ctx, LinkType.AppStoreLink, true, MarketHlpr.getMarketIntent());
		
		_listener.onGotoMarket();
	}
	
	/**
	 * Shown when the app is at or above the minimum but below the current version; cancel reports
	 * onNewVerCancel.
	 */
	private void showNewVersionAvaliableMessage()
	{		
		new HSNAlert(true, true, _ctx, PHONE_NEWER_VERSION_AVALIABLE_TITLE_MESSAGE, PHONE_NEWER_VERSION_AVALIABLE_MESSAGE, null, null, new HSNAlert.HSNAlertCallBack()
		{
			@Override
			public void alertOkClick()
			{
				getHSNFromMarket();
			}
			
			@Override
			public void alertCancelClick()
			{
				_listener.onNewVerCancel();
			}
		});
	}
	
	/**
	 * Listener interface.
	 */
	public interface Listener 
	{
		/**
		 * Called after the store link is opened from either dialog.
		 */
		void onGotoMarket();
		void onNewVerCancel();
		void onUpgradeCancel();
	}
}
