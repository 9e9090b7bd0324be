package com.norvovio.android.library.widgets.api;

import android.content.Context;
import android.view.Window;

/**
 * The library's plain dialog: no title bar, closed only by what its content does.
 */
public class HSNDialog extends android.app.Dialog {

    public HSNDialog(final Context ctx) {
        super(ctx);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }
}
