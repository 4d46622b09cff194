/*
 * Callback receiving a batch of result objects alongside an optional error.
 */
package app.worksheet.callback;

import java.util.List;

public interface BatchCallback {
    void onResult(List<Object> data, Object error);
}
