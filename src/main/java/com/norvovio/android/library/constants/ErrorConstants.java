/*
 * User-facing error strings for alerts, failed data loads, failed image loads and failed product
 * paging.
 */
package com.norvovio.android.library.constants;

public class ErrorConstants {
	
	public static final String 
		ERROR_ALERT_MESSAGE = "Alert",
		ERROR_DEFAULT_ACTIVITY_DATA_NOT_LOADED_ALERT_MESSAGE_HTML_FORMAT = "Not able to retrieve all needed data for %s<br /><br />Tap to try again.<br />Press back key to cancel.",
		ERROR_LAZY_LOADING_IMAGE_FAIL_MESSAGE = "Unable to load image\nTry again.\nCheck you connectivity?",
		ERROR_NOT_ABLE_TO_RETREIVE_ADDITIONAL_PRODUCTS = "Not able to retrieve additional products. Please try again later.";
}
