/*
 * Stateless shared Function: instance returns ((MediaItem) o).title, so a null title passes
 * through unchanged as the key.
 */
package app.sollerex.listener;

import java.util.function.Function;

/**
 * Key extractor for sorting MediaItems by title. Every input must be a MediaItem.
 */
public final class TitleKeyExtractor implements Function {
    public static final TitleKeyExtractor instance = new TitleKeyExtractor();

    @Override
    public final Object apply(Object o) {
        return ((MediaItem) o).title;
    }
}
