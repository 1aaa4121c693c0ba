/*
 * Supplies a fixed list of text-art strings; every call builds a fresh mutable list, so a caller
 * may change its copy without touching later calls.
 */
package com.video.downloader.status.downloader.ad_text;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The fixed catalogue of text art.
 */
public class Arts_Class {

    public ArrayList<String> get() {
        // Multi-line pieces are joined with \n and backslashes are doubled as Java escapes, so the
        // first entry displays single backslashes.
        return new ArrayList<>(Arrays.asList(
                "¯\\_(ツ)_/¯",
                " /\\_/\\\n( o.o )\n > ^ <",
                "(づ｡◕‿‿◕｡)づ",
                "(•_•)\n( •_•)>⌐■-■\n(⌐■_■)",
                "┏━━━━━━━┓\n┃ Hello ┃\n┗━━━━━━━┛",
                "▂▃▅▆█ Text █▆▅▃▂",
                "✿.｡.:* ☆:**:. .:**:.☆*.:｡.✿",
                "  ♥♥   ♥♥\n♥    ♥    ♥\n ♥       ♥\n   ♥   ♥\n     ♥",
                "★彡 Good Night 彡★",
                "( ͡° ͜ʖ ͡°)",
                "ʕ•ᴥ•ʔ",
                "~(˘▾˘~)"));
    }
}
