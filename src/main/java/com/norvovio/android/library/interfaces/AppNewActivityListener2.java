package com.norvovio.android.library.interfaces;

import android.app.Activity;

/**
 * The app's screens, handed out by its Application (HSNShopApp2) for the library to open.
 */
public interface AppNewActivityListener2
{
	Class<? extends Activity> getHomeAct();

	Class<? extends Activity> getWebViewAct();

	Class<? extends Activity> getProductsViewAct();

	Class<? extends Activity> getStoreFrontAct();

	Class<? extends Activity> getContentPageAct();

	Class<? extends Activity> getProgramGuideAct();
}
