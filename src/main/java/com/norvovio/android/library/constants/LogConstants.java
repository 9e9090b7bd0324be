/*
 * Key strings for attaching build number, debug log and environment to a report.
 */
package com.norvovio.android.library.constants;

public class LogConstants {
	
	public static final String
		REPORTING_BUILD_NUMBER_KEY = "REPORTING::KEY::BUILDERNUMBER",
		REPORTING_DEBUG_LOG_KEY = "REPORTING::KEY::DEBUGLOG",
		REPORTING_ENVIROMENT_KEY = "REPORTING::KEY::ENVIROMENT";
}
