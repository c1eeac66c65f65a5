/*
 * Holds the two accepted certificates; order matters, because some checks use only the first.
 */
package app.ocr;

public abstract class KnownCertificates {
    public static final CertificateBase[] allowedCertificates = new CertificateBase[] {CertificateConstants.PRIMARY, CertificateConstants.SECONDARY};
}
