/*
 * Accepts one unit of work and reports its outcome through a ResultCallback.
 */
package app.worksheet.callback;

public interface TaskProcessor<T> {
    void process(T data, ResultCallback callback);
}
