/*
 * Function that returns the Integer stored for a Style_Interface key in a raw HashMap supplied by
 * the caller.
 */
package app.mapping;

import com.video.downloader.status.downloader.ad_text.interfaces.Style_Interface;

import java.util.HashMap;
import java.util.Objects;
import java.util.function.Function;

public final class StyleToIndexFunction implements Function<Style_Interface, Integer> {
    public final HashMap styleIndexes;

    @Override
    public final Integer apply(Style_Interface style) {
        // A value that is not an Integer throws ClassCastException here.
        Integer num = (Integer) styleIndexes.get(style);
        // A missing key, or a key mapped to null, throws NullPointerException instead of returning
        // null.
        Objects.requireNonNull(num);
        return num;
    }

    public StyleToIndexFunction(HashMap hashMap) {
        this.styleIndexes = hashMap;
    }
}
