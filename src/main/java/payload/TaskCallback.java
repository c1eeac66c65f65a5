/*
 * A task listener for the failure path of recognition: it closes the detector and sends an error
 * reply describing the request.
 */
package payload;

import channel.ChannelResult;

import collect.Maps;

import java.util.function.Consumer;

import recognition.RecognitionRequest;

import recognizer.TextDetector;

import tasks.Task;

import tuples.KeyValue;

/**
 * For a failed task: closes the detector and replies recognition_failed.
 */
public final class TaskCallback implements Consumer<Task> {
    public final TextDetector detector;
    public final ChannelResult result;
    public final RecognitionRequest request;
    public final int kind;

    public TaskCallback(TextDetector detector, ChannelResult result, RecognitionRequest request, int kind) {
        this.detector = detector;
        this.result = result;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void accept(Task task) {
        // Only a failed task acts; success is handled by ListenerAdapter.
        if (!task.isSuccessful()) {
            // The detector is closed before replying, which also cancels its tasks that have not
            // started.
            detector.close();
            // If the task was cancelled by TaskRunner the message is "The task was cancelled.";
            // details is a one-entry map whose "request" value comes from describe().
            result.error("recognition_failed", task.getException().getMessage(), Maps.mapOf(new KeyValue("request", request.describe())));
        }
    }
}
