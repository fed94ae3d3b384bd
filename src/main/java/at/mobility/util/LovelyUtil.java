/*
 * Finds the auth_imob cookie among a response's Set-Cookie headers and cuts it down to its name
 * and value.
 */
package at.mobility.util;

import com.squareup.okhttp.Headers;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LovelyUtil {

    public static String extractAuthCookie(Headers headers) {
        String authCookie = null;

        List<String> cookies = headers.values("Set-Cookie");
        for (String cookie : cookies) {
            // The first header mentioning auth_imob is used even if parsing it fails, in which
            // case the result is null.
            if (cookie.contains("auth_imob")) {
                authCookie = parseAuthCookie(cookie);
                break;
            }
        }

        return authCookie;
    }

    public static String parseAuthCookie(String cookieString) {
        String cookie = null;

        // The reluctant group stops at the first semicolon, so "auth_imob=abc; Path=/" yields
        // "auth_imob=abc" after the semicolon is cut off; text without a following semicolon gives
        // null.
        Pattern pattern = Pattern.compile("auth_imob(.*?);");
        Matcher matcher = pattern.matcher(cookieString);
        if (matcher.find()) {
            String temp = matcher.group(0);
            cookie = temp.substring(0, temp.length() - 1);
        }

        return cookie;
    }
}
