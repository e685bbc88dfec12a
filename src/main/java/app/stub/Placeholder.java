/*
 * Empty final class with no members.
 */
package app.stub;

/**
 * Silences lint warnings about the class.
 */
@SuppressWarnings({"unused", "CanBeFinal", "EmptyMethod"})
public final class Placeholder {
}
