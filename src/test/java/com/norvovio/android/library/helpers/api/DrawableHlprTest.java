/*
 * Checks that DrawableHlpr.getDrawableFromBitmap sizes the drawable by the ratio between the
 * context's density (xhdpi, set by @Config) and the bitmap's own density.
 */
package com.norvovio.android.library.helpers.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class DrawableHlprTest
{
	@Test
	public void drawableTakesBitmapSizeAtContextDensity()
	{
		Context ctx = RuntimeEnvironment.getApplication();
		Bitmap bm = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		// With the bitmap also at xhdpi the ratio is 1, so the 30x20 size is kept.
		bm.setDensity(DisplayMetrics.DENSITY_XHIGH);
		Drawable d = DrawableHlpr.newInstance(ctx).getDrawableFromBitmap(bm);
		assertEquals(30, d.getIntrinsicWidth());
		assertEquals(20, d.getIntrinsicHeight());

		bm.setDensity(DisplayMetrics.DENSITY_MEDIUM);
		d = DrawableHlpr.newInstance(ctx).getDrawableFromBitmap(bm);
		// An mdpi bitmap (160) shown at xhdpi (320) doubles: 30 * 320 / 160 = 60.
		assertEquals(60, d.getIntrinsicWidth());
	}
}
