/*
 * Callback with no arguments, so implementers receive no item or position.
 */
package app.status.interfaces;

public interface ItemClickListener {
    void onMenuItemClick();
}
