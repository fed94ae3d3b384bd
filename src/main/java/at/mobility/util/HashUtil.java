/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns the digest as 40 lowercase hex characters,
 * or null when the digest cannot be produced.
 */
package at.mobility.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

public class HashUtil {

    public static String sha1(String s) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(s.getBytes("UTF-8"));
            result = toHex(hash);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Timber.w("Could not generate hash from String", e);
        }
        return result;
    }

    private static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Adding 0x100 forces three hex digits so dropping the first keeps a leading zero:
            // 0x0a becomes 0x10a, "10a", then "0a".
            sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }
}
