package BribeDex;

public enum ActionType {
    CLICK, DRAW;

    /**
     * Uses the root locale, so CLICK lowercases to the ASCII name in any default locale.
     */
    public String lowerName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

}
