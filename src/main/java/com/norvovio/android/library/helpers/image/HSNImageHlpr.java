package com.norvovio.android.library.helpers.image;

import com.norvovio.android.library.HSNShopApp2;
import com.norvovio.android.library.helpers.api.FileHlpr;
import com.norvovio.android.library.helpers.threads.ThreadHlpr;

/**
 * The disk cache of downloaded images, kept by FileHlpr.
 */
public class HSNImageHlpr
{
	/**
	 * Trims the image cache off the main thread: expired files go, and the oldest past the size
	 * limit.
	 */
	public static void onPause()
	{
		final FileHlpr fileHlpr = FileHlpr.newInstance(HSNShopApp2.getAppContext());
		ThreadHlpr.startThread(new Thread()
		{
			@Override
			public void run()
			{
				fileHlpr.checkCacheSize(null, false);
			}
		});
	}
}
