/*
 * Single-method callback that receives only the clicked item's int position.
 */
package app.status.interfaces;

public interface InstaDownloadListener {
    void onClick(int position);
}
