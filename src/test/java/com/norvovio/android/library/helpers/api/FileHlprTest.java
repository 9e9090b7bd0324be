/*
 * Checks how FileHlpr picks cache folders and how it cleans them. Each test starts with external
 * storage marked mounted and a new helper. Until startWatchingExternalStorage is called, folders
 * resolve to the app's internal cache. After that they resolve to Android/data/<package>/cache on
 * external storage, with an "images" subfolder. A media broadcast carrying a read-only state then
 * leaves reads on external storage and moves writes back to the internal cache. The other tests
 * fill the external cache with files of chosen size and age, then check what clearCache and
 * checkCacheSize remove.
 */
package com.norvovio.android.library.helpers.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileHlprTest
{
	private Context _ctx;
	private FileHlpr _hlpr;

	@Before
	public void setUp()
	{
		_ctx = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		_hlpr = FileHlpr.newInstance(_ctx);
	}

	private static File write(File dir, String name, int bytes, long ageMillis) throws IOException
	{
		// Creates the folder, writes the given number of zero bytes, and backdates the modified
		// time by ageMillis, so expiry can be tested without waiting.
		dir.mkdirs();
		File f = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(f))
		{
			out.write(new byte[bytes]);
		}
		f.setLastModified(System.currentTimeMillis() - ageMillis);
		return f;
	}

	@Test
	public void cacheFoldersFollowExternalStorageState()
	{
		String url = "http://img.example/a.jpg";
		// The image key is the URL's String.hashCode in decimal, so it can be negative.
		assertEquals(String.valueOf(url.hashCode()), _hlpr.getImageKey(url));
		// not watching yet: the internal cache
		assertEquals(_ctx.getCacheDir(), _hlpr.getWriteFile(url).getParentFile());
		assertEquals(_ctx.getCacheDir(), _hlpr.getReadBaseCache());

		_hlpr.startWatchingExternalStorage();
		File extCache = new File(Environment.getExternalStorageDirectory(), "Android/data/" + _ctx.getPackageName() + "/cache");
		assertEquals(extCache.getAbsolutePath(), _hlpr.getWriteBaseCache(true).getAbsolutePath());
		File images = _hlpr.getWriteImageCache(true);
		assertEquals(new File(extCache, "images").getAbsolutePath(), images.getAbsolutePath());
		// Asking for the write image cache also creates the folder.
		assertTrue(images.isDirectory());
		assertEquals(images.getAbsolutePath(), _hlpr.getWriteFile(url).getParentFile().getAbsolutePath());
		assertEquals(images.getAbsolutePath(), _hlpr.getReadImageCache().getAbsolutePath());

		// read-only media: reads stay external, writes fall back to the internal cache
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		// The state change only takes effect once the broadcast is delivered, which is why the
		// main looper is idled before asserting.
		_ctx.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_MEDIA_MOUNTED, android.net.Uri.fromFile(Environment.getExternalStorageDirectory())));
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertEquals(images.getAbsolutePath(), _hlpr.getReadImageCache().getAbsolutePath());
		assertEquals(_ctx.getCacheDir(), _hlpr.getWriteImageCache(true));

		// Stops watching so the next test starts from the unwatched state.
		_hlpr.stopWatchingExternalStorage();
	}

	@Test
	public void clearCacheDeletesNestedFilesAndKeepsFolders() throws Exception
	{
		_hlpr.startWatchingExternalStorage();
		File base = _hlpr.getWriteBaseCache(true);
		File nested = new File(base, "images/deep");
		File a = write(base, "a.bin", 10, 0);
		File b = write(nested, "b.bin", 10, 0);

		_hlpr.clearCache();
		// Polls for up to 5 s, every 20 ms, so the test passes whether clearCache deletes at once
		// or later on another thread.
		long end = System.currentTimeMillis() + 5000;
		while ((a.exists() || b.exists()) && System.currentTimeMillis() < end)
		{
			Thread.sleep(20);
		}
		assertFalse(a.exists());
		assertFalse(b.exists());
		// Files are deleted at every depth, but the folders themselves stay.
		assertTrue(nested.isDirectory());
		_hlpr.stopWatchingExternalStorage();
	}

	@Test
	public void checkCacheSizeExpiresOldFilesAndTrimsOldestFirst() throws Exception
	{
		_hlpr.startWatchingExternalStorage();
		File base = _hlpr.getWriteBaseCache(true);
		// The 21-minute-old "img_old" goes under the "img_" prefix, while "other", just as old, is
		// kept because its name lacks the prefix.
		File old = write(base, "img_old", 1, 21 * 60 * 1000L);
		File fresh = write(base, "img_new", 1, 0);
		File otherOld = write(base, "other", 1, 21 * 60 * 1000L);

		_hlpr.checkCacheSize("img_", false);
		assertFalse(old.exists());
		assertTrue(fresh.exists());
		assertTrue(otherOld.exists());

		// Passing true also removes the fresh prefixed file.
		_hlpr.checkCacheSize("img_", true);
		assertFalse(fresh.exists());

		// past 102,400,000 bytes: (103,000,000 - 76,800,000) / 10000 = 2620 files, more than the
		// 4 queued, so 75% of them (3) go, oldest first
		File[] big = new File[4];
		for (int i = 0; i < 4; i++)
		{
			big[i] = new File(base, "big" + i);
			try (java.io.RandomAccessFile raf = new java.io.RandomAccessFile(big[i], "rw"))
			{
				// Each file is set to 25,750,000 bytes, four of them making 103,000,000.
				raf.setLength(103000000L / 4);
			}
			// Ages are 10, 9, 8 and 7 minutes, so big0 is the oldest and is the first to go.
			big[i].setLastModified(System.currentTimeMillis() - (10 - i) * 60000L);
		}
		// A null prefix puts every file in the cache in scope.
		_hlpr.checkCacheSize(null, false);
		assertFalse(big[0].exists());
		assertFalse(big[1].exists());
		assertFalse(big[2].exists());
		assertTrue(big[3].exists());
		// Removes the surviving file so it does not count toward later tests' cache size.
		big[3].delete();
		_hlpr.stopWatchingExternalStorage();
	}
}
