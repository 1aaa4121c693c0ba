/*
 * Single-method callback that receives a url string; implementers decide how to use it.
 */
package app.status.interfaces;

public interface ImageViewListener {
    void onItemClick(String url);
}
