/*
 * Wraps UTF-8 URL decoding and encoding so that a failure is logged and the input string is
 * returned unchanged instead of throwing.
 */
package com.norvovio.android.library.helpers;

import com.norvovio.android.library.helpers.log.HSNLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlEncodingHlpr
{
	private final static String LOG_TAG = "UrlEncodingHlpr";
	
	public static String removeUrlEncoding(String encodedStr)
	{
		try 
		{
			// Also turns '+' into a space. A malformed escape such as "%zz" throws
			// IllegalArgumentException, which the catch below handles.
			encodedStr = URLDecoder.decode(encodedStr, "UTF-8");
		}
		catch (UnsupportedEncodingException | IllegalArgumentException e) 
		{
			HSNLog.logErrorMessage2(LOG_TAG, String.format("URLDecoder.decode: %s", encodedStr));
		}
		
		return encodedStr;
	}
	
	public static String addUrlEncoding(String str)
	{
		try 
		{
			// Spaces become '+', and the result is suitable for a query string value.
			str = URLEncoder.encode(str, "UTF-8");
		}
		catch (UnsupportedEncodingException e) 
		{
			HSNLog.logErrorMessage2(LOG_TAG, String.format("URLEncoder.encode: %s", str));
		}
		
		return str;
	}
}
