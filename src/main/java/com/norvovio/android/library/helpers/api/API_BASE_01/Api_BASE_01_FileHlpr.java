/*
 * Gives FileHlpr the base API level's folder formats for the cache, cached images and data images,
 * and places the cache folder under the external storage root. Each format's %s takes the package
 * name, so a package a.b caches in Android/data/a.b/cache.
 */
package com.norvovio.android.library.helpers.api.API_BASE_01;

import android.content.Context;
import android.os.Environment;

import com.norvovio.android.library.helpers.api.FileHlpr;

import java.io.File;

/**
 * Cache folders as paths under the external storage root; %s is the package name.
 */
public class Api_BASE_01_FileHlpr extends FileHlpr
{
	private static final String CACHE_DIR_LOC_FORMAT = "Android/data/%s/cache";
	private static final String CACHE_IMAGE_DIR_LOC_FORMAT = "Android/data/%s/cache/images";
	private static final String DATA_IMAGE_DIR_LOC_FORMAT = "Android/data/%s/files/images";
	
	public Api_BASE_01_FileHlpr(Context ctx)
	{
		super(ctx);
	}
	
	@Override
	protected String getCacheDirLocFormat()
	{
		return CACHE_DIR_LOC_FORMAT;
	}
	
	@Override
	protected String getCacheImageDirLocFormat()
	{
		return CACHE_IMAGE_DIR_LOC_FORMAT;
	}
	
	@Override
	protected String getDataImageDirLocFormat()
	{
		return DATA_IMAGE_DIR_LOC_FORMAT;
	}
	
	@Override
	protected File getExternalCacheDir(String cacheDirLoc)
	{
		// Builds the path only; the folder is not created here.
		return new File(Environment.getExternalStorageDirectory(), cacheDirLoc);
	}
}
