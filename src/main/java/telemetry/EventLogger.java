/*
 * Logs recognition telemetry to Logcat. At construction it starts a background task on
 * SharedExecutor that reads the library version; log writes one line from the event's image
 * details and the version passed in.
 */
package telemetry;

import android.util.Log;

import cancel.CancellationSource;

import internal.LibraryVersions;

import java.util.HashMap;

import runtime.SharedExecutor;

import tasks.Task;
import tasks.TaskRunner;

import vision.LogEvent;

/**
 * Writes telemetry events to Logcat; the telemetry server isn't part of this project.
 */
public final class EventLogger {
    public final String libraryName = "text-recognition";
    public final HashMap lastLogTimes = new HashMap();
    /**
     * The cancellation source is not kept, so this task cannot be cancelled.
     */
    public final Task versionTask = new TaskRunner().run(SharedExecutor.INSTANCE,
            () -> LibraryVersions.INSTANCE.versionOf(libraryName), new CancellationSource().token);

    public void log(LogEvent event, String version) {
        // A payload whose imageInfo is null throws here.
        ImageDetails image = event.payload.imageInfo;
        // Every line uses the same event name, INPUT_IMAGE_CONSTRUCTION, whatever the event.
        Log.i("EventLogger", libraryName + " " + version + " " + EventName.INPUT_IMAGE_CONSTRUCTION
                + ": format=" + image.format + " source=" + image.source + " bytes=" + image.byteCount
                + " size=" + image.width + "x" + image.height + " durationMs=" + image.durationMs
                + " rotation=" + image.rotation);
    }
}
