/*
 * Empty interface; implementing it requires no methods at all.
 */
package app.tracker;

public interface UploadHook {

}
