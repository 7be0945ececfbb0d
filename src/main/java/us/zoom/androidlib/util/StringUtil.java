/*
 * String helpers: a null-or-empty check, and the dash grouping that meeting numbers use on screen.
 */
package us.zoom.androidlib.util;

public class StringUtil {

    public static boolean isEmptyOrNull(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Groups a meeting number's digits with '-': format 0 as 3-3-rest (123-456-7890), format 1 as
     * 3-4-rest (123-4567-8901). A number too short for both groups stays as it is.
     */
    public static String formatConfNumber(long number, int format) {
        String digits = String.valueOf(number);
        // Any format other than 1 is treated as format 0.
        int second = format == 1 ? 7 : 6;
        // Equal length returns the digits unchanged, because the third group would be empty; for
        // example, 123456 with format 0 stays "123456".
        if (digits.length() <= second) {
            return digits;
        }
        return digits.substring(0, 3) + "-" + digits.substring(3, second) + "-" + digits.substring(second);
    }
}
