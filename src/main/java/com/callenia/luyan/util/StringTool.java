package com.callenia.luyan.util;

/**
 * String helpers for user input.
 */
public class StringTool {

    /**
     * Like String.trim, but the full-width space (U+3000) that Chinese input methods type is
     * removed from both ends as well.
     */
    public static String trim(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && isBlank(text.charAt(start))) {
            start++;
        }
        while (end > start && isBlank(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    private static boolean isBlank(char c) {
        return c <= ' ' || c == '\u3000';
    }
}
