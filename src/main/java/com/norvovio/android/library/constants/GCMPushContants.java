/*
 * Short key strings for reading fields from a push message payload, together with one type value,
 * "WebView".
 */
package com.norvovio.android.library.constants;

public class GCMPushContants { // TODO: Group these better
	public static final String
		PUSH_MESSAGE_ID = "_m",
		PUSH_MESSAGE_TEXT = "alert",
		PUSH_MESSAGE_TERM = "TM",
		PUSH_MESSAGE_SORT = "ST",
		PUSH_MESSAGE_NAVIGATION = "NV",
		PUSH_MESSAGE_ACTION_TYPE = "TY",
		PUSH_TYPE_WEBVIEW = "WebView",
		PUSH_SENT_DATE = "DT",
		PUSH_MESSAGE_URL = "UL";
}
