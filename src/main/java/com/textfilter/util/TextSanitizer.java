package com.textfilter.util;

/**
 * Cleans free text before it is published: drops control, format, private-use and unassigned
 * characters; line breaks and tabs stay.
 */
public class TextSanitizer {

    public static String sanitize(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder clean = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\t' || !Character.isISOControl(c) && Character.getType(c) != Character.FORMAT
                    && Character.getType(c) != Character.PRIVATE_USE && Character.getType(c) != Character.UNASSIGNED) {
                clean.append(c);
            }
        }
        return clean.toString();
    }
}
