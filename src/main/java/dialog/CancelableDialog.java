/*
 * An abstract base for dialog cancel listeners that adds no members.
 */
package dialog;

import android.content.DialogInterface;

public abstract class CancelableDialog implements DialogInterface.OnCancelListener {
}
