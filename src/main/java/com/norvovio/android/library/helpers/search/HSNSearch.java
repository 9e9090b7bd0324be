package com.norvovio.android.library.helpers.search;

import android.app.Activity;

/**
 * Search: the authority of the recent-search suggestions provider, and the screen a search is
 * redirected to.
 */
public class HSNSearch
{
	private static Class<? extends Activity> _searchRedirectAct = null;
	
	public static String getSearchSuggestionProviderAuthority()
	{
		return HSNSearchSuggestionProvider.AUTHORITY;
	}
	
	public static void clearSearchRedirectAct()
	{
		_searchRedirectAct = null;
	}
}
