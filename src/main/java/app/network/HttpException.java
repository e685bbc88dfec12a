/*
 * Checked exception for HTTP failures that carries the response code alongside either a message or
 * an underlying cause.
 */
package app.network;

public class HttpException extends Exception {
    public int mResponseCode;

    public HttpException(int responseCode, String message) {
        super(message);
        this.mResponseCode = responseCode;
    }

    public HttpException(int responseCode, Throwable cause) {
        super(cause);
        this.mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return this.mResponseCode;
    }
}
