/*
 * A binder interface type that declares no methods of its own.
 */
package internal;

import android.os.IInterface;

public interface CertData extends IInterface {
}
