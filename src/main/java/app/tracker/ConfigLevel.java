/*
 * Two levels, each carrying an int code that value() returns.
 */
package app.tracker;

public enum ConfigLevel {
    L0(0),
    L1(1);

    public final int code;

    ConfigLevel(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }
}
