/*
 * Checks CardValidator's static helpers through examples: the card type from a number's leading
 * digits, whether a digits-only number passes its check digit and length, and whether an "MM/YY"
 * expiry is still current against the device clock.
 */
package com.obdafen.renrabex.utils.input;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What the card form checks: the network from the first digits, the number by its check digit,
 * and an expiry "MM/YY" that has not passed.
 */
public class CardValidatorTest {

    @Test
    public void cardTypeFollowsTheFirstDigits() {
        assertEquals(CardValidator.VISA, CardValidator.getCardType("4111 1111"));
        assertEquals(CardValidator.MASTERCARD, CardValidator.getCardType("5500 0000"));
        // A 2-series prefix counts as Mastercard at 2221 but not at 2721, so that range ends
        // somewhere between the two.
        assertEquals(CardValidator.MASTERCARD, CardValidator.getCardType("2221 0000"));
        assertEquals(CardValidator.UNKNOWN, CardValidator.getCardType("3782 8224"));
        assertEquals(CardValidator.UNKNOWN, CardValidator.getCardType("2721 0000"));
    }

    @Test
    public void numberNeedsItsCheckDigitAndALength() {
        assertTrue(CardValidator.isValidCardNumber("4111111111111111"));
        assertTrue(CardValidator.isValidCardNumber("5555555555554444"));
        // Differs from the accepted number only in its last digit, so the check digit alone
        // rejects it.
        assertFalse(CardValidator.isValidCardNumber("4111111111111112"));
        // The same digits with spaces fail, so this check wants bare digits, while getCardType
        // accepts spaced input.
        assertFalse(CardValidator.isValidCardNumber("4111 1111 1111 1111"));
        assertFalse(CardValidator.isValidCardNumber("42"));
    }

    @Test
    public void expiryIsValidToTheEndOfItsMonth() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 month a card shows; year %
        // 100 keeps the two digits that "YY" holds.
        int month = now.get(Calendar.MONTH) + 1;
        int year = now.get(Calendar.YEAR) % 100;
        assertTrue(CardValidator.isValidDate(String.format("%02d/%02d", month, year)));
        assertTrue(CardValidator.isValidDate(String.format("%02d/%02d", month, year + 1)));
        assertFalse(CardValidator.isValidDate(String.format("%02d/%02d", month, year - 1)));
        assertFalse(CardValidator.isValidDate("13/40"));
        assertFalse(CardValidator.isValidDate("1/40"));
    }
}
