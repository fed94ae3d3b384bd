/*
 * Null-tolerant emptiness check and a substring search over several candidates.
 */
package at.mobility.util;

public class Strings {

    public static boolean isEmpty(String input) {
        return input == null || input.equals("");
    }

    public static boolean containsAny(String input, String... values) {
        boolean contains = false;

        for (String value : values) {
            // An empty string in values matches any input, since contains("") is true; no values
            // at all gives false.
            if (input.contains(value)) {
                contains = true;
                break;
            }
        }

        return contains;

    }
}
