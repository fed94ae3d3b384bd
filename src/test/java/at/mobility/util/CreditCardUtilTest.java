/*
 * Checks CreditCardUtil's Luhn checksum on known valid numbers and on the same numbers with the
 * last digit changed, and its card-type detection by prefix and length, including numbers that
 * must get no type.
 */
package at.mobility.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CreditCardUtilTest {

    @Test
    public void luhnCheckDoublesEverySecondDigitFromTheRight() {
        // Doubling every second digit from the right of 4111111111111111 turns the 4 into 8 and
        // seven 1s into 2s, so 8 + 14 + the eight undoubled 1s = 30, a multiple of 10; ending in 2
        // instead gives 31 and fails.
        assertTrue(CreditCardUtil.passesLuhnCheck("4111111111111111"));
        assertTrue(CreditCardUtil.passesLuhnCheck("79927398713"));
        assertFalse(CreditCardUtil.passesLuhnCheck("4111111111111112"));
        assertFalse(CreditCardUtil.passesLuhnCheck("79927398710"));
    }

    @Test
    public void cardTypeIsDetectedByPrefixAndLength() {
        assertEquals("VISA", CreditCardUtil.detectCardType("4012888888881881"));
        assertEquals("VISA", CreditCardUtil.detectCardType("4222222222222"));
        assertEquals("MASTERCARD", CreditCardUtil.detectCardType("5555555555554444"));
        assertEquals("AMEX", CreditCardUtil.detectCardType("378282246310005"));
        assertEquals("DINERS", CreditCardUtil.detectCardType("30569309025904"));
        assertEquals("JCB", CreditCardUtil.detectCardType("3530111333300000"));
        assertNull(CreditCardUtil.detectCardType("6011111111111117"));
        // A Visa prefix with only 15 digits, so the length rules it out.
        assertNull(CreditCardUtil.detectCardType("411111111111111"));
        assertEquals("AMEX", CreditCardUtil.getCardType(CreditCardUtil.getCardTypes().indexOf("AMEX")));
    }
}
