package com.norvovio.android.library.interfaces;

/**
 * What a base activity offers the widgets it hands itself to: HSNAlert reads its running state.
 */
public interface BaseActListener extends ActListener {
}
