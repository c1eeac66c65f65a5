/*
 * Checks the package named by PACKAGE and turns the outcome into a status code, then into a way to
 * fix it: a store page or app-settings intent, or a warning notification. The code from
 * checkAvailability is the input that getResolutionIntent and showErrorNotification take, and the
 * caller supplies the notification's PendingIntent. No state is kept between calls.
 */
package app.ocr;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Checks that Google Play services is installed, trusted, current and enabled, and tells the user
 * how to mend it when it isn't.
 */
public class AvailabilityChecker {
    private static final String PACKAGE = "com.google.android.gms";
    private static final String CHANNEL = "play_services_availability";
    /**
     * A fixed ID, so each new notification replaces the one still shown instead of stacking beside
     * it.
     */
    private static final int NOTIFICATION_ID = 10436;

    /**
     * 0 when usable; 1 not installed, 2 older than minVersion, 3 disabled, 9 not trusted.
     */
    public int checkAvailability(Context context, int minVersion) {
        PackageInfo info;
        try {
            // Signatures are requested so that the PackageInfo handed to the trust check carries
            // them; a missing package throws and maps to 1.
            info = context.getPackageManager().getPackageInfo(PACKAGE, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // Trust is tested before version and enabled state, so an untrusted package yields 9 even
        // when it is also old or disabled.
        if (!OcrPlugin.isTrustedPackage(info)) {
            return 9;
        }
        // Example: with minVersion 12451000, an installed versionCode of 12450999 returns 2.
        if (info.versionCode < minVersion) {
            return 2;
        }
        if (!info.applicationInfo.enabled) {
            return 3;
        }
        return 0;
    }

    public Intent getResolutionIntent(int code, Context context, String trackingSource) {
        switch (code) {
            case 1:
            case 2:
                // Codes 1 and 2 both lead to the store listing for PACKAGE, with trackingSource
                // passed as the referrer query parameter.
                Uri page = Uri.parse("market://details").buildUpon().appendQueryParameter("id", PACKAGE)
                        .appendQueryParameter("referrer", trackingSource).build();
                return new Intent(Intent.ACTION_VIEW, page);
            case 3:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", PACKAGE, null));
            // Codes 0 and 9 have no resolution here and get null.
            default:
                return null;
        }
    }

    public void showErrorNotification(Context context, int code, PendingIntent pendingIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any code other than 1, 2 or 3, such as 9, falls through to the invalid title.
        int title = code == 1 ? R.string.play_services_install_title
                : code == 2 ? R.string.play_services_update_title
                : code == 3 ? R.string.play_services_enable_title
                : R.string.play_services_invalid_title;
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle(context.getString(title))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // From API 26 a notification needs a channel; creating one whose ID already exists is
        // allowed, so this step runs on every call.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.play_services_channel), NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
