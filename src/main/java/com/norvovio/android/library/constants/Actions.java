/*
 * Holds the string action names and integer navigation-drawer positions that parts of the library
 * compare against. Screen, XMPP, alarm, refresh and error actions are short strings equal to their
 * own field names. The three social actions are longer dotted names. The drawer values are plain
 * ints for switching on a chosen entry.
 */
package com.norvovio.android.library.constants;

public abstract class Actions {
	// changes screen
	public static final String HSN_SCREEN_CHANGE = "HSN_SCREEN_CHANGE";
	// XMPP message Actions
	public static final String HSN_XMPP_SEND_MESSAGE = "HSN_XMPP_SEND_MESSAGE";
	/**
	 * The receive action's string matches the field name letter for letter, so any code that
	 * builds or compares it must use this constant rather than retyping the word.
	 */
	public static final String HSN_XMPP_RECIEVE_MESSAGE = "HSN_XMPP_RECIEVE_MESSAGE";

	// Alarm calls
	public static final String HSN_ALARM_TS = "HSN_ALARM_TS";
	/**
	 * The midnight alarm is a separate action from HSN_ALARM_TS, so a receiver matching only the
	 * plain TS string will not see it.
	 */
	public static final String HSN_ALARM_TS_MIDNIGHT = "HSN_ALARM_TS_MIDNIGHT";
	public static final String HSN_ALARM_ROA = "HSN_ALARM_ROA";
	public static final String HSN_ALARM_NA = "HSN_ALARM_NA";

	// refresh calls
	public static final String HSN_REFRESH_TS = "HSN_REFRESH_TS";
	public static final String HSN_REFRESH_ROA = "HSN_REFRESH_ROA";
	public static final String HSN_REFRESH_NA = "HSN_REFRESH_NA";
	public static final String HSN_REFRESH_OAN = "HSN_REFRESH_OAN";
	public static final String HSN_REFRESH_ALL = "HSN_REFRESH_ALL";

	// Error calls
	public static final String HSN_ERROR_TS = "HSN_ERROR_TS";
	public static final String HSN_ERROR_ROA = "HSN_ERROR_ROA";
	public static final String HSN_ERROR_NA = "HSN_ERROR_NA";

	/**
	 * These three values are dotted, package-style strings rather than the bare names above.
	 * Comparing against "HSN_ALARM_SOCIAL" alone will never match; only the full constant does.
	 */
	public static final String HSN_ALARM_SOCIAL = "com.norvovio.android.library.settings.Actions.HSN_ALARM_SOCIAL";
	public static final String HSN_REFRESH_SOCIAL = "com.norvovio.android.library.settings.Actions.HSN_REFRESH_SOCIAL";
	public static final String HSN_ERROR_SOCIAL = "com.norvovio.android.library.settings.Actions.HSN_ERROR_SOCIAL";

	/**
	 * Positions run 0 to 7 with no gaps or repeats, so each can be a switch case. Inserting an
	 * entry means renumbering every value after it.
	 */
	public static final int NAVDRAWER_SHOP = 0;
	public static final int NAVDRAWER_WATCH = 1;
	public static final int NAVDRAWER_ARCADE = 2;
	public static final int NAVDRAWER_BAG = 3;
	public static final int NAVDRAWER_ACCOUNT = 4;
	public static final int NAVDRAWER_HELP = 5;
	public static final int NAVDRAWER_ABOUT = 6;
	public static final int NAVDRAWER_EXIT = 7;
}
