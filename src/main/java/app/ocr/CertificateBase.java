/*
 * Abstract certificate value that is also a binder stub. Subclasses supply the raw bytes, and the
 * constructor fixes a hash from a 25-byte array. Equality, hashing and remote transactions all
 * build on that hash and those bytes. equals compares hashes first and only then the full byte
 * arrays, while onTransact serves the wrapped bytes (code 1) or the hash (code 2) to a remote
 * caller.
 */
package app.ocr;

import internal.CertData;

import ipc.BinderStub;

import parcel.ParcelHelper;

import wrap.Wrapper;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateBase extends BinderStub implements CertData {
    public final int hash;

    public CertificateBase(byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData", 1);
        // Only an array of exactly 25 bytes is accepted, and the hash is taken over this array,
        // not over what getBytes later returns.
        if (bytes.length != 25) {
            throw new IllegalArgumentException();
        }
        this.hash = Arrays.hashCode(bytes);
    }

    /**
     * Maps one char to one byte; ISO-8859-1 must exist on every Java platform, so the
     * AssertionError branch cannot be reached in practice.
     */
    public static byte[] getLatin1Bytes(String s) {
        try {
            return s.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            throw new AssertionError(unsupportedEncodingException);
        }
    }

    public abstract byte[] getBytes();

    @Override
    public final boolean equals(Object obj) {
        Wrapper wrapper;
        if (obj != null) {
            if (obj instanceof CertData) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    CertData certData = (CertData) obj;
                    // The cheap hash check runs first, and the byte arrays are compared only when
                    // hashes match; the other object must be a CertificateBase for these casts to
                    // succeed.
                    if (((CertificateBase) certData).hash == hash) {
                        byte[] bytes = ((CertificateBase) certData).getBytes();
                        wrapper = new Wrapper(bytes);
                        byte[] bytes2 = getBytes();
                        return Arrays.equals((byte[]) Wrapper.unwrap(wrapper), bytes2);
                    }
                    return false;
                } catch (RemoteException e) {
                    Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            parcel2.writeNoException();
            parcel2.writeInt(hash);
        } else {
            byte[] bytes = getBytes();
            Wrapper wrapper = new Wrapper(bytes);
            parcel2.writeNoException();
            ParcelHelper.writeBinder(parcel2, wrapper);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
