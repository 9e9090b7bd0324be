package com.norvovio.android.library.helpers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.norvovio.android.library.HSNShopApp2;

/**
 * The app store of this device, told apart by the device's maker.
 */
public class MarketHlpr
{
	public enum Market
	{
		GOOGLE, NOOK, KINDLE
	}

	private static final String MANUFACTURER_NOOK = "BarnesAndNoble";
	private static final String MANUFACTURER_KINDLE = "Amazon";

	private static final String GOOGLE_DETAILS_URL = "market://details?id=";
	private static final String KINDLE_DETAILS_URL = "amzn://apps/android?p=";

	public static Market getMarket()
	{
		if (MANUFACTURER_NOOK.equalsIgnoreCase(Build.MANUFACTURER))
		{
			return Market.NOOK;
		}
		if (MANUFACTURER_KINDLE.equalsIgnoreCase(Build.MANUFACTURER))
		{
			return Market.KINDLE;
		}
		return Market.GOOGLE;
	}

	/**
	 * The store's page for this app's package. The Nook store has no page by package name, so
	 * it gets the market: link that the Google store also answers.
	 */
	public static Intent getMarketIntent()
	{
		final String url = (getMarket() == Market.KINDLE) ? KINDLE_DETAILS_URL : GOOGLE_DETAILS_URL;
		return new Intent(Intent.ACTION_VIEW, Uri.parse(url + HSNShopApp2.getAppContext().getPackageName()));
	}
}
