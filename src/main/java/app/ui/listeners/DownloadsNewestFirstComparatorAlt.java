package app.ui.listeners;

import java.io.File;
import java.util.Comparator;

public final class DownloadsNewestFirstComparatorAlt implements Comparator {
    public static final DownloadsNewestFirstComparatorAlt instance = new DownloadsNewestFirstComparatorAlt();

    @Override
    public final int compare(Object first, Object second) {
        // Same newest-first ordering as DownloadsNewestFirstComparator; equal times compare as 0.
        return Long.compare(((File) second).lastModified(), ((File) first).lastModified());
    }
}
