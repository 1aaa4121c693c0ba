/*
 * Walks the input one code point at a time, copies each one, and after every non-whitespace code
 * point appends the requested number of up, mid and down marks. Which marks are appended depends
 * only on how many characters have been marked so far and on each mark's index within its run.
 */
package com.video.downloader.status.downloader.ad_text;

/**
 * Glitch text: after every visible character it puts up marks above, mid marks through and down
 * marks below. The marks are picked from the position, so one input always gives the same text.
 */
public class ZalgoClass {
    // Each set is a run of combining marks: {first code point, how many}.
    private static final int[] UP = {0x0300, 21};   // grave ... comma above right
    private static final int[] MID = {0x0334, 5};   // tilde overlay ... long solidus overlay
    private static final int[] DOWN = {0x0323, 17}; // dot below ... double low line

    public static String generate(String input, int up, int middle, int down) {
        StringBuilder builder = new StringBuilder();
        int position = 0;
        // codePointAt and charCount step over a surrogate pair as one character, so an emoji gets
        // its marks after both halves, not between them.
        for (int i = 0; i < input.length(); ) {
            int c = input.codePointAt(i);
            i += Character.charCount(c);
            builder.appendCodePoint(c);
            // Whitespace is copied bare and does not advance position, so in "a b" the b is marked
            // as position 1.
            if (Character.isWhitespace(c)) {
                continue;
            }
            append(builder, UP, up, position);
            append(builder, MID, middle, position);
            append(builder, DOWN, down, position);
            position++;
        }
        return builder.toString();
    }

    private static void append(StringBuilder builder, int[] marks, int count, int position) {
        // A count of zero or less appends nothing for that set.
        for (int k = 0; k < count; k++) {
            // Offset is (position * 7 + k * 3) modulo the run length. For UP at position 1, k =
            // 0..2 gives 7, 10, 13, that is 0x0307, 0x030A, 0x030D. Since 7 * 3 is 21, UP offsets
            // repeat every three positions.
            builder.appendCodePoint(marks[0] + (position * 7 + k * 3) % marks[1]);
        }
    }
}
