/*
 * Gives the library, through getAppNewActivityListener2, the activity classes it opens: HomeAct
 * for the home screen and LinkAct for every other kind of screen.
 */
package com.norvovio.android.example;

import android.app.Activity;

import com.norvovio.android.library.HSNShopApp2;
import com.norvovio.android.library.interfaces.AppNewActivityListener2;

/**
 * The example app's Application: it hands the library its screens.
 */
public class ExampleApp extends HSNShopApp2
{
	/**
	 * Built once per Application object, so each call to getAppNewActivityListener2 returns the
	 * same listener.
	 */
	private final AppNewActivityListener2 _listener = new AppNewActivityListener2()
	{
		public Class<? extends Activity> getHomeAct() { return HomeAct.class; }
		// Web, products, store front, content page and program guide all land on LinkAct, which
		// shows only the title and URL extras it was started with.
		public Class<? extends Activity> getWebViewAct() { return LinkAct.class; }
		public Class<? extends Activity> getProductsViewAct() { return LinkAct.class; }
		public Class<? extends Activity> getStoreFrontAct() { return LinkAct.class; }
		public Class<? extends Activity> getContentPageAct() { return LinkAct.class; }
		public Class<? extends Activity> getProgramGuideAct() { return LinkAct.class; }
	};

	@Override
	public AppNewActivityListener2 getAppNewActivityListener2()
	{
		return _listener;
	}
}
