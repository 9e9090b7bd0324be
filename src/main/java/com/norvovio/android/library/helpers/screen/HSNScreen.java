package com.norvovio.android.library.helpers.screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.norvovio.android.library.helpers.api.ActionBarHelper;

/**
 * The screen the popups size themselves against.
 */
public class HSNScreen
{
	private static int _usableWidth = 0;
	private static int _usableHeight = 0;
	private static int _actionBarHeight = 0;

	private static void updateDisplay()
	{
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		_usableWidth = metrics.widthPixels;
		_usableHeight = metrics.heightPixels - _actionBarHeight;
	}

	/**
	 * The usable height is the display's less the action bar's.
	 */
	public static void updateHeightForActionbar(ActionBarHelper actionBarHelper)
	{
		_actionBarHeight = (actionBarHelper != null) ? actionBarHelper.getHeight() : 0;
		updateDisplay();
	}

	public static void onConfigurationChanged()
	{
		updateDisplay();
	}

	/**
	 * The screen may have turned while it was locked: take the display's size anew when its
	 * orientation differs from the size kept.
	 */
	public static void checkForLockScreenOrientation()
	{
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		if ((metrics.widthPixels > metrics.heightPixels) != (getUsableDisplayWidth2() > getUsableDisplayHeight2() + _actionBarHeight))
		{
			updateDisplay();
		}
	}

	/**
	 * The framework's pressed/focused list selector, for clickable header cells.
	 */
	public static int getSelectabletItemBackgroundRes()
	{
		return android.R.drawable.list_selector_background;
	}

	public static int getUsableDisplayWidth2()
	{
		if (_usableWidth == 0)
		{
			updateDisplay();
		}
		return _usableWidth;
	}

	public static int getUsableDisplayHeight2()
	{
		if (_usableHeight == 0)
		{
			updateDisplay();
		}
		return _usableHeight;
	}
}
