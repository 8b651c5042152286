package com.obdafen.renrabex.utils.input;

import java.util.Calendar;

/**
 * Checks what the card payment form takes: the card's network from its first digits, the number
 * by its Luhn check digit, and an expiry date "MM/YY" that has not passed.
 */
public class CardValidator {
    public static final int UNKNOWN = 0;
    public static final int VISA = 1;
    public static final int MASTERCARD = 2;

    /**
     * UNKNOWN (0) when the digits start no card that the payment page takes.
     */
    public static int getCardType(String number) {
        String digits = number.replace(" ", "");
        if (digits.startsWith("4")) {
            return VISA;
        }
        if (digits.length() >= 2) {
            int two = Integer.parseInt(digits.substring(0, 2));
            int four = digits.length() >= 4 ? Integer.parseInt(digits.substring(0, 4)) : 0;
            if (two >= 51 && two <= 55 || four >= 2221 && four <= 2720) {
                return MASTERCARD;
            }
        }
        return UNKNOWN;
    }

    public static boolean isValidCardNumber(String number) {
        if (!number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /**
     * A card is valid until the end of its expiry month.
     */
    public static boolean isValidDate(String date) {
        if (!date.matches("(0[1-9]|1[0-2])/\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(date.substring(0, 2));
        int year = 2000 + Integer.parseInt(date.substring(3));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || year == thisYear && month >= now.get(Calendar.MONTH) + 1;
    }
}
