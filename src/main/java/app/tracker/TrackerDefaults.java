/*
 * Final class with no members: it holds no state and cannot be subclassed.
 */
package app.tracker;

public final class TrackerDefaults {

}
