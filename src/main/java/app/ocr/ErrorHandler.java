/*
 * Handler that, on message 1, checks availability for the client version and, for a fixable
 * status, posts an error notification with a resolution PendingIntent. Any other message is only
 * logged.
 */
package app.ocr;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import ipc.LooperHandler;

public final class ErrorHandler extends LooperHandler {
    public final AvailabilityChecker dispatcher;
    public final Context appContext;

    public ErrorHandler(AvailabilityChecker dispatcher, Context context) {
        // Binds to the calling thread's looper, or to the main looper when the thread has none;
        // the application context is stored instead of the passed context.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.dispatcher = dispatcher;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        int messageWhat = msg.what;
        switch (messageWhat) {
            case 1:
                int availability = dispatcher.checkAvailability(appContext, ClientVersion.CODE);
                boolean shouldUpdate = false;
                // Only statuses 1, 2, 3 and 9 lead to a notification; every other status returns
                // without any action.
                switch (availability) {
                    case 1:
                    case 2:
                    case 3:
                    case 9:
                        shouldUpdate = true;
                }
                if (shouldUpdate) {
                    Intent intent = dispatcher.getResolutionIntent(availability, appContext, "n");
                    // The PendingIntent is null when there is no resolution intent.
                    PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    dispatcher.showErrorNotification(appContext, availability, pendingIntent);
                    return;
                }
                return;
            default:
                Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + messageWhat);
                return;
        }
    }
}
