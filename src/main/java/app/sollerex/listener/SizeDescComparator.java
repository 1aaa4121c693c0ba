/*
 * Singleton Comparator that orders MediaItems by on-disk size; SizeSortClickListener uses it for
 * the document list.
 */
package app.sollerex.listener;

import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

public final class SizeDescComparator implements Comparator {
    public static final SizeDescComparator instance = new SizeDescComparator();

    /**
     * Example: if o is 10 bytes and o2 is 50, Long.compare(50, 10) is positive, so o sorts after
     * o2.
     */
    @Override
    public final int compare(Object o, Object o2) {
        ArrayList<MediaItem> arr =Activity_WhatsappItemsView.items;
        // Largest file first.
        return Long.compare(Activity_WhatsappItemsView.getFileSize(new File(((MediaItem) o2).path)), Activity_WhatsappItemsView.getFileSize(new File(((MediaItem) o).path)));
    }
}
