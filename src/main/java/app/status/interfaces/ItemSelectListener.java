/*
 * Callback that passes the current selection count as an int.
 */
package app.status.interfaces;

public interface ItemSelectListener {
    void onItemSelected(int selectedCount);
}
