package app.ui.listeners;

import java.io.File;
import java.util.Comparator;

public final class InstagramDateComparator implements Comparator {
    public static final InstagramDateComparator instance = new InstagramDateComparator();

    @Override
    public final int compare(Object first, Object second) {
        // second is compared against first, which puts newer files first; both arguments must be File.
        return Long.valueOf(((File) second).lastModified()).compareTo(Long.valueOf(((File) first).lastModified()));
    }
}
