/*
 * Orders File objects newest first by last-modified time, the same order
 * DownloadsNewestFirstComparator gives.
 */
package app.ui.listeners;

import java.io.File;
import java.util.Comparator;

public final class InstagramDateComparator implements Comparator {
    public static final InstagramDateComparator instance = new InstagramDateComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Boxed compareTo with obj2 first reverses the natural ascending order.
        return Long.valueOf(((File) obj2).lastModified()).compareTo(Long.valueOf(((File) obj).lastModified()));
    }
}
