/*
 * Identifies card brands from a digit string by prefix and length, lists the supported brands, and
 * checks numbers with the Luhn checksum.
 */
package at.mobility.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CreditCardUtil {

    public static String detectCardType(String cardNumber) {
        String cardType = null;

        Map<String, String> regexMap = new HashMap<>();
        regexMap.put("AMEX", "^3[47][0-9]{13}$");
        regexMap.put("DINERS", "^3(?:0[0-5]|[68][0-9])[0-9]{11}$");
        regexMap.put("JCB", "^(?:2131|1800|35\\d{3})\\d{11}$");
        regexMap.put("MASTERCARD", "^5[1-5][0-9]{14}$");
        regexMap.put("VISA", "^4[0-9]{12}(?:[0-9]{3})?$");

        // The prefixes are disjoint (4, 5[1-5], 34/37, 30[0-5]/36/38, 35/2131/1800), so at most
        // one pattern matches and the HashMap's iteration order cannot change the result; input
        // with spaces or dashes matches nothing and yields null.
        for (Map.Entry<String, String> entry : regexMap.entrySet()) {
            if (Pattern.compile(entry.getValue()).matcher(cardNumber).matches()) {
                cardType = entry.getKey();
                break;
            }
        }

        return cardType;
    }

    public static List<String> getCardTypes() {
        List<String> cardTypes = new ArrayList<>();
        cardTypes.add("VISA");
        cardTypes.add("MASTERCARD");
        cardTypes.add("AMEX");
        cardTypes.add("DINERS");
        cardTypes.add("JCB");
        return cardTypes;
    }

    public static String getCardType(int position) {
        // The index follows getCardTypes' order, so 0 is VISA and 4 is JCB; values outside 0 to 4
        // throw IndexOutOfBoundsException.
        return getCardTypes().get(position);
    }

    public static boolean passesLuhnCheck(String ccNumber) {
        int sum = 0;
        boolean alternate = false;
        // Walks from the rightmost digit, doubling every second one; each character must be a
        // digit or parseInt throws NumberFormatException.
        for (int i = ccNumber.length() - 1; i >= 0; i--) {
            int n = Integer.parseInt(ccNumber.substring(i, i + 1));
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    // For doubled values 10 to 18 this equals the sum of their digits, e.g. 7
                    // doubled is 14, giving 4 + 1 = 5. For "18", 8 adds 8, then 1 doubled adds 2,
                    // making 10, which passes.
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }
        return (sum % 10 == 0);
    }
}
