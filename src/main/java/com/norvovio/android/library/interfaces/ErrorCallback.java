package com.norvovio.android.library.interfaces;

/**
 * Answers of the data error dialog: back cancels, a tap tries again.
 */
public interface ErrorCallback {
	void onCancel();

	void onTryAgain();
}
