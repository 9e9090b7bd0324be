package com.norvovio.android.library.interfaces;

/**
 * Screens that report data and network errors to the user.
 */
public interface DialogListener {
	void showDataErrorDialog(String description);

	void showDataErrorDialog(ErrorCallback errorCallback, String description);

	void handleNetworkError();
}
