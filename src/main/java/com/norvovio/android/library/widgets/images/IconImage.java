package com.norvovio.android.library.widgets.images;

import android.content.Context;

/**
 * A small icon image, such as a header menu's arrow.
 */
public class IconImage extends HSNImage {

    public IconImage(final Context ctx) {
        super(ctx);
    }
}
