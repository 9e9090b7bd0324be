/*
 * Creates the favourite image with its clickability and a requested MDPI side, and sizes it as a
 * square on request. The static methods load the selected or unselected favourite drawable from
 * resources on each call.
 */
package com.norvovio.android.library.widgets.images;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.norvovio.android.library.R;
import com.norvovio.android.library.constants.IconsConstants;
import com.norvovio.android.library.models.Dimen;

/**
 * The favourite button's image. mdpiSize is its MDPI side; a value below 1 takes the standard
 * click icon size.
 */
public class FavImageWidget extends HSNImage {

    private final float _mdpiSize;

    public FavImageWidget(final Context ctx, final boolean clickable, final float mdpiSize) {
        super(ctx);
        setClickable(clickable);
        _mdpiSize = mdpiSize;
    }

    /**
     * Call this only once the view has layout params, because HSNImage's setDimen edits them. Any
     * value below 1 gives a square of the standard click icon size, and that includes WRAP_CONTENT
     * (-2).
     */
    public void setDimen() {
        final float size = _mdpiSize < 1 ? IconsConstants.MDPI_STD_CLICK_ICON_SIZE : _mdpiSize;
        setDimen(new Dimen(size, size));
    }

    public static Drawable getSelectedDrawable(final Context ctx) {
        return ctx.getResources().getDrawable(R.drawable.fav_selected);
    }

    public static Drawable getNotSelectedDrawable(final Context ctx) {
        return ctx.getResources().getDrawable(R.drawable.fav_not_selected);
    }
}
