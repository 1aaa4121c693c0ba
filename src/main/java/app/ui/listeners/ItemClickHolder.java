/*
 * Holds one shared, stateless menu callback that can be handed to the status grid whenever the
 * caller has nothing to do after a menu action.
 */
package app.ui.listeners;

import app.status.interfaces.ItemClickListener;

public final class ItemClickHolder {
    // The status grid's default menu callback: nothing to refresh, the Saved tab reloads itself on resume.
    public static final ItemClickListener DEFAULT_LISTENER = new ItemClickListener() {
        @Override
        public void onMenuItemClick() {
        }
    };
}
