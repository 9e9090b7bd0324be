package com.norvovio.android.library.widgets.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.norvovio.android.library.helpers.screen.HSNResHlpr;

/**
 * A sans-serif TextView. With densityOnlyTextSize, setTextSize(float) takes an MDPI size and scales
 * it by the screen density only, as HSNResHlpr does for layout sizes (the user's font scale is not
 * applied); without it, the size is in sp as in TextView.
 */
public class SansTextView extends TextView {

    private final boolean _densityOnlyTextSize;

    public SansTextView(final Context ctx, final boolean densityOnlyTextSize) {
        super(ctx);
        _densityOnlyTextSize = densityOnlyTextSize;
        setTypeface(Typeface.SANS_SERIF);
    }

    @Override
    public void setTextSize(final float size) {
        if (_densityOnlyTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size * HSNResHlpr.getDensityMultiplier());
        }
        else {
            super.setTextSize(size);
        }
    }
}
