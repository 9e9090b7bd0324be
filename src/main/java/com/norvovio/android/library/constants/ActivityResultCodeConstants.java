/*
 * Integer request and result codes for activities that return results, kept distinct so a result
 * handler can tell which request came back.
 */
package com.norvovio.android.library.constants;

public class ActivityResultCodeConstants {
	
	// WEBVIEW Related Codes
	public static final int HSN_WEBVIEW_REQUEST_CODE_RELOAD_CURRENT_URL = 0x1563;
	public static final int HSN_WEBVIEW_REQUEST_CODE_UPDATE_STACK = 0x1564;
	/**
	 * 0x1900 (6400) lies outside the 0x1563–0x1565 (5475–5477) run used by the request codes, so
	 * it cannot be confused with any of them.
	 */
	public static final int HSN_WEBVIEW_RESULT_CODE_STACK_GO_BACK = 0x1900;
	
	// PG RESULT CODE
	public static final int PROG_GUIDE_ALARM_INTENT_REQUEST_CODE = 0x1565;
}
