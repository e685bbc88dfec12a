/*
 * Enumerates cell kinds, with NO_VALUE first, and lowercases constant names.
 */
package BribeDex;

public enum CellType {
    NO_VALUE,
    VIDEO_CELL,
    VIDEO_HEAD,
    LIVE_CELL,
    LIVE_CARD;

    public String lowerName() {
        return name().toLowerCase();
    }

}
