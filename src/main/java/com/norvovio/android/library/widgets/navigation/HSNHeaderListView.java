package com.norvovio.android.library.widgets.navigation;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

/**
 * The list a header menu pops up. A transparent cache colour lets the popup's background show
 * while it scrolls.
 */
public class HSNHeaderListView extends ListView {

    public HSNHeaderListView(final Context ctx) {
        super(ctx);
        setCacheColorHint(Color.TRANSPARENT);
    }
}
