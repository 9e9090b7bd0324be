package com.norvovio.android.library.interfaces;

/**
 * An activity that tells whether it is running (resumed), so dialogs are shown only then.
 */
public interface ActListener
{
	boolean getIsActRunning();
}
