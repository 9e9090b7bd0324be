package com.norvovio.android.library;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieSyncManager;

import com.norvovio.android.library.interfaces.AppNewActivityListener2;

/**
 * The library's Application. The app's Application extends it and hands in its screens.
 */
public abstract class HSNShopApp2 extends Application
{
	private static HSNShopApp2 _instance;
	/**
	 * A pause with no activity resumed within this time means the app went to the background.
	 */
	public static final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000L;
	private final Handler _handler = new Handler(Looper.getMainLooper());
	// a start comes to the foreground, as a return from the background does
	private boolean _wasInBackground = true;
	private final Runnable _activityTransitionTimeout = new Runnable()
	{
		@Override
		public void run()
		{
			_wasInBackground = true;
		}
	};

	@Override
	public void onCreate()
	{
		super.onCreate();
		_instance = this;
		// BaseActDialog stops cookie sync at each pause
		CookieSyncManager.createInstance(this);
	}

	/**
	 * The application context, for the static helpers.
	 */
	public static Context getAppContext()
	{
		return _instance.getApplicationContext();
	}

	public abstract AppNewActivityListener2 getAppNewActivityListener2();

	public void startActivityTransitionTimer()
	{
		_handler.removeCallbacks(_activityTransitionTimeout);
		_handler.postDelayed(_activityTransitionTimeout, MAX_ACTIVITY_TRANSITION_TIME_MS);
	}

	/**
	 * An activity resumed: the timer stops and the flag clears.
	 */
	public void stopActivityTransitionTimer()
	{
		_handler.removeCallbacks(_activityTransitionTimeout);
		_wasInBackground = false;
	}

	public boolean wasInBackground()
	{
		return _wasInBackground;
	}
}
