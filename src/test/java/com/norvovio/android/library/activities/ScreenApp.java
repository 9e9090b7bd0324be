package com.norvovio.android.library.activities;

import android.app.Activity;
import android.os.Bundle;

import com.norvovio.android.library.R;
import com.norvovio.android.library.TestShopApp;

/** An app whose home screen extends BaseActDialog with the library's drawer layout. */
public class ScreenApp extends TestShopApp
{
	public static class Screen extends BaseActDialog
	{
		public int attached;
		public boolean envHandled;

		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.drawer_main);
		}

		@Override
		protected void attachViews()
		{
			attached++;
		}

		@Override
		protected boolean enviromentChanged()
		{
			return envHandled;
		}
	}

	/** A screen that is not the home screen, without a drawer. */
	public static class Other extends BaseActDialog
	{
		@Override
		protected void attachViews()
		{
		}
	}

	@Override
	protected Class<? extends Activity> getHome()
	{
		return Screen.class;
	}
}
