package com.norvovio.android.library.helpers.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norvovio.android.library.HSNShopApp2;
import com.norvovio.android.library.enumerator.LinkType;
import com.norvovio.android.library.interfaces.AppNewActivityListener2;

/**
 * Opens a link: the store page, or the app's screen for the link type.
 */
public class LinkHlpr
{
	/**
	 * AppStoreLink starts the given store intent as it is. Every other type starts the app's
	 * screen for that type with the given intent (its extras, action and data). newOnTop true
	 * opens the screen on top of the current one; false brings an existing one forward, closing
	 * the screens above it (CLEAR_TOP | SINGLE_TOP).
	 */
	public static void processLink(Context ctx, LinkType linkType, boolean newOnTop, Intent intent)
	{
		if (linkType != LinkType.AppStoreLink)
		{
			intent.setClass(ctx, getActClass(ctx, linkType));
			if (!newOnTop)
			{
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			}
		}
		ctx.startActivity(intent);
	}

	private static Class<? extends Activity> getActClass(Context ctx, LinkType linkType)
	{
		final AppNewActivityListener2 listener = ((HSNShopApp2) ctx.getApplicationContext()).getAppNewActivityListener2();
		switch (linkType)
		{
			case WebViewLink:
				return listener.getWebViewAct();
			case ProductsViewLink:
				return listener.getProductsViewAct();
			case StoreFrontLink:
				return listener.getStoreFrontAct();
			case ContentPage:
				return listener.getContentPageAct();
			case ProgramGuideLink:
				return listener.getProgramGuideAct();
			default:
				return listener.getHomeAct();
		}
	}
}
