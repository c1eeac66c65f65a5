/*
 * A Runnable that hands one event and a version string to a logger, so that the logging can run on
 * an executor.
 */
package base;

import telemetry.EventLogger;

import vision.LogEvent;

public final class LogEventTask implements Runnable {
    public final EventLogger logger;
    public final LogEvent event;
    public final String version;

    public LogEventTask(EventLogger logger, LogEvent event, String version) {
        this.logger = logger;
        this.event = event;
        this.version = version;
    }

    @Override
    public void run() {
        logger.log(event, version);
    }
}
