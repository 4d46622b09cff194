/*
 * Callback contract that reports a string payload together with an integer code.
 */
package app.callback;

public interface ResultCallback {
    void onResult(String data, int code);
}
