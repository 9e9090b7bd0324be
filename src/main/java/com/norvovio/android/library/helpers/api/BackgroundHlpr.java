package com.norvovio.android.library.helpers.api;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * Sets a view's background with the call its SDK has: setBackground from JELLY_BEAN (16).
 */
public class BackgroundHlpr
{
	@SuppressWarnings("deprecation")
	public static void setBackgroundDrawable(View view, Drawable drawable)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			view.setBackground(drawable);
		}
		else
		{
			view.setBackgroundDrawable(drawable);
		}
	}
}
