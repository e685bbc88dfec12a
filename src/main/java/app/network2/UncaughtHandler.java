/*
 * Optional crash hook stored in GlobalState, with an on/off check and a handler that receives the
 * throwable and its thread.
 */
package app.network2;

public interface UncaughtHandler {
    boolean isEnabled();

     boolean handleCrash(Throwable e, Thread thread);

}
