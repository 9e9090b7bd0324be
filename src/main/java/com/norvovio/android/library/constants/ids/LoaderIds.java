/*
 * Integer IDs, one per loader named in each constant, with no methods or state.
 */
package com.norvovio.android.library.constants.ids;

public class LoaderIds {

	/**
	 * Although the list is ordered by name, the values cover 100 to 110 once each, so 111 is the
	 * next unused number.
	 */
	public static final int ACCOUNT_LOADER_ID = 107;
	public static final int ALT_IMAGES_LOADER_ID = 100;
	public static final int ARCADE_LOADER_ID = 105;
	public static final int CMS_PAGE_LOADER_ID = 102;
	public static final int CONTENT_PAGE_LAYOUT_LOADED_ID = 110;
	public static final int HOME_PAGE_LAYOUT_LOADED_ID = 108;
	public static final int OAN_LOADER_ID = 103;
	public static final int PAGE_LAYOUT_LOADER_ID = 109;
	public static final int SEARCH_RESPONSE_LOADER_ID = 101;
	public static final int SHOPS_LOADER_ID = 104;
	public static final int WATCH_LOADER_ID = 106;

}
