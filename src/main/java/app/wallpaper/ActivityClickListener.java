/*
 * Declares an empty final class whose body holds no members.
 */
package app.wallpaper;

public final class ActivityClickListener {}
