/*
 * Callback that receives a count as a String along with a Context.
 */
package app.status.listeners;

import android.content.Context;

public interface CounterListener {
    void update(String count, Context context);
}
