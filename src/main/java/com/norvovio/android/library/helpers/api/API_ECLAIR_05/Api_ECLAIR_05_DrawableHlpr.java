package com.norvovio.android.library.helpers.api.API_ECLAIR_05;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.norvovio.android.library.helpers.api.DrawableHlpr;

/**
 * Wraps the bitmap with the context's resources, so its size follows the screen density.
 */
public class Api_ECLAIR_05_DrawableHlpr extends DrawableHlpr
{
	public Api_ECLAIR_05_DrawableHlpr(Context ctx)
	{
		super(ctx);
	}
	
	@Override
	public Drawable getDrawableFromBitmap(Bitmap bm)
	{
		return new BitmapDrawable(getContext().getResources(), bm);
	}
}
