/*
 * Plain static fields handed between screens, unsynchronized and kept only as long as the process
 * lives.
 */
package app.video.downloader.core.common.utils;

/** The app's shared state: values one screen hands to the next. */
public class AppState {
    /** Name the player or viewer saves the shown media under. */
    public static String fileName;
    /** Where the shown media came from: "fb" or "Insta". */
    public static String source;
    /** WhatsApp status filter: "all" or a file-name suffix. */
    public static String statusType = "all";
    /** Counts status opens and backs; every third shows the interstitial. */
    public static int clickCount;
    public static boolean alreadyNotified;
    public static boolean downloading;

    /**
     * Null and "" both count as empty; whitespace counts as content, so " " is not empty.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
