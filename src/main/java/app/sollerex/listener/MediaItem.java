/*
 * Plain holder for one media file: a boxed Long date, which may be null, plus name, path and
 * title.
 */
package app.sollerex.listener;

public class MediaItem {
    public Long date;
    public String name;
    public String path;
    public String title;
}
