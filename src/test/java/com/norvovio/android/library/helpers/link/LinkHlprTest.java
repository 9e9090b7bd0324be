/*
 * Checks that LinkHlpr.processLink starts the right TestShopApp activity for each LinkType. The
 * extras of the intent passed in reach the started activity. CLEAR_TOP and SINGLE_TOP are set only
 * when newOnTop is false. For AppStoreLink, the market intent is started as given: a VIEW action
 * with a store URI and no component.
 */
package com.norvovio.android.library.helpers.link;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvovio.android.library.TestShopApp;
import com.norvovio.android.library.enumerator.LinkType;
import com.norvovio.android.library.helpers.MarketHlpr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestShopApp.class)
public class LinkHlprTest
{
	@Test
	public void linksOpenTheirScreenWithExtrasAndTheStorePage()
	{
		Activity act = Robolectric.buildActivity(TestShopApp.Home.class).setup().get();
		Object[][] cases = { { LinkType.WebViewLink, TestShopApp.Web.class }, { LinkType.ProductsViewLink, TestShopApp.Products.class },
				{ LinkType.StoreFrontLink, TestShopApp.Store.class }, { LinkType.ContentPage, TestShopApp.Content.class },
				{ LinkType.ProgramGuideLink, TestShopApp.Guide.class }, { LinkType.HomeLink, TestShopApp.Home.class } };
		// Both bits are masked together, so a case where only one of them is set fails.
		int clearTop = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
		for (Object[] c : cases)
		{
			for (boolean newOnTop : new boolean[] { true, false })
			{
				// Extra "k" carries the link type's name, which shows that the caller's intent
				// extras are carried over.
				LinkHlpr.processLink(act, (LinkType) c[0], newOnTop, new Intent().putExtra("k", c[0].toString()));
				Intent started = shadowOf(act).getNextStartedActivity();
				assertEquals(((Class<?>) c[1]).getName(), started.getComponent().getClassName());
				assertEquals(c[0].toString(), started.getStringExtra("k"));
				// newOnTop true leaves both bits clear; false sets both.
				assertEquals(newOnTop ? 0 : clearTop, started.getFlags() & clearTop);
			}
		}

		LinkHlpr.processLink(act, LinkType.AppStoreLink, true, MarketHlpr.getMarketIntent());
		Intent store = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.norvovio.android.library", store.getDataString());
		// No component, so the system resolves the store app from the URI.
		assertNull(store.getComponent());
	}
}
