/*
 * Certificate that keeps the full byte array but hashes only its first 25 bytes, zero-padded if
 * shorter.
 */
package app.ocr;

import java.util.Arrays;

public final class CertificateImpl extends CertificateBase {
    public final byte[] certBytes;

    public CertificateImpl(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.certBytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.certBytes;
    }
}
