/*
 * Fixed URLs and paths for fallback content files, crash-log posting and metrics sending.
 */
package com.norvovio.android.library.constants;

public class PathConstants {
	/**
	 * Phone and tablet each get their own fallback content URL. The crash-log path is relative
	 * with no host, while the QA variant is a full https URL. Neither has a % placeholder, so
	 * formatting them returns them unchanged.
	 */
	public static final String 
		CMS_PHONE_FALL_BACK_XML_URL_VALUE = "http://img.media-cdn.example/images/mobile/xml/mobile_app_cms_no_content_fallback.xml",
		CMS_TABLET_FALL_BACK_XML_URL_VALUE = "http://img.media-cdn.example/images/mobile/xml/mobile_tablet_app_cms_no_content_fallback.xml",
		HSN_ERROR_LOG_URL_POST_FORMAT = "/Crash/Log/",
		HSN_ERROR_LOG_QA_ENV_DEBUG_HTTPS_URL_POST_FORMAT = "https://mqa2.shop-qa.example/Crash/Log/",
		CORE_METRICS_SENDING_URL_VALUE = "http://b.metrics-mobile.example/sending";
}
