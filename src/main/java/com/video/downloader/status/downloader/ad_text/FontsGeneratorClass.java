/*
 * Turns one input into nineteen styled copies, one per style built in the constructor. Most styles
 * shift Latin letters and digits by a fixed code-point offset, with a short list of
 * single-character overrides; one maps letters through a lookup string; three attach a combining
 * mark after each visible character. The styles are stateless lambdas, so one generator can serve
 * any number of calls.
 */
package com.video.downloader.status.downloader.ad_text;

import android.content.Context;

import com.video.downloader.status.downloader.ad_text.interfaces.Style_Interface;

import java.util.ArrayList;

/**
 * Renders a text in every font style. Styles map Latin letters and digits per code point, so
 * glyphs outside the basic plane come out whole; anything else is kept as typed.
 */
public class FontsGeneratorClass {
    private final ArrayList<Style_Interface> styles = new ArrayList<>();

    public FontsGeneratorClass(Context context) {
        // Offsets are per range: 'C' becomes 0x1D400 + 2 = 0x1D402 and '5' becomes 0x1D7CE + 5 =
        // 0x1D7D3.
        styles.add(alphabet(0x1D400, 0x1D41A, 0x1D7CE));                     // bold
        // Digits stay plain here; 'h' would compute to 0x1D44E + 7 = 0x1D455, which the pair
        // replaces with 0x210E.
        styles.add(alphabet(0x1D434, 0x1D44E, 0, 'h', 0x210E));             // italic
        styles.add(alphabet(0x1D468, 0x1D482, 0));                           // bold italic
        styles.add(alphabet(0x1D4D0, 0x1D4EA, 0));                           // bold script
        styles.add(alphabet(0x1D56C, 0x1D586, 0));                           // bold fraktur
        // Seven capitals take their glyph from the pairs instead of the offset: 'C' computes
        // 0x1D53A but is written as 0x2102.
        styles.add(alphabet(0x1D538, 0x1D552, 0x1D7D8, 'C', 0x2102, 'H', 0x210D, 'N', 0x2115,
                'P', 0x2119, 'Q', 0x211A, 'R', 0x211D, 'Z', 0x2124));        // double-struck
        styles.add(alphabet(0x1D5A0, 0x1D5BA, 0x1D7E2));                     // sans
        styles.add(alphabet(0x1D5D4, 0x1D5EE, 0x1D7EC));                     // sans bold
        styles.add(alphabet(0x1D608, 0x1D622, 0));                           // sans italic
        styles.add(alphabet(0x1D670, 0x1D68A, 0x1D7F6));                     // monospace
        styles.add(alphabet(0xFF21, 0xFF41, 0xFF10));                        // fullwidth
        // The digit base sits one below '1': '1' gives 0x245F + 1 = 0x2460, while '0' would give
        // 0x245F itself and is overridden to 0x24EA.
        styles.add(alphabet(0x24B6, 0x24D0, 0x245F, '0', 0x24EA));           // circled
        // Both cases share one base, so "a" and "A" come out as the same squared capital; digits
        // are left as typed.
        styles.add(alphabet(0x1F170, 0x1F170, 0));                           // negative squared
        styles.add(alphabet(0x1F130, 0x1F130, 0));                           // squared
        // Letters of either case share one base; '1' gives 0x2474, and the pair ('0', '0') keeps
        // zero as typed instead of 0x2473.
        styles.add(alphabet(0x249C, 0x249C, 0x2473, '0', '0'));              // parenthesized
        // The lookup string holds one character per letter, 26 in all, indexed by the letter's
        // place in a–z.
        styles.add(table("ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ"));                          // small caps
        // Each of the last three appends one combining code point after every non-whitespace
        // character.
        styles.add(mark(0x0336));                                            // strike-through
        styles.add(mark(0x0332));                                            // underline
        styles.add(mark(0x0338));                                            // slashed
    }

    /**
     * Output order follows the constructor's add order, so index 0 is always the bold copy; an
     * empty input gives nineteen empty strings.
     */
    public ArrayList<String> generate(String input) {
        ArrayList<String> result = new ArrayList<>();
        for (Style_Interface style : styles) {
            result.add(style.style(input));
        }
        return result;
    }

    /**
     * A–Z from upper, a–z from lower, 0–9 from zero (0 keeps that range as typed); holes are pairs
     * of (character, code point) that replace the computed glyph.
     */
    private static Style_Interface alphabet(int upper, int lower, int zero, int... holes) {
        return input -> {
            StringBuilder builder = new StringBuilder();
            // Walks by code point, advancing one or two chars, so a surrogate pair in the input is
            // copied whole.
            for (int i = 0; i < input.length(); ) {
                int c = input.codePointAt(i);
                i += Character.charCount(c);
                int out = c;
                // Only ASCII ranges are tested, upper case first; a base of 0 skips its range and
                // leaves the character as it is.
                if (c >= 'A' && c <= 'Z' && upper != 0) out = upper + c - 'A';
                else if (c >= 'a' && c <= 'z' && lower != 0) out = lower + c - 'a';
                else if (c >= '0' && c <= '9' && zero != 0) out = zero + c - '0';
                // Pairs are tested after the offset and against the original character, so they
                // apply even where the range's base is 0, and a later matching pair wins.
                for (int h = 0; h < holes.length; h += 2) {
                    if (holes[h] == c) out = holes[h + 1];
                }
                builder.appendCodePoint(out);
            }
            return builder.toString();
        };
    }

    /**
     * Letters of either case become the glyph at their place in a–z; the table is all in the basic plane.
     */
    private static Style_Interface table(String letters) {
        return input -> {
            StringBuilder builder = new StringBuilder();
            // Iterates single chars: a surrogate half is never a letter and is copied unchanged,
            // so its pair stays intact.
            for (char c : input.toCharArray()) {
                char lower = Character.toLowerCase(c);
                builder.append(lower >= 'a' && lower <= 'z' ? letters.charAt(lower - 'a') : c);
            }
            return builder.toString();
        };
    }

    private static Style_Interface mark(int combining) {
        return input -> {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < input.length(); ) {
                int c = input.codePointAt(i);
                i += Character.charCount(c);
                builder.appendCodePoint(c);
                // Example: "ab c" becomes a, mark, b, mark, space, c, mark; whitespace gets no
                // mark, so gaps are not struck or underlined.
                if (!Character.isWhitespace(c)) builder.appendCodePoint(combining);
            }
            return builder.toString();
        };
    }
}
