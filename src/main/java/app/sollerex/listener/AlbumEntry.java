/*
 * Plain holder for one album row: name, folder path, thumbnail and type.
 */
package app.sollerex.listener;

public class AlbumEntry {
    public String name;
    public String path;
    public String thumbnail;
    public String type;
}
