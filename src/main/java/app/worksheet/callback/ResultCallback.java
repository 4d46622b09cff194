/*
 * Uploaders call onFailure with an error message and onSuccess with the finished task.
 */
package app.worksheet.callback;

//异步处理结果回调
public interface ResultCallback {
    void onSuccess(Object data);
    void onFailure(Object data);
}
