package com.norvovio.android.library.widgets.navigation;

import android.content.Context;

import com.norvovio.android.library.widgets.text.SansTextView;

/**
 * The watch label of the action bar header.
 */
public class HSNHeaderWatchTextWidget extends SansTextView {

    public HSNHeaderWatchTextWidget(final Context ctx) {
        super(ctx, true);
    }
}
