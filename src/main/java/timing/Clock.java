/*
 * Reports elapsed time as a long; no unit is fixed here.
 */
package timing;

public interface Clock {
    long elapsedTime();
}
