/*
 * Locates the cache and data directories for images, with the SDK-chosen subclass supplying path
 * formats and the external cache lookup, and trims or wipes those caches. External storage is used
 * only while the availability flags are set, and those flags stay false until
 * startWatchingExternalStorage registers a media receiver and reads the current state; before
 * that, every getCacheDir lookup falls back to the context's internal cache dir. Choosing internal
 * storage resets the flags to false until the next state update. clearCache deletes on a worker
 * thread that waits on and then replaces a shared CountDownLatch, while checkCacheSize prunes old
 * or excess files synchronously.
 */
package com.norvovio.android.library.helpers.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;

import com.norvovio.android.library.constants.Constants;
import com.norvovio.android.library.helpers.api.API_BASE_01.Api_BASE_01_FileHlpr;
import com.norvovio.android.library.helpers.api.API_FROYO_08.Api_FROYO_08_FileHlpr;
import com.norvovio.android.library.helpers.log.HSNLog;
import com.norvovio.android.library.helpers.threads.ThreadHlpr;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class FileHlpr {
	
	private static final String LOG_TAG = "FileHlpr";
	public static final String NO_MEDIA_FILE_NAME = ".nomedia";
		
	private Context _ctx;
	
	private BroadcastReceiver _externalStorageReceiver = null;
	private boolean _externalStorageAvailable = false;
	private boolean _externalStorageWriteable = false;
	
	/**
	 * 100 * 1024000 = 102,400,000 bytes; checkCacheSize trims once the counted size exceeds this,
	 * aiming for 75% of it, which is 76,800,000 bytes.
	 */
	private final int CACHE_MAX_DISK_SIZE = 100 * 1024000;
	private final double CACHE_MAX_DISK_SIZE_PERCENT = 0.75d;
	
	private boolean _watching = false;	
	
	/**
	 * Package-visible latch: clearCacheBackground waits on any existing one, replaces it with a
	 * fresh count of 1 and counts it down after deleting.
	 */
	CountDownLatch _countDownLatch = null;
	
	/**
	 * Below FROYO (SDK 8) the base variant is used, otherwise the FROYO variant; each supplies the
	 * path formats and the external cache lookup.
	 */
	public static FileHlpr newInstance(Context ctx)
	{
		return (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) ? new Api_BASE_01_FileHlpr(ctx) : 
			new Api_FROYO_08_FileHlpr(ctx);
	}
	
	abstract protected String getCacheDirLocFormat();
	abstract protected String getCacheImageDirLocFormat();
	abstract protected String getDataImageDirLocFormat();
	abstract protected File getExternalCacheDir(String cacheDirLoc);
	
	public FileHlpr(Context ctx)
	{
		_ctx = ctx;
	}
	
	protected Context getContext()
	{
		return _ctx;
	}
	
	/**
	 * Target file for caching an image: it is named by the URL's hash key inside the writable
	 * image cache, which is created if missing.
	 */
	public File getWriteFile(String url) {
		String key = getImageKey(url);
		
		return new File(this.getWriteImageCache(true), key);
	}
	
    /**
     * The key is the decimal String.hashCode of the URL, so it can be negative; a null URL gives a
     * null key.
     */
    public String getImageKey(String imageUrl) {
        return imageUrl != null ? String.valueOf(imageUrl.hashCode()) : null;
    }	
	
	protected boolean getExternalStorageAvailable()
	{
		return _externalStorageAvailable;
	}
	
	protected boolean getExternalStorageWriteable()
	{
		return _externalStorageWriteable;
	}
	
	protected String getAppDataDirLocation()
	{
		// Each format string gets the application package name as its argument, so the subclass
		// formats decide where the package name goes in the path.
		return String.format(getDataImageDirLocFormat(), _ctx.getApplicationContext().getPackageName());
	}
	
	protected String getAppImagesCacheDirLocation()
	{
		return String.format(getCacheImageDirLocFormat(), _ctx.getApplicationContext().getPackageName());
	}
	
	protected String getAppCacheDirLocation()
	{
		return String.format(getCacheDirLocFormat(), _ctx.getApplicationContext().getPackageName());
	}
	
	/**
	 * Maps the media state to the two flags: MOUNTED gives readable and writable,
	 * MOUNTED_READ_ONLY gives readable only, and anything else gives neither.
	 */
	private void updateExternalStorageState()
	{
		String state = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED.equals(state))
	    {
	        // We can read and write the media
	    	_externalStorageWriteable = true;
	    	_externalStorageAvailable = true;
	    }
	    else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
	    {
	        // We can only read the media
	    	_externalStorageAvailable = true;
	    	_externalStorageWriteable = false;
	    }
	    else
	    {
	        _externalStorageWriteable = false;	        
	        _externalStorageAvailable = false;	        
	    }
	}
	
	/**
	 * The "file" data scheme is needed because media broadcasts carry a file URI, and a filter
	 * without it would not match them. The state is read once straight away, since no broadcast
	 * arrives for the current mount; _watching prevents a second registration.
	 */
	public void startWatchingExternalStorage()
	{
		if (!_watching)
		{
			_externalStorageReceiver = new BroadcastReceiver()
			{
			    @Override
				public void onReceive(Context context, Intent intent)
			    {
			        updateExternalStorageState();
			    }
			};
		    IntentFilter filter = new IntentFilter();
		    filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		    filter.addAction(Intent.ACTION_MEDIA_REMOVED);
		    filter.addDataScheme("file");
		    _ctx.registerReceiver(_externalStorageReceiver, filter);
		    updateExternalStorageState();
		    _watching = true;
		}
	}
	
	/**
	 * Unregisters the receiver if watching, and also asks ThreadHlpr to stop any cache-clearing
	 * worker.
	 */
	public void stopWatchingExternalStorage()
	{
		if (_watching)
		{
			if (_externalStorageReceiver != null)
			{
				_ctx.unregisterReceiver(_externalStorageReceiver);
			}
			_watching = false;
		}
		if (_clearCacheWorker != null)
		{
			ThreadHlpr.stopThread(_clearCacheWorker);			
		}
	}	
	
	private ClearCacheWorker _clearCacheWorker = null;
	
	/**
	 * Asks ThreadHlpr to stop any earlier worker, then starts a new one and keeps it in the field
	 * so later calls can stop it.
	 */
	public void clearCache()
	{
		if (_clearCacheWorker != null)
		{
			ThreadHlpr.stopThread(_clearCacheWorker);
		}
		_clearCacheWorker = new ClearCacheWorker(); 
        ThreadHlpr.startThread(_clearCacheWorker);
	}	
	
	private class ClearCacheWorker extends Thread
	{
        @Override
        public void run()
        {
        	clearCacheBackground();
        }	
	}
	
	private void clearCacheBackground()
	{
		try
		{
			// wait a max of 3 seconds for something to finish before clearing
			if (_countDownLatch != null)
			{
				_countDownLatch.await(Constants.COUNT_DOWN_LATCH_DEFAULT_MILLI_SECONDS, TimeUnit.MILLISECONDS);	
			}
			
			// now set the count down latch so that it won't be released for a period of time
			_countDownLatch = new CountDownLatch(1);
			
			// Navigate the app cache hierarchy and delete everything
			
			File cachedir = this.getWriteBaseCache(false);
			
			// Walks the tree depth-first with an explicit stack rather than recursion; files are
			// deleted and directories are pushed, so the directories themselves remain. listFiles
			// returns null on an I/O error, and those entries are skipped.
			if (cachedir.exists())
			{
				Stack<File> dirlist = new Stack<File>();
			     dirlist.clear();	
			     File dirFile = null;			
							     
				     dirlist.push(cachedir);			     

				     while(!dirlist.isEmpty())
				     {
					  dirFile = dirlist.pop(); 						  
					  File[] filelist = dirFile.listFiles();
					  if (filelist == null)
					  {
						  continue;
					  }
					  for(File f : filelist)
					  {
						   if(f.isDirectory())
						   {
							     dirlist.push(f);      						     						     		
						   }
						   else
						   {
							   f.delete(); 
						   }
				
					  }
				     }
			}			
			
			// Releases any thread waiting on the latch once the walk finishes.
			_countDownLatch.countDown();
		}
		catch (InterruptedException e)
		{
			HSNLog.logCountDownLatchTimeout2(LOG_TAG, "clearCacheBackground");
		}
	}
	
	public File getWriteBaseCache(boolean createIfDoesNotExist)
	{		
		return this.getCacheDir(this.getAppCacheDirLocation(), true, createIfDoesNotExist);		
	}
	
	public File getReadBaseCache()
	{		
		return this.getCacheDir(this.getAppCacheDirLocation(), false, false);		
	}	
	
	public File getWriteImageCache(boolean createIfDoesNotExist)
	{		
		return this.getCacheDir(this.getAppImagesCacheDirLocation(), true, createIfDoesNotExist);
	}
	
	public File getReadImageCache()
	{		
		return this.getCacheDir(this.getAppImagesCacheDirLocation(), false, false);
	}	
	
    /**
     * In read mode external storage is tried when available, in write mode only when writable; a
     * false flag or a null external dir falls back to internal storage. In write mode with
     * tryCreateOnlyInWriteMode set, a missing dir is created, and if mkdirs fails internal storage
     * is used instead. For example, with media mounted read-only, getReadImageCache gets the
     * external dir while getWriteImageCache gets the internal cache dir.
     */
    private File getCacheDir(String cacheDirLoc, boolean writeOnlyMode, boolean tryCreateOnlyInWriteMode)
    {	
    	File cacheDir = null;    	    	
    	
    	if ((_externalStorageAvailable && !writeOnlyMode) || (_externalStorageWriteable && writeOnlyMode))
    	{
	    	cacheDir = this.getExternalCacheDir(cacheDirLoc);
	    	
	    	if (cacheDir != null)
	    	{
		    	File nomedia = new File(cacheDir, NO_MEDIA_FILE_NAME);
	    	}
    	}
    	
    	// if either the external storage cache dir cannot be opened in write mode,
    	// or the external storage is not accessible ... try to read internal storage
    	
    	if (cacheDir == null)
    	{
    		// use internal storage for cache
    		cacheDir = useInternal(cacheDir, writeOnlyMode);
    	}
    	
    	// for write mode and if flagged to create the file ... try to create the dir if it doesnt exist
    	// if the writeOnlyMode and the external dir was not valid and has not been created by now
    	// then try to use internal as a last ditch effort
    	
    	if (cacheDir != null && !cacheDir.exists() && tryCreateOnlyInWriteMode)
    	{
	    	if (writeOnlyMode)
	    	{
		    	if (!cacheDir.mkdirs())
		    	{
		    		cacheDir = useInternal(cacheDir, writeOnlyMode);
		    	}		    		    	
	    	}

    	}
    	
    	return cacheDir;	
    }
    
    /**
     * Clears both external flags, so later lookups go internal until a media broadcast or
     * startWatchingExternalStorage updates them again.
     */
    private File useInternal(File cacheDir, boolean writeOnlyMode)
    {
    	_externalStorageWriteable = false;	        
        _externalStorageAvailable = false;	
    	cacheDir = this.getContext().getCacheDir();    	
    	return cacheDir;
    }	
	
    /**
     * Unlike getCacheDir, this reads the media state directly and builds the path under the
     * external storage root. Matching files (any file when the filter is null or empty) older than
     * 20 minutes are deleted; newer ones are deleted too when overrideExpirationTime is set, and
     * otherwise are counted and kept for size trimming.
     */
    public void checkCacheSize(String filterFilesNameContainsString, boolean overrideExpirationTime)
    {
    	 long foundTotalSize = 0;
         File cachedir;
         
         // try to use the external first
         if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED))
         {            
        	cachedir = new File(Environment.getExternalStorageDirectory(), this.getAppCacheDirLocation());                    
         }
         else
         {        	
        	 cachedir = this.getContext().getCacheDir();         	
         }

         Stack<File> dirlist = new Stack<File>();
         dirlist.clear();
         File dirFile = null;
               
         dirlist.push(cachedir); 
         ArrayList<Pair> sortList = new ArrayList<Pair>();
         sortList.clear();
         
         while(!dirlist.isEmpty())
         {	 	
      	   
      	    dirFile = dirlist.pop();     	 
      	    File[] files = dirFile.listFiles();
      	    if (files == null)
      	    {
      	    	continue;
      	    }
      	    for(File f : files)
      	    {     	    	   
               if(f.isDirectory())
               {
                     dirlist.push(f);                           
               }
               else
               {
            	   if (filterFilesNameContainsString == null || filterFilesNameContainsString.equalsIgnoreCase("") || f.getName().contains(filterFilesNameContainsString))
            	   {
	            	   // check the file and try files that are greater than 20 minutes
	            	   long twentyMinutesAgo = Calendar.getInstance().getTimeInMillis() - 1200000L;
	            	   
	            	   if (f.lastModified() < twentyMinutesAgo)
	            	   {
	            		   try
	            		   {
	            			   f.delete();
	            		   }
	            		   catch (Exception e)
	            		   {
	            			   HSNLog.logErrorMessage2(LOG_TAG, e);
	            		   }
	            	   }
	            	   else if (overrideExpirationTime)
	            	   {
	            		   f.delete();
	            	   }
	            	   else
	            	   {
	            		   // add the item to the list to be sorted by last modified
	         	          foundTotalSize += f.length();
	         	          sortList.add(new Pair(f));
	            	   }            	   
            	   }
               }
      	     }
         }
        
        // Only the files kept above count toward the size. Past the limit, the number to delete is
        // the excess over 76,800,000 bytes divided by 10,000, so 110,000,000 bytes found gives
        // 3,320 files. If that exceeds the number of kept files, 75% of them are deleted instead,
        // for example 375 of 500. Sorting puts the oldest first, so those are deleted first.
        int cacheTrimSize = (int)(CACHE_MAX_DISK_SIZE * CACHE_MAX_DISK_SIZE_PERCENT);
        if (foundTotalSize > CACHE_MAX_DISK_SIZE)
        {
        	long numberOfFilesToDelete = (foundTotalSize - cacheTrimSize)/10000;
        	Pair[] array = new Pair[sortList.size()];
        	sortList.toArray(array);
        	Arrays.sort(array);
        	
        	if (numberOfFilesToDelete > array.length)
        	{
        		numberOfFilesToDelete = (long)(array.length * CACHE_MAX_DISK_SIZE_PERCENT);
        	}
        	
        	for (int i=0;i<numberOfFilesToDelete;i++)
        	{
        		array[i].f.delete();
        	}
        }    	
    	
    }	    
    
    /**
     * Holds a file with its last-modified time, read once at construction, and orders ascending by
     * that time so Arrays.sort yields the oldest first.
     */
    private class Pair implements Comparable<Object> {
        public File f;
        // last modified time, used as the sort key
        public long t;
        public Pair(File file) {
              f = file;
              t = file.lastModified();
        }

        @Override
        public int compareTo(Object o) {
              long u = ((Pair) o).t;
              return t < u ? -1 : t == u ? 0 : 1;
        }
  }
}
