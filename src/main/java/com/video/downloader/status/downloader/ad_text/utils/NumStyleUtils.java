/*
 * Static lookup tables that give each ASCII digit its form in a number of styles. mArrayNumber
 * holds the plain digits, and each row of mArrayNumberStyle holds the ten styled versions in digit
 * order. All rows are built once, when the class loads.
 */
package com.video.downloader.status.downloader.ad_text.utils;

/**
 * Digit tables for the number styles: mArrayNumberStyle[s][d] is digit d in style s.
 */
public class NumStyleUtils {
    /**
     * Index d holds digit d as a string, which matches the column index of every style row.
     */
    public static final String[] mArrayNumber = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    /**
     * Every row needs exactly ten entries so that any digit index from 0 to 9 is valid. Rows come
     * from digits, which takes an explicit list, from run, which takes ten consecutive code
     * points, or from literals that append marks to the plain digit.
     */
    public static final String[][] mArrayNumberStyle = {
            digits(0x24EA, 0x2460, 0x2461, 0x2462, 0x2463, 0x2464, 0x2465, 0x2466, 0x2467, 0x2468),
            digits(0x24FF, 0x2776, 0x2777, 0x2778, 0x2779, 0x277A, 0x277B, 0x277C, 0x277D, 0x277E),
            run(0xFF10),
            run(0x1D7CE),
            run(0x1D7D8),
            run(0x1D7E2),
            run(0x1D7EC),
            run(0x1D7F6),
            digits(0x2070, 0x00B9, 0x00B2, 0x00B3, 0x2074, 0x2075, 0x2076, 0x2077, 0x2078, 0x2079),
            run(0x2080),
            {"0\uFE0F\u20E3", "1\uFE0F\u20E3", "2\uFE0F\u20E3", "3\uFE0F\u20E3", "4\uFE0F\u20E3",
                    "5\uFE0F\u20E3", "6\uFE0F\u20E3", "7\uFE0F\u20E3", "8\uFE0F\u20E3", "9\uFE0F\u20E3"},
            {"0\u0336", "1\u0336", "2\u0336", "3\u0336", "4\u0336", "5\u0336", "6\u0336", "7\u0336", "8\u0336", "9\u0336"},
    };

    /**
     * Takes the code points in digit order; the count is not checked, so each call has to pass
     * ten.
     */
    private static String[] digits(int... codePoints) {
        String[] strings = new String[codePoints.length];
        for (int i = 0; i < codePoints.length; i++) {
            strings[i] = new String(Character.toChars(codePoints[i]));
        }
        return strings;
    }

    /**
     * Fits only styles whose digits are contiguous, e.g. run(0x2080) covers 0x2080 through 0x2089.
     * Character.toChars returns two chars above the BMP, so an entry may have length 2.
     */
    private static String[] run(int zero) {
        String[] strings = new String[10];
        for (int i = 0; i < 10; i++) {
            strings[i] = new String(Character.toChars(zero + i));
        }
        return strings;
    }
}
