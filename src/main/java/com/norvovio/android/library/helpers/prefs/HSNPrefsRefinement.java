package com.norvovio.android.library.helpers.prefs;

import android.preference.PreferenceManager;

import com.norvovio.android.library.HSNShopApp2;
import com.norvovio.android.library.enumerator.ProductViewType;

/**
 * The shopper's stored product view style.
 */
public class HSNPrefsRefinement
{
	public static final String PREF_PRODUCT_VIEW_KEY = "HSNPrefsRefinement::ProductView";
	
	/**
	 * The stored view style, ProductViewType.getDefault() until one is stored.
	 */
	public static ProductViewType getProductView()
	{
		String stored = PreferenceManager.getDefaultSharedPreferences(HSNShopApp2.getAppContext()).getString(PREF_PRODUCT_VIEW_KEY, null);
		return stored == null ? ProductViewType.getDefault() : ProductViewType.fromString(stored);
	}
}
