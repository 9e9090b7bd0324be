package com.norvovio.android.library.helpers.api.API_FROYO_08;

import android.content.Context;
import android.os.Environment;

import com.norvovio.android.library.helpers.api.API_BASE_01.Api_BASE_01_FileHlpr;

import java.io.File;

/**
 * Same folders as the base helper, under the external storage root; the platform's external cache
 * API (which also makes the app's external cache folder) tells whether external storage can be
 * used, and gives null when it cannot.
 */
public class Api_FROYO_08_FileHlpr extends Api_BASE_01_FileHlpr
{
	public Api_FROYO_08_FileHlpr(Context ctx)
	{
		super(ctx);
	}
	
	@Override
	protected File getExternalCacheDir(String cacheDirLoc)
	{
		if (getContext().getExternalCacheDir() == null)
		{
			return null;
		}
		return new File(Environment.getExternalStorageDirectory(), cacheDirLoc);
	}
}
