/*
 * Tests the package-signature trust rule, the certificate binder's replies and the availability
 * notification, all under Robolectric. signed builds PackageInfo fixtures from the certificate
 * constants, transact talks to PRIMARY as a binder, and notificationsAfterCheck runs the
 * availability check through ErrorHandler on the main looper and collects what NotificationManager
 * posted. The last test installs packages into the shadow package manager step by step, so each
 * check sees the package installed just before it.
 */
package app.ocr;

import static app.ocr.CertificateConstants.PRIMARY;
import static app.ocr.CertificateConstants.SECONDARY;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.Parcel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wrap.Wrapper;

@RunWith(RobolectricTestRunner.class)
public class SignaturesTest {
    private static final String GMS = "com.google.android.gms";

    /**
     * Builds a package whose app info repeats the name and given flags, at ClientVersion.CODE,
     * with one Signature per certificate, or null signatures when none are given.
     */
    private static PackageInfo signed(String name, int flags, CertificateBase... certificates) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        info.versionCode = ClientVersion.CODE;
        info.signatures = certificates.length == 0 ? null
                : Arrays.stream(certificates).map(c -> new Signature(c.getBytes())).toArray(Signature[]::new);
        return info;
    }

    @Test
    public void trustsAPackageWithOneKnownSignature() {
        // For the GMS name only PRIMARY is accepted unless FLAG_SYSTEM is set; another name
        // accepts SECONDARY alone, while two signatures, no signatures or a null package are
        // refused.
        assertTrue(OcrPlugin.isTrustedPackage(signed(GMS, 0, PRIMARY)));
        assertFalse(OcrPlugin.isTrustedPackage(signed(GMS, 0, SECONDARY)));
        assertTrue(OcrPlugin.isTrustedPackage(signed(GMS, ApplicationInfo.FLAG_SYSTEM, SECONDARY)));
        assertTrue(OcrPlugin.isTrustedPackage(signed("com.example", 0, SECONDARY)));
        assertFalse(OcrPlugin.isTrustedPackage(signed("com.example", 0, SECONDARY, PRIMARY)));
        assertFalse(OcrPlugin.isTrustedPackage(signed("com.example", 0)));
        assertFalse(OcrPlugin.isTrustedPackage(null));
    }

    /**
     * Writes the ICertData interface token, sends the code to PRIMARY and rewinds the reply for
     * reading; returns null when the code is not handled.
     */
    private static Parcel transact(int code) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.common.internal.ICertData");
        boolean handled = PRIMARY.transact(code, data, reply, 0);
        reply.setDataPosition(0);
        return handled ? reply : null;
    }

    @Test
    public void certificateAnswersItsBytesAndHash() throws Exception {
        // readException consumes the reply's status header before the payload; code 1 returns the
        // certificate bytes inside a Wrapper binder, code 2 returns the hash as an int, and code 3
        // is not handled.
        Parcel bytes = transact(1);
        bytes.readException();
        assertArrayEquals(PRIMARY.getBytes(), (byte[]) Wrapper.unwrap((Wrapper) bytes.readStrongBinder()));
        Parcel hash = transact(2);
        hash.readException();
        assertEquals(PRIMARY.hash, hash.readInt());
        assertNull(transact(3));
    }

    private static List<Notification> notificationsAfterCheck() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first keeps notifications from an earlier call out of the count.
        manager.cancelAll();
        // The message is handled on the main looper, so idling it runs the check before
        // notifications are read.
        new ErrorHandler(new AvailabilityChecker(), context).sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void availabilityCheckNotifiesOnlyWhenPlayServicesNeedsAction() {
        // With no GMS package installed, one notification appears and its intent opens the store
        // listing for that package.
        List<Notification> missing = notificationsAfterCheck();
        assertEquals(1, missing.size());
        assertEquals("Get Google Play services", missing.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("market://details?id=com.google.android.gms&referrer=n",
                shadowOf(missing.get(0).contentIntent).getSavedIntent().getDataString());

        // A GMS package signed with PRIMARY needs no action, so nothing is posted.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(signed(GMS, 0, PRIMARY));
        assertEquals(0, notificationsAfterCheck().size());

        // Signed with SECONDARY instead, the package is not trusted: a notification still appears
        // but carries no content intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(signed(GMS, 0, SECONDARY));
        List<Notification> untrusted = notificationsAfterCheck();
        assertEquals(1, untrusted.size());
        assertNull(untrusted.get(0).contentIntent);
    }
}
