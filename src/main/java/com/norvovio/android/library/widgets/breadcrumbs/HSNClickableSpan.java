package com.norvovio.android.library.widgets.breadcrumbs;

import android.text.style.ClickableSpan;

/**
 * A clickable breadcrumb. It draws as ClickableSpan does, in the text view's link colour;
 * subclasses say what a click does.
 */
public abstract class HSNClickableSpan extends ClickableSpan {
}
