package com.norvovio.android.library.helpers.threads;

/**
 * Starts and stops the library's worker threads.
 */
public class ThreadHlpr
{
	public static void startThread(Thread thread)
	{
		if (thread != null && !thread.isAlive())
		{
			thread.start();
		}
	}
	
	/**
	 * Interrupts the thread; a worker waiting on a latch ends its wait and stops.
	 */
	public static void stopThread(Thread thread)
	{
		if (thread != null && thread.isAlive())
		{
			thread.interrupt();
		}
	}
}
