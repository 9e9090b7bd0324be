package com.norvovio.android.library.widgets.navigation;

import android.content.Context;

import com.norvovio.android.library.widgets.text.SansTextView;

/**
 * The shop label of the action bar header.
 */
public class HSNHeaderShopTextWidget extends SansTextView {

    public HSNHeaderShopTextWidget(final Context ctx) {
        super(ctx, true);
    }
}
