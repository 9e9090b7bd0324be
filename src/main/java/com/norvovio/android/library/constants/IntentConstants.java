/*
 * Extra keys for passing values between activities through intents. Most carry an "IC::" prefix;
 * the close-app flag and the max-load value use other forms. Sender and receiver must use the same
 * constant.
 */
package com.norvovio.android.library.constants;

public class IntentConstants {
	
	public static final String
		INTENT_BOOLEAN_CLOSE_APP = "INTENT_BOOLEAN_CLOSE_APP",
		INTENT_CONSTANT_WEBPID = "IC::WebPID",
		INTENT_CONSTANT_IMAGE_LIST = "IC::IMAGELIST",
		INTENT_CONSTANT_IMAGE_NAME = "IC::IMAGENAME",
		INTENT_CONSTANT_CHANGE_IMAGE_SIZE = "IC::CHANGE_IMAGE_SIZE",
		INTENT_CONSTANT_MAX_LOAD_VALUE = "MAX::LOAD::VALUE", // TODO: Rename
		
		INTENT_CONSTANT_STYLE = "IC::Style",
		INTENT_CONSTANT_URL = "IC::URL",
		INTENT_CONSTANT_TITLE = "IC::TITLE";
}
