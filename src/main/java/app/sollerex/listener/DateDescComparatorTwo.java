/*
 * Gives the same newest-first date order for MediaItem objects as DateDescComparator, through its
 * static instance.
 */
package app.sollerex.listener;

import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.util.ArrayList;
import java.util.Comparator;

public final class DateDescComparatorTwo implements Comparator {
    public static final DateDescComparatorTwo instance = new DateDescComparatorTwo();

    @Override
    public final int compare(Object o, Object o2) {
        MediaItem mediaItem = (MediaItem)o;
        MediaItem mediaItem2 = (MediaItem)o2;
        ArrayList<MediaItem>  Util = Activity_WhatsappItemsView.items;
        // For dates 100 and 200 the compareTo result -1 becomes 1, so the item dated 200 sorts
        // ahead.
        return -mediaItem.date.compareTo(mediaItem2.date);
    }
}
