package app.sollerex.listener;

import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.util.ArrayList;
import java.util.Comparator;

public final class DateDescComparator implements Comparator {
    public static final DateDescComparator instance = new DateDescComparator();

    @Override
    public final int compare(Object first, Object second) {
        MediaItem mediaItem = (MediaItem) first;
        MediaItem mediaItem2 = (MediaItem) second;
        ArrayList<MediaItem> items = Activity_WhatsappItemsView.items;
        // Negated, so newer dates come first: dates 9 and 5 sort as 9, 5. A null date throws.
        return -mediaItem.date.compareTo(mediaItem2.date);
    }
}
