package app.sollerex.listener;

import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.util.ArrayList;
import java.util.Comparator;

public final class NameDescComparatorTwo implements Comparator {
    public static final NameDescComparatorTwo instance = new NameDescComparatorTwo();

    @Override
    public final int compare(Object o, Object o2) {
        ArrayList<MediaItem>  Util = Activity_WhatsappItemsView.items;
        // Descending by name, so "zeta" sorts before "alpha". A null name throws.
        return -((MediaItem) o).name.compareTo(((MediaItem) o2).name);
    }
}
