package com.norvovio.android.library.helpers.api;

/**
 * General string helpers.
 */
public class GenHlpr
{
	/**
	 * True for null and for a string of length 0; whitespace counts as content.
	 */
	public static boolean isStringEmpty(String str)
	{
		return str == null || str.length() == 0;
	}
	
	/**
	 * Drops every whitespace character, so "Top Deals\t" gives "TopDeals". Null stays null.
	 */
	public static String RemoveWhitespace(String str)
	{
		return str == null ? null : str.replaceAll("\\s", "");
	}
}
