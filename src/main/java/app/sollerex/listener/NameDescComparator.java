package app.sollerex.listener;

import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.util.ArrayList;
import java.util.Comparator;

public final class NameDescComparator implements Comparator {
    public static final NameDescComparator instance = new NameDescComparator();

    @Override
    public final int compare(Object o, Object o2) {
        ArrayList<MediaItem> arr =Activity_WhatsappItemsView.items;
        // Negated, so names sort Z to A. The comparison is case-sensitive, and a null name throws.
        return -((MediaItem) o).name.compareTo(((MediaItem) o2).name);
    }
}
