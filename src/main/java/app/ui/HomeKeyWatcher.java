/*
 * Turns the system's close-system-dialogs broadcast into home-key and recent-apps callbacks. The
 * constructor stores the context and builds a filter for that one action. The inner receiver reads
 * the broadcast's "reason" extra and calls the matching listener method. The class never registers
 * the receiver or assigns the listener itself.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HomeKeyWatcher {
    public HomeKeyListener homeKeyListener;
    public HomeKeyReceiver receiver;
    public Context context;
    public IntentFilter filter;

    public HomeKeyWatcher(Context context) {
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");

                // Without a reason or a listener the broadcast is dropped; reasons other than the
                // two below are ignored as well.
                if (reason != null && homeKeyListener != null) {
                    if (reason.equals("homekey")) {
                        homeKeyListener.onHomeKeyPressed();
                    } else if (reason.equals("recentapps")) {
                        homeKeyListener.onRecentAppsPressed();
                    }
                }
            }
        }
    }

}
