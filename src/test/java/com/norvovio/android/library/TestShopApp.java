/*
 * Gives the library an Application whose screens are bare activities. The listener maps each
 * screen request to one of them, and the home screen comes from getHome, so a subclass can swap
 * it. Each app creation first clears the settings' static caches, so a test does not see settings
 * left by an earlier test.
 */
package com.norvovio.android.library;

import android.app.Activity;

import com.norvovio.android.library.helpers.settings.HSNSettings;
import com.norvovio.android.library.interfaces.ActListener;
import com.norvovio.android.library.interfaces.AppNewActivityListener2;

import org.robolectric.util.ReflectionHelpers;

/** The app's side for tests: its screens are the tiny activities below. */
public class TestShopApp extends HSNShopApp2
{
	public static class Home extends Activity implements ActListener
	{
		/**
		 * True only between onResume and onPause, and getIsActRunning reports it.
		 */
		private boolean _running;

		@Override
		protected void onResume()
		{
			super.onResume();
			_running = true;
		}

		@Override
		protected void onPause()
		{
			super.onPause();
			_running = false;
		}

		public boolean getIsActRunning()
		{
			return _running;
		}
	}

	public static class Web extends Activity {}
	public static class Products extends Activity {}
	public static class Store extends Activity {}
	public static class Content extends Activity {}
	public static class Guide extends Activity {}

	@Override
	public void onCreate()
	{
		super.onCreate();
		restartSettings();
	}

	/** Static fields outlive Robolectric's per-test Application: start each like a new process. */
	public static void restartSettings()
	{
		ReflectionHelpers.setStaticField(HSNSettings.class, "_settings", null);
		ReflectionHelpers.setStaticField(HSNSettings.class, "_newSettings", null);
	}

	/**
	 * This is the one method ScreenApp overrides; getHomeAct reads it on every call.
	 */
	protected Class<? extends Activity> getHome()
	{
		return Home.class;
	}

	@Override
	public AppNewActivityListener2 getAppNewActivityListener2()
	{
		// Each call returns a new listener object, and each of its getters returns a fixed class.
		return new AppNewActivityListener2()
		{
			public Class<? extends Activity> getHomeAct() { return getHome(); }
			public Class<? extends Activity> getWebViewAct() { return Web.class; }
			public Class<? extends Activity> getProductsViewAct() { return Products.class; }
			public Class<? extends Activity> getStoreFrontAct() { return Store.class; }
			public Class<? extends Activity> getContentPageAct() { return Content.class; }
			public Class<? extends Activity> getProgramGuideAct() { return Guide.class; }
		};
	}
}
