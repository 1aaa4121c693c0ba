/*
 * Orders MediaItem objects by date, newest first, for the document-adapter branch of
 * DateSortClickListener.
 */
package app.sollerex.listener;

import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.util.ArrayList;
import java.util.Comparator;

public final class DateDescComparator implements Comparator {
    public static final DateDescComparator instance = new DateDescComparator();

    @Override
    public final int compare(Object o, Object o2) {
        MediaItem mediaItem = (MediaItem)o;
        MediaItem mediaItem2 = (MediaItem)o2;
        ArrayList<MediaItem>  Util = Activity_WhatsappItemsView.items;
        // Long.compareTo yields -1, 0 or 1, so negating it cannot overflow; dates 200 and 100 give
        // -1, which puts 200 first.
        return -mediaItem.date.compareTo(mediaItem2.date);
    }
}
