package com.norvovio.android.library.widgets;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * A loading view: an indeterminate spinner centred in the space it is given.
 */
public class LoadingProgressBar2 extends RelativeLayout {

    public LoadingProgressBar2(final Context ctx) {
        super(ctx);
        final ProgressBar progressBar = new ProgressBar(ctx);
        progressBar.setIndeterminate(true);
        final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(progressBar, params);
    }
}
