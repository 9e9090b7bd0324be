/*
 * Builds a dialog with no title whose only content is a padded text view showing the message. A
 * tap on that text and the back key each call the matching ErrorListener method, and that method
 * decides whether the dialog closes. The listener must be non-null, since it is called without a
 * check.
 */
package com.norvovio.android.library.widgets.api;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norvovio.android.library.constants.DimenConstants;
import com.norvovio.android.library.helpers.screen.HSNResHlpr;

/**
 * Shows an error message; a tap on the text and the back key go to the listener.
 */
public class ErrorDialog extends HSNDialog {

    public interface ErrorListener {
        void onBackPressed(HSNDialog dialog);

        void onTextTab(HSNDialog dialog);
    }

    private final ErrorListener _listener;

    /**
     * With show false the dialog is built but not shown, so the caller must call show() itself.
     */
    public static ErrorDialog newInstance(final Activity act, final CharSequence message, final ErrorListener listener, final boolean show) {
        final ErrorDialog dialog = new ErrorDialog(act, message, listener);
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    private ErrorDialog(final Activity act, final CharSequence message, final ErrorListener listener) {
        super(act);
        _listener = listener;
        final TextView text = new TextView(act);
        // One padding value is used for all four sides of the text.
        final int padding = HSNResHlpr.getDensityOnlyLayoutDimenInt(DimenConstants.MDPI_PROGRAMGUIDELISTVIEWADPT_TEXT_PADDING);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(DimenConstants.MDPI_IMPORTANT_TEXT_SIZE);
        text.setText(message);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                _listener.onTextTab(ErrorDialog.this);
            }
        });
        setContentView(text);
    }

    /**
     * This override does not call super, so back never cancels the dialog on its own; the press
     * only reaches the listener.
     */
    @Override
    public void onBackPressed() {
        _listener.onBackPressed(this);
    }
}
