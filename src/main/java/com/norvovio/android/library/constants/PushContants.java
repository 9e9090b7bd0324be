/*
 * A sender id and the title and message of the dialog asking the user to enable push
 * notifications.
 */
package com.norvovio.android.library.constants;

public class PushContants {
	public static final String 
		C2DM_USERID = "push-sender@mail.example",
		PUSH_ENABLE_ALERT_TITLE = "Enable HSN Push Notification",
		PUSH_ENABLE_ALERT_MESSAGE = "Would you like to enable HSN push Notifications?\n\nHSN will send out exclusive mobile offers and deals.\n\nThis can be disabled from the menu at any time.";

}
