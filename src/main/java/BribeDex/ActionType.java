package BribeDex;

public enum ActionType {
    CLICK, DRAW;

    /**
     * Uses the default locale, so in a Turkish locale CLICK lowercases with a dotless ı.
     */
    public String lowerName() {
        return name().toLowerCase();
    }

}
