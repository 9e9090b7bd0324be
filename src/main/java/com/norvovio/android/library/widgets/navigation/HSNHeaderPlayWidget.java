package com.norvovio.android.library.widgets.navigation;

import android.content.Context;

import com.norvovio.android.library.widgets.images.HSNImage;

/**
 * The arcade icon of the action bar header.
 */
public class HSNHeaderPlayWidget extends HSNImage {

    public HSNHeaderPlayWidget(final Context ctx) {
        super(ctx);
    }
}
