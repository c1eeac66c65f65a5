/*
 * Writes a wrapper into a parcel as a strong binder, so Wrapper must be an IBinder.
 */
package parcel;

import android.os.Parcel;

import wrap.Wrapper;

public final class ParcelHelper {
    public static void writeBinder(Parcel parcel, Wrapper wrapper) {
        parcel.writeStrongBinder(wrapper);
    }
}
