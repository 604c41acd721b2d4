/*
 * Callback that reports either an action's result or a success status, each with data.
 */
package app.gallery;

public interface ResultListener {
    void onResult(int action, Object data);

    void onStatus(boolean isSuccess, Object data);
}
