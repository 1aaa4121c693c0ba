package app.sollerex.listener;

import java.util.function.Function;

/**
 * Key extractor for sorting MediaItems by title. Every input must be a MediaItem.
 */
public final class ItemFieldExtractor implements Function {
    public static final ItemFieldExtractor instance = new ItemFieldExtractor();

    @Override
    public final Object apply(Object o) {
        return ((MediaItem) o).title;
    }
}
