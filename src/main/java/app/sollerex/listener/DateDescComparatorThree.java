package app.sollerex.listener;

import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.util.ArrayList;
import java.util.Comparator;

public final class DateDescComparatorThree implements Comparator {
    public static final DateDescComparatorThree instance = new DateDescComparatorThree();

    @Override
    public final int compare(Object first, Object second) {
        MediaItem mediaItem = (MediaItem) first;
        MediaItem mediaItem2 = (MediaItem) second;
        ArrayList<MediaItem> items = Activity_WhatsappItemsView.items;
        // Negated, so later dates sort first: dates 2 and 8 sort as 8, 2. A null date throws.
        return -mediaItem.date.compareTo(mediaItem2.date);
    }
}
