package app.sollerex.listener;

import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.util.ArrayList;
import java.util.Comparator;

public final class NameDescComparatorFive implements Comparator {
    public static final NameDescComparatorFive instance;

    static {
        NameDescComparatorFive nameDescComparatorFive;
        instance = nameDescComparatorFive = new NameDescComparatorFive();
    }

    @Override
    public final int compare(Object o, Object o2) {
        MediaItem mediaItem = (MediaItem)o;
        MediaItem mediaItem2 = (MediaItem)o2;
        ArrayList<MediaItem>  Util = Activity_WhatsappItemsView.items;
        // Descending by name, so "zeta" sorts before "alpha". It is case-sensitive, so "b"
        // precedes "B", and a null name throws.
        return -mediaItem.name.compareTo(mediaItem2.name);
    }
}
