package com.norvovio.android.library.widgets.navigation;

import android.content.Context;

import com.norvovio.android.library.widgets.images.HSNImage;

/**
 * The watch icon of the action bar header.
 */
public class HSNHeaderWatchWidget2 extends HSNImage {

    public HSNHeaderWatchWidget2(final Context ctx) {
        super(ctx);
    }
}
