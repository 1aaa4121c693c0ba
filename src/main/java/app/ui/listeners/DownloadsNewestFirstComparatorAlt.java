/*
 * Same ordering as DownloadsNewestFirstComparator: File objects, newest first by last-modified
 * time.
 */
package app.ui.listeners;

import java.io.File;
import java.util.Comparator;

public final class DownloadsNewestFirstComparatorAlt implements Comparator {
    public static final DownloadsNewestFirstComparatorAlt instance = new DownloadsNewestFirstComparatorAlt();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Swapping the arguments reverses the natural order; any element that is not a File throws
        // ClassCastException.
        return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}
