/*
 * Reports an operation's outcome: failure with an error code, or success.
 */
package app.callback;

public interface ResultCallback {
    void onFail(int errorCode);

    void onSuccess();
}
