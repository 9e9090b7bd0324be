/*
 * Only int constants, with no methods or state, naming IDs by the widget, adapter or screen in
 * each prefix. Most prefixes take a run of consecutive numbers, such as the PROGGUIDEDETAILWIDGET
 * entries filling 561256 to 561270. The runs sit directly against one another, and a few prefixes
 * also have entries far from their run, so the number just above a run's top usually belongs to
 * another prefix.
 */
package com.norvovio.android.library.constants.ids;

/**
 * Integer IDs grouped by the widget or screen named in each prefix, drawn from 561247 to 561383.
 * Entries are listed by name, not by number, so check the whole list before choosing a value;
 * 561383 is the highest in use. As compile-time constants they are copied into calling classes,
 * which must be recompiled when a value changes.
 */
public class WidgetIds {

	/**
	 * This prefix has a second entry, ALTIMAGEFLIPPER_VIEW_FLIPPER_ID at 561381, far from this one
	 * near the bottom of the range.
	 */
	public static final int ALTIMAGEFLIPPER_PRODUCT_IMAGE_ID = 561248;
	public static final int ALTIMAGEFLIPPER_VIEW_FLIPPER_ID = 561381;
	public static final int BILLBOARDFLIPPER_VIEW_FLIPPER_ID = 561345;
	public static final int BREADCRUMBSVIEW_FAV_ICON_ID = 561247;

	public static final int GRIDVIDEOVIEW_VIDEO_VIEW_ID = 561278;

	public static final int HIGHLIGHTVIEW_FOCUS_TEXT_ID = 561330;
	/**
	 * The left arrow takes 561320, one above the right arrow's 561319, so in number the pair runs
	 * right then left, though the list shows left first.
	 */
	public static final int HORIZONTIALLISTVIEWWITH_ARROWS_LEFT_ARROW_ID = 561320;
	public static final int HORIZONTIALLISTVIEWWITH_ARROWS_RIGHT_ARROW_ID = 561319;
	/**
	 * Putting static before public means the same as the public static final order used elsewhere.
	 * These four run from 561298 to 561301: the row view's text and arrow first, then the header
	 * view's text and arrow.
	 */
	static public final int HSNHEADERSECTIONADAPTER_SECTIONHEADERVIEW_RIGHT_ARROW_ID = 561301;
	static public final int HSNHEADERSECTIONADAPTER_SECTIONHEADERVIEW_ROW_TEXT_ID = 561300;
	static public final int HSNHEADERSECTIONADAPTER_SECTIONROWVIEW_RIGHT_ARROW_ID = 561299;
	static public final int HSNHEADERSECTIONADAPTER_SECTIONROWVIEW_ROW_TEXT_ID = 561298;

	/**
	 * The spinner adapter follows directly after the section adapter, with the text at 561302 and
	 * the arrow at 561303.
	 */
	public static final int HSNHEADERSPINNERADAPTER_HORIZONTIAL_LIST_VIEW_RIGHT_ARROW_ID = 561303;
	public static final int HSNHEADERSPINNERADAPTER_HSNHEADERWIDGET_SPINNER_TEXT_ID = 561302;

	public static final int HSNWEBVIEW_LOADING_PROGRESS_BAR_ID = 561255;
	public static final int ISFAVIMAGEWIDGET_FAV_IMAGE_ID = 561297;
	static public final int LAZYIMAGEBASEVIEW_IMAGE_ID = 561304;

	public static final int NAVBASEVIEW_TEXT_ID = 561357;

	/**
	 * This prefix is split: the controls layout at 561277 and the full-screen button at 561278 sit
	 * low, while the video view takes 561382 near the top.
	 */
	public static final int NEWVIDEOWIDGET_CONTROLS_LAYOUT_ID = 561277;

	public static final int NEWVIDEOWIDGET_FULL_SCREEN_BTN_ID = 561278;
	public static final int NEWVIDEOWIDGET_VIDEO_VIEW_ID = 561382;
	public static final int POPUPWIDGET_CONTENT_VIEW_ID = 561296;

	public static final int POPUPWIDGET_HEADER_VIEW_ID = 561295;
	/**
	 * The zoom widget runs from 561321 to 561325, with the button layout lowest and the gallery
	 * view highest, so its number order differs from the name order.
	 */
	public static final int PRODIMGGALZOOMWIDGET_GALLERY_VIEW_ID = 561325;
	public static final int PRODIMGGALZOOMWIDGET_GRID_VIEW_ID = 561324;

	public static final int PRODIMGGALZOOMWIDGET_HORIZONTAL_SCROLL_ID = 561322;
	public static final int PRODIMGGALZOOMWIDGET_VIDEO_BUTTON_ID = 561323;
	public static final int PRODIMGGALZOOMWIDGET_VIDEO_BUTTON_LAYOUT_ID = 561321;

	/**
	 * The product list item runs from 561289 to 561294 in the order image, review image, name,
	 * price, ratings layout and flipper.
	 */
	public static final int PRODLISTITEMVIEW_PRODUCT_LIST_ALT_IMAGE_FLIPPER_ID = 561294;
	public static final int PRODLISTITEMVIEW_PRODUCT_LIST_ITEM_PRODUCT_IMAGE_ID = 561289;

	public static final int PRODLISTITEMVIEW_PRODUCT_LIST_ITEM_PRODUCT_NAME_ID = 561291;

	public static final int PRODLISTITEMVIEW_PRODUCT_LIST_ITEM_PRODUCT_PRICE_ID = 561292;
	public static final int PRODLISTITEMVIEW_PRODUCT_LIST_ITEM_REVIEW_IMAGE_ID = 561290;
	public static final int PRODLISTITEMVIEW_PRODUCT_LIST_RATINGS_LAYOUT_ID = 561293;

	public static final int PRODSIMGSLIDINGGALVIEW_ICON_ID = 561331;
	public static final int PRODSIMGSLIDINGGALVIEW_TEXT_ID = 561332;
	/**
	 * This adapter takes 561279 to 561281, and the similarly named PROGRAMGUIDEADAPTER run follows
	 * at 561282 to 561285.
	 */
	public static final int PROGGUIDEADAPTER_MAIN_LAYOUT_ID = 561279;

	public static final int PROGGUIDEADAPTER_SHOW_TIME_LAYOUT_ID = 561280;

	public static final int PROGGUIDEADAPTER_SHOW_TIME_TEXT_VIEW_ID = 561281;
	/**
	 * This single entry at 561271 lies between the detail widget run, which ends at 561270, and
	 * the PROGRAMGUIDEDETAILADAPTER run, which starts at 561272.
	 */
	public static final int PROGGUIDEDETAILWIDGETADAPTER_TITLE_IMAGE_ID = 561271;
	/**
	 * The detail widget fills 561256 to 561270 with no gaps, fifteen values, from the main show
	 * layout at 561256 to the separator at 561270.
	 */
	public static final int PROGGUIDEDETAILWIDGET_LAYOUT_SHOW_DATE_TIME_ID = 561262;

	public static final int PROGGUIDEDETAILWIDGET_LAYOUT_SHOW_DAY_ID = 561259;

	public static final int PROGGUIDEDETAILWIDGET_LAYOUT_SHOW_HOST_ID = 561264;

	public static final int PROGGUIDEDETAILWIDGET_LAYOUT_SHOW_MONTH_ID = 561258;

	public static final int PROGGUIDEDETAILWIDGET_LAYOUT_SHOW_TITLE_ID = 561263;
	public static final int PROGGUIDEDETAILWIDGET_MAIN_HOST_IMAGE_ID = 561260;
	public static final int PROGGUIDEDETAILWIDGET_MAIN_SHOW_LAYOUT_ID = 561256;

	public static final int PROGGUIDEDETAILWIDGET_REMINDER_BTN_ID = 561269;
	public static final int PROGGUIDEDETAILWIDGET_REMINDER_LAYOUT_ID = 561265;

	public static final int PROGGUIDEDETAILWIDGET_REMINDER_TEXT_ID = 561266;

	public static final int PROGGUIDEDETAILWIDGET_SEPARATOR_ID = 561270;
	public static final int PROGGUIDEDETAILWIDGET_SHOW_INFO_LAYOUT_ID = 561261;

	public static final int PROGGUIDEDETAILWIDGET_SHOW_MONTH_DAY_LAYOUT_ID = 561257;
	public static final int PROGGUIDEDETAILWIDGET_UPCOMING_SHOWS_LISTVIEW_ID = 561268;

	public static final int PROGGUIDEDETAILWIDGET_WATCH_LIVE_BUTTON_ID = 561267;
	/**
	 * PROGGUIDEWIDGET takes 561249 to 561254, with the reminder button lowest. 561255 goes to the
	 * web view's progress bar, and the detail widget run starts right after it.
	 */
	public static final int PROGGUIDEWIDGET_DATE_BTN_ID = 561250;

	public static final int PROGGUIDEWIDGET_ERROR_LAYOUT_ID = 561252;

	public static final int PROGGUIDEWIDGET_ERROR_TEXT_ID = 561254;
	public static final int PROGGUIDEWIDGET_LIST_VIEW_ID = 561253;

	public static final int PROGGUIDEWIDGET_REMINDER_BTN_ID = 561249;

	public static final int PROGGUIDEWIDGET_TITLE_ID = 561251;

	/**
	 * These four run from 561282 to 561285 in the order name, month, day, host, which differs from
	 * the name order shown here.
	 */
	public static final int PROGRAMGUIDEADAPTER_PROGRAM_GUIDE_ITEM_DAY_ID = 561284;

	public static final int PROGRAMGUIDEADAPTER_PROGRAM_GUIDE_ITEM_HOST_ID = 561285;

	public static final int PROGRAMGUIDEADAPTER_PROGRAM_GUIDE_ITEM_MONTH_ID = 561283;

	public static final int PROGRAMGUIDEADAPTER_PROGRAM_GUIDE_ITEM_NAME_ID = 561282;
	public static final int PROGRAMGUIDEDATELISTADPT_DATEVIEW_DATE_TEXT_ID = 561286;
	/**
	 * This adapter fills 561272 to 561276, from the main layout up to the upcoming reminder text.
	 */
	public static final int PROGRAMGUIDEDETAILADAPTER_MAIN_LAYOUT_ID = 561272;

	public static final int PROGRAMGUIDEDETAILADAPTER_TITLE_LAYOUT_ID = 561273;

	public static final int PROGRAMGUIDEDETAILADAPTER_TITLE_TEXT_VIEW_ID = 561274;

	public static final int PROGRAMGUIDEDETAILADAPTER_UPCOMING_REMINDER_TEXT_VIEW_ID = 561276;

	public static final int PROGRAMGUIDEDETAILADAPTER_UPCOMING_SHOWS_HEADER_TEXT_VIEW_ID = 561275;
	/**
	 * 561287 and 561288 continue upward from the date list adapter's 561286.
	 */
	public static final int PROGRAMGUIDEDETAILADPT_REMINDER_BTN_ID = 561288;
	public static final int PROGRAMGUIDEDETAILADPT_SHOW_TIME_ID = 561287;
	public static final int PROGRAMGUIDEDETAILSHOWADPT_REMINDER_BTN_ID = 561288;
	public static final int PROGRAMGUIDEDETAILSHOWADPT_SHOW_DATE_TIME_ID = 561289;

	/**
	 * This layout takes 561376 to 561379, which is the top of the range apart from the breadcrumbs
	 * at 561380 and 561381 to 561383 above them.
	 */
	public static final int PROGRAMGUIDEPRODSLISTLAYOUT_PRODUCT_IMAGE_ID = 561376;

	public static final int PROGRAMGUIDEPRODSLISTLAYOUT_PRODUCT_NAME_ID = 561378;

	public static final int PROGRAMGUIDEPRODSLISTLAYOUT_PRODUCT_TIER1_PRICE_ID = 561379;
	public static final int PROGRAMGUIDEPRODSLISTLAYOUT_TEXT_LAYOUT_ID = 561377;

	public static final int RATINGS_WIDGET_RATINGS_BAR_ID = 561248;

	/**
	 * This flipper sits at 561383, apart from the rest of its prefix at 561305 to 561312.
	 */
	public static final int SIMPLEPRODUCTIMGALADPT_ALT_IMAGE_FLIPPER_ID = 561383;

	public static final int SIMPLEPRODUCTIMGALADPT_NEXT_1_ID = 561307;
	public static final int SIMPLEPRODUCTIMGALADPT_PREV_1_ID = 561306;

	/**
	 * The gallery adapter starts with the image at 561305, then previous at 561306 and next at
	 * 561307. Counting up from its top of 561312 gives 561313, which already belongs to the grid
	 * adapter's image.
	 */
	public static final int SIMPLEPRODUCTIMGALADPT_PRODUCT_IMAGE_ID = 561305;
	public static final int SIMPLEPRODUCTIMGALADPT_PRODUCT_NAME_ID = 561309;

	public static final int SIMPLEPRODUCTIMGALADPT_PRODUCT_PRICE_ID = 561310;

	public static final int SIMPLEPRODUCTIMGALADPT_RATINGS_LAYOUT_ID = 561311;
	public static final int SIMPLEPRODUCTIMGALADPT_REVIEW_IMAGE_ID = 561312;

	public static final int SIMPLEPRODUCTIMGALADPT_TEXT_LAYOUT_ID = 561308;
	/**
	 * The grid adapter fills 561313 to 561318. Its name comes last at 561318, after the review
	 * image, while in the gallery adapter the name comes before the price.
	 */
	public static final int SIMPLEPRODUCTIMGRIDADPT_ALT_IMAGE_FLIPPER_ID = 561314;

	public static final int SIMPLEPRODUCTIMGRIDADPT_PRODUCT_IMAGE_ID = 561313;
	public static final int SIMPLEPRODUCTIMGRIDADPT_PRODUCT_NAME_ID = 561318;
	public static final int SIMPLEPRODUCTIMGRIDADPT_PRODUCT_PRICE_ID = 561315;

	public static final int SIMPLEPRODUCTIMGRIDADPT_RATINGS_LAYOUT_ID = 561316;

	public static final int SIMPLEPRODUCTIMGRIDADPT_REVIEW_IMAGE_ID = 561317;

	/**
	 * 561326 and 561327 sit just above the zoom widget's top of 561325.
	 */
	public static final int TABLEPRODUCTDETAILACT_IMAGE_ZOOM_ID = 561326;

	public static final int TABLEPRODUCTDETAILACT_WEBVIEW_ID = 561327;

	/**
	 * The home view run is 561345 to 561356. The storefront CMS run at 561364 to 561375 repeats
	 * its order with every value 19 higher, so the promo spacer is 561356 here and 561375 there.
	 */
	public static final int TABLETHOMEVIEWACTNEW_BILLBOARD_LAYOUT_ID = 561345;

	public static final int TABLETHOMEVIEWACTNEW_LIST_LAYOUT_ID = 561347;

	public static final int TABLETHOMEVIEWACTNEW_LIST_SCOLL_VIEW_ID = 561346;

	public static final int TABLETHOMEVIEWACTNEW_PROMO_LAND_LAYOUT_ID = 561349;

	public static final int TABLETHOMEVIEWACTNEW_PROMO_LEFT_TOP_ID = 561350;

	public static final int TABLETHOMEVIEWACTNEW_PROMO_LEFT_TOP_LAYOUT_ID = 561352;

	public static final int TABLETHOMEVIEWACTNEW_PROMO_LEFT_TOP_TITLE_ID = 561354;

	public static final int TABLETHOMEVIEWACTNEW_PROMO_PORT_LAYOUT_ID = 561348;
	public static final int TABLETHOMEVIEWACTNEW_PROMO_RIGHT_BOTTOM_ID = 561351;
	public static final int TABLETHOMEVIEWACTNEW_PROMO_RIGHT_BOTTOM_LAYOUT_ID = 561353;
	public static final int TABLETHOMEVIEWACTNEW_PROMO_RIGHT_BOTTOM_TITLE_ID = 561355;
	public static final int TABLETHOMEVIEWACTNEW_PROMO_SPACER_LAYOUT_ID = 561356;

	public static final int TABLETSTOREDEPARTMENTACT_BREADCRUMBS_ID = 561380;

	/**
	 * Between the two screen runs, 561357 to 561363 go to the nav text and the video widget, and
	 * 561376 above this run is taken, so neither run can grow by counting up.
	 */
	public static final int TABLETSTOREFRONTCMSACT_BILLBOARD_LAYOUT_ID = 561364;

	public static final int TABLETSTOREFRONTCMSACT_LIST_LAYOUT_ID = 561366;

	public static final int TABLETSTOREFRONTCMSACT_LIST_SCOLL_VIEW_ID = 561365;
	public static final int TABLETSTOREFRONTCMSACT_PROMO_LAND_LAYOUT_ID = 561368;
	public static final int TABLETSTOREFRONTCMSACT_PROMO_LEFT_TOP_ID = 561369;
	public static final int TABLETSTOREFRONTCMSACT_PROMO_LEFT_TOP_LAYOUT_ID = 561371;
	public static final int TABLETSTOREFRONTCMSACT_PROMO_LEFT_TOP_TITLE_ID = 561373;
	public static final int TABLETSTOREFRONTCMSACT_PROMO_PORT_LAYOUT_ID = 561367;

	public static final int TABLETSTOREFRONTCMSACT_PROMO_RIGHT_BOTTOM_ID = 561370;
	public static final int TABLETSTOREFRONTCMSACT_PROMO_RIGHT_BOTTOM_LAYOUT_ID = 561372;
	public static final int TABLETSTOREFRONTCMSACT_PROMO_RIGHT_BOTTOM_TITLE_ID = 561374;
	public static final int TABLETSTOREFRONTCMSACT_PROMO_SPACER_LAYOUT_ID = 561375;
	/**
	 * The watch view fills 561333 to 561344, twelve values: the video, footer and header widgets,
	 * then the chat web view, then the footer's product and OAN views.
	 */
	public static final int TABLETWATCHVIEWACTNEW_CHAT_WEBVIEW_WIDGET_ID = 561336;

	public static final int TABLETWATCHVIEWACTNEW_FOOTERPRODCTIMAGELISTVIEW_ID = 561338;
	public static final int TABLETWATCHVIEWACTNEW_FOOTER_OAN_EVENT_PRICE_ID = 561344;
	public static final int TABLETWATCHVIEWACTNEW_FOOTER_OAN_PRODUCT_NAME_ID = 561343;
	public static final int TABLETWATCHVIEWACTNEW_FOOTER_OAN_RIGHT_ARROW_IMAGE_ID = 561339;
	public static final int TABLETWATCHVIEWACTNEW_FOOTER_OAN_SPACER_ID = 561342;
	public static final int TABLETWATCHVIEWACTNEW_FOOTER_OAN_TEXT_LAYOUT_ID = 561341;
	public static final int TABLETWATCHVIEWACTNEW_FOOTER_OAN_TEXT_VIEW_ID = 561340;
	public static final int TABLETWATCHVIEWACTNEW_FOOTER_PRODUCT_TEXT_LAYOUT_ID = 561337;
	public static final int TABLETWATCHVIEWACTNEW_VIDEO_WIDGET_ID = 561333;
	public static final int TABLETWATCHVIEWACTNEW_WATCH_FOOTER_WIDGET_ID = 561334;
	public static final int TABLETWATCHVIEWACTNEW_WATCH_HEADER_WIDGET_ID = 561335;
	/**
	 * VIDEOWIDGET takes 561358 to 561363, with the video view lowest and the controls layout
	 * highest.
	 */
	public static final int VIDEOWIDGET_CONTROLS_LAYOUT_ID = 561363;
	public static final int VIDEOWIDGET_FLASH_BTN_ID = 561361;

	public static final int VIDEOWIDGET_FLASH_VIEW_ID = 561359;
	public static final int VIDEOWIDGET_FULL_SCREEN_BTN_ID = 561360;
	public static final int VIDEOWIDGET_NATIVE_BTN_ID = 561362;
	public static final int VIDEOWIDGET_VIDEO_VIEW_ID = 561358;
	/**
	 * These two single entries take 561328 and 561329, between the product detail's 561327 and the
	 * highlight view's 561330.
	 */
	public static final int VIDEO_HLPR_BUY_NOW_BTN_ID = 561328;
	public static final int VIDEO_SHOP_THE_SHOW_BTN_ID = 561329;

}
