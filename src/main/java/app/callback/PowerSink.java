/*
 * Callback with a single method receiving a boolean and no error reporting.
 */
package app.callback;

public interface PowerSink {
    void acceptPower(boolean power);
}
