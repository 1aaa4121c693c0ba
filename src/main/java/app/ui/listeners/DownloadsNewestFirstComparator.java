/*
 * Orders File objects newest first by last-modified time.
 */
package app.ui.listeners;

import java.io.File;
import java.util.Comparator;

public final class DownloadsNewestFirstComparator implements Comparator {
    public static final DownloadsNewestFirstComparator instance = new DownloadsNewestFirstComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, so times 100 and 200 give a positive result and the 200 file
        // sorts first; missing files report 0 and go last.
        return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}
