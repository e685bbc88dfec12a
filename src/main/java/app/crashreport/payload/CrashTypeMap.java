/*
 * Abstract class with no members, so it declares nothing to override.
 */
package app.crashreport.payload;

public abstract class CrashTypeMap {
}
