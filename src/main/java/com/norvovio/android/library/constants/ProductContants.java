/*
 * Display strings for products: a title format, a price format, HTML-marked flag badge texts and
 * product-view hint messages.
 */
package com.norvovio.android.library.constants;

public class ProductContants {
	/**
	 * In "%s (%S)", the uppercase %S uppercases its argument, so formatting "Ring" and "ab12"
	 * gives "Ring (AB12)".
	 */
	public static final String 
		PRODUCT_TITLE_FORMAT = "%s (%S)",
		PRODUCT_HSN_SALE_PRICE_STRICK_THROUGH_FORMAT = "$%.2f",
		PRODUCT_FLAG_SOLDOUT_TEXT = "SOLD<br><strong>OUT</strong>",
		PRODUCT_FLAG_CLEARANCE_TEXT = "<strong>CLEARANCE</strong>",
		PRODUCT_FLAG_THIS_DAY_ONLY_TEXT = "THIS DAY<br><strong>ONLY</strong>",
		PRODUCT_FLAG_TODAYS_SPECIAL_TEXT = "TODAY'S<br><strong>SPECIAL</strong>",
		PRODUCT_FLAG_CUSTOMER_PICK_TEXT = "CUSTOMER<br><strong>PICK</strong>",
		PRODUCT_FLAG_PRESALE_TEXT = "<strong>PRE-ORDER</strong>",
		PRODUCT_FLAG_EXTRAS_TEXT = "<strong>EXTRAS</strong>",
		PRODUCT_FLAG_TS_PRESALE_TEXT = "TODAY'S SPECIAL<br><strong>PRESALE</strong>",
		PRODUCT_FLAG_SHOW_STOPPER_TEXT = "SHOW<br><strong>STOPPER</strong>",
		PRODUCT_FLAG_WAIT_LIST_TEXT = "<strong>WAITLIST</strong>",
		PRODUCT_FLAG_DAILY_FIX_TEXT = "DAILY<br><strong>FIX</strong>",
		PRODUCT_FLAG_HSN_EVENT_TEXT = "HSN<br><strong>EVENT</strong>",
		PRODUCT_FLAG_BONUS_BUY_TEXT = "BONUS<br><strong>BUY</strong>",
		// Product View texts
		PRODUCT_VIEW_CHANGE_POPUP_TOAST_TEXT_MESSAGE = "Tap to quick view product, touch and hold to view full product",
		PRODUCT_VIEW_CHANGE_NO_POPUP_TOAST_TEXT_MESSAGE = "Tap to view product, touch and hold to change product view",
		PRODUCT_VIEW_POPUP_VIEW_INSTRUCTIONS_TEXT_MESSAGE = "Tap to view full product";
}
