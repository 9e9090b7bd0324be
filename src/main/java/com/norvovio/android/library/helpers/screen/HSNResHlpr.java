package com.norvovio.android.library.helpers.screen;

import android.content.res.Resources;

/**
 * Scales MDPI sizes by the screen density only (no user font scale).
 */
public class HSNResHlpr
{
	/**
	 * The MDPI size in pixels, rounded: 44 gives 88 at density 2.0.
	 */
	public static int getDensityOnlyLayoutDimenInt(int mdpi)
	{
		return (int) (mdpi * getDensityMultiplier() + 0.5f);
	}

	public static float getDensityMultiplier()
	{
		return Resources.getSystem().getDisplayMetrics().density;
	}
}
