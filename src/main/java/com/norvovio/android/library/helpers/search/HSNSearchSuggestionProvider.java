package com.norvovio.android.library.helpers.search;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Recent searches, queries with a second line (declared in the manifest).
 */
public class HSNSearchSuggestionProvider extends SearchRecentSuggestionsProvider
{
	public static final String AUTHORITY = "com.norvovio.android.library.HSNSearchSuggestionProvider";
	public static final int MODE = DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES;
	
	public HSNSearchSuggestionProvider()
	{
		setupSuggestions(AUTHORITY, MODE);
	}
}
