package com.norvovio.android.library.widgets.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvovio.android.library.helpers.screen.HSNResHlpr;
import com.norvovio.android.library.models.Dimen;

/**
 * An ImageView sized in MDPI values. It keeps the drawable's aspect ratio, so a WRAP_CONTENT side
 * follows the other one.
 */
public class HSNImage extends ImageView {

    public HSNImage(final Context ctx) {
        super(ctx);
        setAdjustViewBounds(true);
    }

    /**
     * Sets the layout size to the MDPI dimen scaled by density; WRAP_CONTENT stays. Call it once
     * the view is added (it changes the layout params it was added with).
     */
    public void setDimen(final Dimen dimen) {
        final ViewGroup.LayoutParams params = getLayoutParams();
        params.width = toPixels(dimen.getWidth());
        params.height = toPixels(dimen.getHeight());
        setLayoutParams(params);
    }

    public void setImageDrawable2(final Drawable drawable) {
        setImageDrawable(drawable);
    }

    private static int toPixels(final float mdpi) {
        if (mdpi == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return (int) (mdpi * HSNResHlpr.getDensityMultiplier() + 0.5f);
    }
}
