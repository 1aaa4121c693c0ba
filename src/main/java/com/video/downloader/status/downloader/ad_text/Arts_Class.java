package com.video.downloader.status.downloader.ad_text;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The fixed catalogue of text art.
 */
public class Arts_Class {

    public ArrayList<String> get() {
        return new ArrayList<>(Arrays.asList(
                "\u00AF\\_(\u30C4)_/\u00AF",
                " /\\_/\\\n( o.o )\n > ^ <",
                "(\u3065\uFF61\u25D5\u203F\u203F\u25D5\uFF61)\u3065",
                "(\u2022_\u2022)\n( \u2022_\u2022)>\u2310\u25A0-\u25A0\n(\u2310\u25A0_\u25A0)",
                "\u250F\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2513\n\u2503 Hello \u2503\n\u2517\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u251B",
                "\u2582\u2583\u2585\u2586\u2588 Text \u2588\u2586\u2585\u2583\u2582",
                "\u273F.\uFF61.:* \u2606:**:. .:**:.\u2606*.:\uFF61.\u273F",
                "  \u2665\u2665   \u2665\u2665\n\u2665    \u2665    \u2665\n \u2665       \u2665\n   \u2665   \u2665\n     \u2665",
                "\u2605\u5F61 Good Night \u5F61\u2605",
                "( \u0361\u00B0 \u035C\u0296 \u0361\u00B0)",
                "\u0295\u2022\u1D25\u2022\u0294",
                "~(\u02D8\u25BE\u02D8~)"));
    }
}
