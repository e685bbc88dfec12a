/*
 * Enumerates ad union kinds, with NO_VALUE first, and lowercases constant names.
 */
package BribeDex;

public enum AdUnionType {
    NO_VALUE,
    AD_UNION_EXCITATION,
    AD_UNION_INSERT,
    AD_UNION_FEED,
    AD_UNION_DRAW;

    public String lowerName() {
        return name().toLowerCase();
    }

}
