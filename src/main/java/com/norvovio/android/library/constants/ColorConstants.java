/*
 * Collects colour values as packed 0xAARRGGBB ints, the layout Android colour ints use. The groups
 * cover general palette, list and page backgrounds, tablet menu tabs, price text, product flag
 * badges and program guide text. Many constants repeat the same literal instead of referring to
 * one another, so changing one leaves its twins unchanged.
 */
package com.norvovio.android.library.constants;

public class ColorConstants {
	
	// Regular colors
	public static final int HSN_BLACK = 0xFF000000;
	public static final int HSN_GREY = 0xFF696868;
	public static final int HSN_MEDIUM_BLUE = 0xFF0000FF;
	public static final int HSN_DARK_GREY = 0xFF5B5656;
	public static final int HSN_LIGHT_GREY = 0xFF4B4646;
	public static final int HSN_WHITE = 0xFFFFFFFF;
	/**
	 * The alpha byte here is 0xE6 (230 of 255), so unlike most entries this blue is drawn slightly
	 * see-through over what lies behind it.
	 */
	public static final int HSN_BLUE = 0xE6025FA2;
	
	public static final int ALT_LIST_VIEW_BG_COLOR = 0xFFEBEBEB;
	/**
	 * The divider and PAGE_BACKGROUND share 0xFFCACACA, so a divider drawn over the page
	 * background will not show.
	 */
	public static final int GENERAL_LIST_VIEW_DIVIDER_COLOR = 0xFFCACACA;
	public static final int PAGE_BACKGROUND = 0xFFCACACA;
	public static final int PAGE_HEADER_LAYOUT_BACKGROUND = 0xFFEFEFEF;
	
	public static final int TABLET_MENU_SHOP_COLOR = 0xFF0077C8;
	/**
	 * Like HSN_BLUE, this tab colour has alpha 0xE6 rather than 0xFF, while the other three tab
	 * colours are opaque.
	 */
	public static final int TABLET_MENU_WATCH_COLOR = 0xE643B02A;
	public static final int TABLET_MENU_ARCADE_COLOR = 0xFFF04E98;
	public static final int TABLET_MENU_PROFILE_COLOR = 0XFF9966CC;
	
	// HSN Product Item colors
	public static final int PRODUCT_HSN_PRICE_COLOR = 0xFF000000;
	/**
	 * Sale price red 0xFFAC1110 is reused below as the background of the today's-special,
	 * this-day-only, free-shipping, TS-presale and clearance flags.
	 */
	public static final int PRODUCT_SALE_PRICE_COLOR = 0xFFAC1110;
	
	/**
	 * Each flag has a two-entry colour array plus one background colour. In most pairs the second
	 * entry is a darker shade of the first, for example 0xFFFF0000 then 0xFFE00000.
	 */
	public static final int PRODUCT_FLAG_SHOW_STOPPER_COLORS[] = {0xFFA77BC8,0xFF936CB0};
	public static final int PRODUCT_FLAG_SHOW_STOPPER_BACKGROUND_COLOR = 0xFFA77BC8;
	
	/**
	 * Customer-pick, presale, extras and bonus-buy hold identical values in separate arrays, so
	 * restyling one flag needs only its own pair edited.
	 */
	public static final int PRODUCT_FLAG_CUSTOMER_PICK_COLORS[] = {0xFF00CCFF,0xFF00B7E0};
	public static final int PRODUCT_FLAG_CUSTOMER_PICK_BACKGROUND_COLOR = 0xFF5DCBFF;
	
	public static final int PRODUCT_FLAG_PRESALE_COLORS[] = {0xFF00CCFF,0xFF00B7E0};
	public static final int PRODUCT_FLAG_PRESALE_BACKGROUND_COLOR = 0xFF5DCBFF;
	
	public static final int PRODUCT_FLAG_EXTRAS_COLORS[] = {0xFF00CCFF,0xFF00B7E0};
	public static final int PRODUCT_FLAG_EXTRAS_BACKGROUND_COLOR = 0xFF5DCBFF;
	
	public static final int PRODUCT_FLAG_BONUS_BUY_COLORS[] = {0xFF00CCFF,0xFF00B7E0};
	public static final int PRODUCT_FLAG_BONUS_BUY_BACKGROUND_COLOR = 0xFF5DCBFF;
	
	/**
	 * Daily-fix repeats black in both slots and as its background, so the badge has no shade
	 * change.
	 */
	public static final int PRODUCT_FLAG_DAILY_FIX_COLORS[] = {0xFF000000,0xFF000000};
	public static final int PRODUCT_FLAG_DAILY_FIX_BACKGROUND_COLOR = 0xFF000000;
	
	public static final int PRODUCT_FLAG_TODAY_SPECIAL_COLORS[] = {0xFFFF0000,0xFFE00000};
	public static final int PRODUCT_FLAG_TODAY_SPECIAL_BACKGROUND_COLOR = 0xFFAC1110;
	
	public static final int PRODUCT_FLAG_THIS_DAY_ONLY_COLORS[] = {0xFFFF0000,0xFFE00000};
	public static final int PRODUCT_FLAG_THIS_DAY_ONLY_BACKGROUND_COLOR = 0xFFAC1110;
	
	/**
	 * Free-shipping also repeats one value in both slots, unlike the red pairs around it.
	 */
	public static final int PRODUCT_FLAG_FREE_SHIPPING_COLORS[] = {0xFFAC1110,0xFFAC1110};
	public static final int PRODUCT_FLAG_FREE_SHIPPING_BACKGROUND_COLOR = 0xFFAC1110;
	
	public static final int PRODUCT_FLAG_TS_PRESALE_COLORS[] = {0xFFFF0000,0xFFE00000};
	public static final int PRODUCT_FLAG_TS_PRESALE_BACKGROUND_COLOR = 0xFFAC1110;
	
	public static final int PRODUCT_FLAG_CLEARANCE_COLORS[] = {0xFFFF0000,0xFFE00000};
	public static final int PRODUCT_FLAG_CLEARANCE_BACKGROUND_COLOR = 0xFFAC1110;
	
	/**
	 * Sold-out and wait-list share the background 0xFF70AE3B even though their colour pairs
	 * differ.
	 */
	public static final int PRODUCT_FLAG_SOLD_OUT_COLORS[] = {0xFF888888,0xFF787878};
	public static final int PRODUCT_FLAG_SOLD_OUT_BACKGROUND_COLOR = 0xFF70AE3B;
	
	public static final int PRODUCT_FLAG_WAIT_LIST_COLORS[] = {0xFFFF7E00,0xFFE06F00};
	public static final int PRODUCT_FLAG_WAIT_LIST_BACKGROUND_COLOR = 0xFF70AE3B;
	
	public static final int PRODUCT_FLAG_HSN_EVENT_COLORS[] = {0xFF73CC00,0xFF65B400};
	public static final int PRODUCT_FLAG_HSN_EVENT_BACKGROUND_COLOR = 0xFF73CC00;
	
	// ProgramGuide colors
	public static final int PROGRAM_GUIDE_ADAPTPE_SELECTED_ITEM_BACKGROUND_COLOR = 0xFF00A3E0;
	public static final int PROGRAM_GUIDE_SELECTED_ITEM_BACKGROUND_COLOR = 0xFF63BC03;
	/**
	 * Same value as HSN_WHITE, written out separately.
	 */
	public static final int PROGRAM_GUIDE_WATCH_LIVE_TEXT_COLOR = 0xFFFFFFFF;

	public static final int PROGRAM_GUIDE_ADAPTPER_DATE_TIME_TEXT_COLOR = 0xFF00A3E0;
	public static final int PROGRAM_GUIDE_ADAPTPER_HOST_TEXT_COLOR = 0xFF696868;
	public static final int PROGRAM_GUIDE_ADAPTPER_NAME_TEXT_COLOR = 0xFF342727;
	
	public static final int PROGRAM_GUIDE_DETAIL_UPCOMING_SHOWS_LIST_ITEM_TEXT_COLOR = 0xFF000000;
	public static final int PROGRAM_GUIDE_DETAIL_LAYOUT_SHOW_HOST_HEADER_TEXT_COLOR = 0xFF000000;
	public static final int PROGRAM_GUIDE_DETAIL_LAYOUT_WATCH_LIVE_BUTTON_BG_COLOR = 0xFF00A3E0;
	
	public static final int PROGRAM_GUIDE_DATE_PICKER_LAYOUT_BACKGROUND = 0xFFC8C8C8;

	// Programguide detail activity (showAPT)
    public static final int PROGRAMGUIDEDETAILSHOWAPT_SHOW_DATE_TIME_TEXT_COLOR = 0xFF000000;
    public static final int PROGRAMGUIDEDETAILSHOWAPT_REMINDER_TEXT_COLOR = 0xFF000000;

    /**
     * All four program guide item colours are opaque black, matching the show-APT text colours
     * just above.
     */
    public static final int PROGRAM_GUIDE_ITEM_NAME_TEXT_COLOR = 0xFF000000;
	public static final int PROGRAM_GUIDE_ITEM_HOST_TEXT_COLOR = 0xFF000000;
	public static final int PROGRAM_GUIDE_ITEM_TIME_TEXT_COLOR = 0xFF000000;
	public static final int PROGRAM_GUIDE_REMINDER_TEXT_COLOR = 0xFF000000;
	
}
