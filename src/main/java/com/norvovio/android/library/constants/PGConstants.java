/*
 * Alarm extra keys for program guide reminders, plus a text height and user-facing program guide
 * strings and formats.
 */
package com.norvovio.android.library.constants;

public class PGConstants {
	
	/**
	 * Every alarm key starts "ALARM:PG::", a single colon and then a double one, so hand-typed
	 * keys must match that exactly.
	 */
	public static final String
		ALARM_PG_NOTIFY_ID_KEY = "ALARM:PG::NOTIFYID",
		ALARM_PG_HOST_NAME_KEY = "ALARM:PG::HOSTNAME",
		ALARM_PG_START_TIME_KEY = "ALARM:PG::STARTTIME",
		ALARM_PG_TIME_ZONE_KEY = "ALARM:PG::TIMEZONE",
		ALARM_PG_TITLE_KEY = "ALARM:PG::TITLE",
		ALARM_PG_END_TIME_KEY = "ALARM:PG::ENDTIME";
	
	public static final int MDPI_PROGRAM_GUIDE_ITEM_TEXT_HEIGHT = 23;
	/**
	 * Formats take one %s. For example, String.format(PROGRAM_GUIDE_HOST_FORMAT, x) gives "Host: "
	 * followed by x, and the detail title format gives x followed by " Program Detail".
	 */
	public static final String PROGRAM_GUIDE_CHANGE_DATE_TITLE_MESSAGE = "Pick a date",
	PROGRAM_GUIDE_DETAIL_TITLE_FORMAT = "%s Program Detail",
	PROGRAM_GUIDE_NO_TV_SHOWS = "NO TV SHOW",
	PROGRAM_GUIDE_HOST_FORMAT = "Host: %s",
	PROGRAM_GUIDE_DETAIL_HOST_HEADER_MESSAGE = "Host(s)",
	PROGRAM_GUIDE_DETAIL_GUEST_HEADER_MESSAGE = "Guest(s)",
	PROGRAM_GUIDE_DETAIL_ITEMS_HEADER_MESSAGE = "Items from this Show",
	PROGRAM_GUIDE_DETAIL_UPCOMING_SHOWS_HEADER_MESSAGE = "Upcoming Shows";
}
