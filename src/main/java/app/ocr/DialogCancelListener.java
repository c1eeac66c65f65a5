/*
 * Dialog whose cancel callback does nothing, so cancelling causes no side effect.
 */
package app.ocr;

import android.content.DialogInterface;

import dialog.CancelableDialog;

public class DialogCancelListener extends CancelableDialog {
    @Override
    public final void onCancel(DialogInterface dialog) {}
}
