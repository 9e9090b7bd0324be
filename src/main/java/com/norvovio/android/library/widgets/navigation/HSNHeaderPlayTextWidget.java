package com.norvovio.android.library.widgets.navigation;

import android.content.Context;

import com.norvovio.android.library.widgets.text.SansTextView;

/**
 * The arcade label of the action bar header.
 */
public class HSNHeaderPlayTextWidget extends SansTextView {

    public HSNHeaderPlayTextWidget(final Context ctx) {
        super(ctx, true);
    }
}
