/*
 * Turns a bitmap into a Drawable for the base API level using the BitmapDrawable(Bitmap)
 * constructor, which does not take its density from the context's resources.
 */
package com.norvovio.android.library.helpers.api.API_BASE_01;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.norvovio.android.library.helpers.api.DrawableHlpr;

/**
 * Wraps the bitmap as it is, without the context's density.
 */
public class Api_BASE_01_DrawableHlpr extends DrawableHlpr
{
	public Api_BASE_01_DrawableHlpr(Context ctx)
	{
		super(ctx);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public Drawable getDrawableFromBitmap(Bitmap bm)
	{
		// The constructor takes only the bitmap, so the ctx given to the super class plays no part
		// here.
		return new BitmapDrawable(bm);
	}
}
