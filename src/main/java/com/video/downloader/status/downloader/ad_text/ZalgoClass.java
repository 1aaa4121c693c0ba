package com.video.downloader.status.downloader.ad_text;

/**
 * Glitch text: after every visible character it puts up marks above, mid marks through and down
 * marks below. The marks are picked from the position, so one input always gives the same text.
 */
public class ZalgoClass {
    private static final int[] UP = {0x030D, 0x030E, 0x0304, 0x0305, 0x033F, 0x0311, 0x0306, 0x0310,
            0x0352, 0x0357, 0x0351, 0x0307, 0x0308, 0x030A, 0x0342, 0x0343, 0x0344, 0x034A, 0x034B,
            0x034C, 0x0303, 0x0302, 0x030C, 0x0350, 0x0300, 0x0301, 0x030B, 0x030F, 0x0312, 0x0313,
            0x0314, 0x033D, 0x0309, 0x0363, 0x0364, 0x0365, 0x0366, 0x0367, 0x0368, 0x0369, 0x036A,
            0x036B, 0x036C, 0x036D, 0x036E, 0x036F, 0x033E, 0x035B, 0x0346, 0x031A};
    private static final int[] MID = {0x0315, 0x031B, 0x0340, 0x0341, 0x0358, 0x0321, 0x0322, 0x0327,
            0x0328, 0x0334, 0x0335, 0x0336, 0x034F, 0x035C, 0x035D, 0x035E, 0x035F, 0x0360, 0x0362,
            0x0338, 0x0337, 0x0361};
    private static final int[] DOWN = {0x0316, 0x0317, 0x0318, 0x0319, 0x031C, 0x031D, 0x031E, 0x031F,
            0x0320, 0x0324, 0x0325, 0x0326, 0x0329, 0x032A, 0x032B, 0x032C, 0x032D, 0x032E, 0x032F,
            0x0330, 0x0331, 0x0332, 0x0333, 0x0339, 0x033A, 0x033B, 0x033C, 0x0345, 0x0347, 0x0348,
            0x0349, 0x034D, 0x034E, 0x0353, 0x0354, 0x0355, 0x0356, 0x0359, 0x035A, 0x0323};

    public static String generate(String input, int up, int middle, int down) {
        StringBuilder builder = new StringBuilder();
        int position = 0;
        for (int i = 0; i < input.length(); ) {
            int c = input.codePointAt(i);
            i += Character.charCount(c);
            builder.appendCodePoint(c);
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
        for (int k = 0; k < count; k++) {
            builder.appendCodePoint(marks[(position * 7 + k * 3) % marks.length]);
        }
    }
}
