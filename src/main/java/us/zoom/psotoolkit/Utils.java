/*
 * Has no members and cannot be instantiated, because its only constructor is private.
 */
package us.zoom.psotoolkit;

public final class Utils {
    private Utils() {
    }
}
