/*
 * Builds Intents with no component set, carrying only extras. Web view intents hold a URL and a
 * style flag, and the fixed store pages add a title; the recently aired list holds a network and a
 * title.
 */
package com.norvovio.android.library.helpers;

import android.content.Intent;

import com.norvovio.android.library.constants.Constants;
import com.norvovio.android.library.constants.IntentConstants;
import com.norvovio.android.library.intents.RefinementIntentHelper;

/**
 * Intents for the screens that LinkHlpr opens; web views carry their URL and title in
 * IntentConstants' extras.
 */
public class IntentHlpr
{
	/**
	 * Extra key for the network whose recently aired items are listed.
	 */
	public static final String INTENT_ROA_NETWORK = "IC::ROA_NETWORK";
	
	/**
	 * Base address shared by the bag, chat, program guide and shop-the-show pages below.
	 */
	private static final String STORE_URL = "http://m.store.example";
	private static final String BAG_URL = STORE_URL + "/cart";
	private static final String CHAT_URL = STORE_URL + "/chat";
	private static final String PROGRAM_GUIDE_URL = STORE_URL + "/program-guide";
	private static final String SHOP_THE_SHOW_URL = STORE_URL + "/shop-the-show";
	
	/**
	 * styled: the page shows in the web view's own styling (IntentConstants.INTENT_CONSTANT_STYLE).
	 */
	public static Intent getWebViewIntent(String url, boolean styled)
	{
		Intent intent = new Intent();
		intent.putExtra(IntentConstants.INTENT_CONSTANT_URL, url);
		intent.putExtra(IntentConstants.INTENT_CONSTANT_STYLE, styled);
		return intent;
	}
	
	private static Intent getTitledWebViewIntent(String url, String title)
	{
		// Titled pages always ask for the unstyled view.
		Intent intent = getWebViewIntent(url, false);
		intent.putExtra(IntentConstants.INTENT_CONSTANT_TITLE, title);
		return intent;
	}
	
	public static Intent getBagWebViewIntent()
	{
		return getTitledWebViewIntent(BAG_URL, "Bag");
	}
	
	public static Intent getChatWebViewIntent()
	{
		return getTitledWebViewIntent(CHAT_URL, "Chat");
	}
	
	public static Intent getProgramGuideWebViewIntent()
	{
		return getTitledWebViewIntent(PROGRAM_GUIDE_URL, Constants.DEFAULT_HSN_PROGRAM_GUIDE_TITLE_MESSAGE);
	}
	
	public static Intent getShopTheShowWebViewIntent()
	{
		return getTitledWebViewIntent(SHOP_THE_SHOW_URL, "Shop the Show");
	}
	
	/**
	 * The recently aired items of a network; null means Constants.DEFAULT_HSN_NETWORK.
	 */
	public static Intent getROAListIntent(String network)
	{
		Intent intent = new Intent();
		// Falls back to Constants.DEFAULT_HSN_NETWORK when network is null.
		intent.putExtra(INTENT_ROA_NETWORK, network == null ? Constants.DEFAULT_HSN_NETWORK : network);
		// Sets the title through a RefinementIntentHelper wrapped around this same intent, after
		// the network extra.
		new RefinementIntentHelper(intent).setTitle(Constants.NEW_ROA_TITLE_VALUE);
		return intent;
	}
}
