/*
 * Orders MediaItem objects newest date first, and DateSortClickListener uses it when only the
 * photo adapter is present.
 */
package app.sollerex.listener;

import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.util.ArrayList;
import java.util.Comparator;

public final class DateDescComparatorThree implements Comparator {
    public static final DateDescComparatorThree instance = new DateDescComparatorThree();

    @Override
    public final int compare(Object o, Object o2) {
        MediaItem mediaItem = (MediaItem)o;
        MediaItem mediaItem2 = (MediaItem)o2;
        ArrayList<MediaItem>  Util = Activity_WhatsappItemsView.items;
        // A null date on either item throws NullPointerException, and equal dates return 0, which
        // Collections.sort leaves in their prior order.
        return -mediaItem.date.compareTo(mediaItem2.date);
    }
}
