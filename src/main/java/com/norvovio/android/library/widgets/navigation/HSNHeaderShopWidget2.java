package com.norvovio.android.library.widgets.navigation;

import android.content.Context;

import com.norvovio.android.library.widgets.images.HSNImage;

/**
 * The shop icon of the action bar header.
 */
public class HSNHeaderShopWidget2 extends HSNImage {

    public HSNHeaderShopWidget2(final Context ctx) {
        super(ctx);
    }
}
