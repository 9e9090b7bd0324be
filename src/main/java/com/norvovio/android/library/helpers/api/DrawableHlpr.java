/*
 * Chooses by SDK level the subclass that turns a Bitmap into a Drawable: the base variant below
 * ECLAIR (SDK 5) and the ECLAIR variant otherwise. Both receive the Context, which getContext
 * hands back to them.
 */
package com.norvovio.android.library.helpers.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.norvovio.android.library.helpers.api.API_BASE_01.Api_BASE_01_DrawableHlpr;
import com.norvovio.android.library.helpers.api.API_ECLAIR_05.Api_ECLAIR_05_DrawableHlpr;

public abstract class DrawableHlpr
{		
	public static DrawableHlpr newInstance(Context ctx)
	{
		return (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) ? new Api_BASE_01_DrawableHlpr(ctx) : 
			new Api_ECLAIR_05_DrawableHlpr(ctx);
	}
    
    public abstract Drawable getDrawableFromBitmap(Bitmap bm);  
    
    public Context getContext()
    {
    	return _ctx;
    }
	
    
	private final Context _ctx;
	public DrawableHlpr(Context ctx)
	{
		_ctx = ctx;
	}
}
