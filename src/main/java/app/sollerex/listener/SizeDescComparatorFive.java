/*
 * Singleton Comparator that ranks MediaItems by the size Activity_WhatsappItemsView.getFileSize
 * reports for their paths, fetched afresh on every comparison.
 */
package app.sollerex.listener;

import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

public final class SizeDescComparatorFive implements Comparator {
    public static final SizeDescComparatorFive instance = new SizeDescComparatorFive();

    @Override
    public final int compare(Object o, Object o2) {
        // Any element that is not a MediaItem throws ClassCastException here, which ends the sort.
        MediaItem mediaItem = (MediaItem)o;
        MediaItem mediaItem2 = (MediaItem)o2;
        ArrayList<MediaItem>  Util = Activity_WhatsappItemsView.items;
        // Largest file first.
        return Long.compare(Activity_WhatsappItemsView.getFileSize(new File(mediaItem2.path)), Activity_WhatsappItemsView.getFileSize(new File(mediaItem.path)));
    }
}
