package com.norvovio.android.library.widgets.popups;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norvovio.android.library.helpers.api.GenHlpr;
import com.norvovio.android.library.interfaces.ActListener;

/**
 * Builder that configures the dialog inside its constructor and optionally shows it. Button clicks
 * reach HSNAlertCallBack only when one is given.
 */
public class HSNAlert extends AlertDialog.Builder {

    public interface HSNAlertCallBack {
        public void alertOkClick();

        public void alertCancelClick();
    }

    private static final String BUTTON_CANCEL_MESSAGE = "Cancel";
    private static final String BUTTON_OK_MESSAGE = "OK";

    public HSNAlert(final boolean show, final Context ctx, final String title, final String message) {
        super(ctx);
        // OK button only, with no callback attached.
        createAlert(show, false, ctx, title, message, null, null, null);
    }

    public HSNAlert(final boolean show, final boolean isCancel, final Context ctx, final String title, final String message, final String okMessage,
                    final String cancelMessage, final HSNAlertCallBack hsnAlertCallBack) {
        super(ctx);
        // Adds a Cancel button when isCancel is true. Empty button texts fall back to OK and Cancel.
        createAlert(show, isCancel, ctx, title, message, okMessage, cancelMessage, hsnAlertCallBack);

    }

    public void createAlert(final boolean show, final boolean isCancel, final Context ctx, final String title, final String message, final String okMessage,
                            final String cancelMessage, final HSNAlertCallBack hsnAlertCallBack) {

        // The cast throws ClassCastException when ctx does not implement ActListener. A null ctx
        // yields a null act and nothing is configured.
        final ActListener act = ((ActListener) ctx);

        // check for null, if null, just return
        if (act == null) {
            return;
        }

        // if act is not active,
        if (!act.getIsActRunning()) {
            // Nothing is set or shown while the activity is not running.
            return;
        }

        setMessage(message);

        // if title is empty, set default title
        if (title.equalsIgnoreCase(""))
            setTitle("Alert");
        else
            setTitle(title);

        // Back and outside taps cannot close the dialog, so it ends only through a button.
        setCancelable(false);

        setPositiveButton(GenHlpr.isStringEmpty(okMessage) ? BUTTON_OK_MESSAGE : okMessage, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {

                if (hsnAlertCallBack != null)
                    hsnAlertCallBack.alertOkClick();
            }
        });

        if (isCancel) { // if cancel is false, just show OK button
            setNegativeButton(GenHlpr.isStringEmpty(cancelMessage) ? BUTTON_CANCEL_MESSAGE : cancelMessage, new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int which) {
                    if (hsnAlertCallBack != null)
                        hsnAlertCallBack.alertCancelClick();
                }
            });
        }

        // if show is true, and activity is running, we call show
        if (show && act.getIsActRunning()) {
            // The running state is checked again right before show(), because showing a dialog for
            // an activity that is no longer running can fail.
            show();
        }
    }

}
