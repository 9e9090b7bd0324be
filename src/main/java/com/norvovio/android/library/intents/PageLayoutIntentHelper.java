package com.norvovio.android.library.intents;

import android.content.Intent;

import com.norvovio.android.library.enumerator.LinkType;

/**
 * The extras of a page layout screen (store fronts and content pages): a refinement intent's
 * extras and the link type that opened it.
 */
public class PageLayoutIntentHelper extends RefinementIntentHelper {

	public static final String INTENT_LINK_TYPE = "IC::LINK_TYPE";

	public PageLayoutIntentHelper(Intent intent) {
		super(intent);
	}

	public void setLinkType(LinkType linkType) {
		getIntent().putExtra(INTENT_LINK_TYPE, linkType.name());
	}
}
