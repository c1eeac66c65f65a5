package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A local binder under one interface descriptor. Calls up to LAST_CALL_TRANSACTION must carry
 * that descriptor and go to the three-argument onTransact; other codes go to Binder.
 */
public abstract class BinderStub extends Binder implements IInterface {
    public final int kind;

    public BinderStub(String descriptor, int kind) {
        // Registers this object for queryLocalInterface, so callers in the same process get it
        // directly.
        attachInterface(this, descriptor);
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions such as ping and dump, left to
        // Binder.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote a different interface token.
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(code, data, reply);
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException;
}
