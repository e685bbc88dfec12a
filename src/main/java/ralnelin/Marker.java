package ralnelin;

/**
 * Marker interface.
 */
public interface Marker {
}
