/*
 * Expands Formatter-style specifiers in a CharSequence while keeping its spans, so styled text can
 * be formatted. Each specifier is replaced in place in a SpannableStringBuilder; %s with a Spanned
 * argument inserts that argument itself, keeping its styling, and every other specifier goes
 * through String.format.
 */
package at.mobility.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanFormatter {

    private SpanFormatter() {
    }

    /**
     * Group 1 is an explicit index like "2$", "<" or empty; group 2 holds flags, width and
     * precision; group 3 is the conversion, one letter or %, or t/T plus a second letter.
     */
    public static final Pattern FORMAT_PATTERN = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    public static SpannedString format(CharSequence format, Object... args) {
        return format(Locale.getDefault(), format, args);
    }

    public static SpannedString format(Locale locale, CharSequence format,
                                       Object... args) {

        SpannableStringBuilder out = new SpannableStringBuilder(format);
        int i = 0;
        int j = -1;
        // The matcher is rebuilt each pass because replace changes the text, and i moves past each
        // substitution so inserted text is never scanned again.
        while (i < out.length()) {
            Matcher matcher = FORMAT_PATTERN.matcher(out);
            if (!matcher.find(i))
                break;
            int start = matcher.start();
            int end = matcher.end();
            String arguments = matcher.group(1);
            String formatSpecification = matcher.group(2);
            String type = matcher.group(3);
            int index = -1;
            if (type.equals("%")) {
                out.replace(start, end, "%"); // "%%" --> "%"
                i = start + 1;
            } else if (type.equals("n")) {
                out.replace(start, end, "\n"); // "%n" --> newline
                i = start + 1;
            } else {
                if (arguments.equals("")) {
                    // j counts ordinary specifiers, so "%s %s" uses arguments 0 then 1.
                    index = ++j; // index of next argument
                } else if (arguments.equals("<")) {
                    index = j; // index of last argument
                } else {
                    // Explicit indexes are one-based and leave j alone: "%2$s" reads args[1], and
                    // a later plain "%s" still takes the next argument after j.
                    index = Integer.parseInt(arguments.substring(0,
                            arguments.length() - 1)) - 1;
                }
                Object argument = args[index];
                CharSequence substitution;
                if (type.equals("s") && (argument instanceof Spanned)) {
                    substitution = (Spanned) args[index];
                } else {
                    substitution = String.format(locale, "%"
                            + formatSpecification + type, argument);
                }
                out.replace(start, end, substitution); // "%s" --> "some
                // string"
                i = start + substitution.length();
            }
        }

        return new SpannedString(out);
    }
}
