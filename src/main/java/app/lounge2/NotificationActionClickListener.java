/*
 * Forwards an approve or decline tap on a notification row to the adapter's listener. Each
 * instance is bound at construction to one adapter, one fixed row position and one action code.
 * onClick reads that row's ListItem from the adapter's items and calls onNotificationAction only
 * when the item has a non-null context. The call carries the item's context id, the row position
 * and a YES/APPROVED pair for action 0, or a NO/DECLINED pair for any other code.
 */
package app.lounge2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.models.notification.ListItem;

public final class NotificationActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 approves, and every other value, not only 1, takes the
     * decline branch.
     */
    public final int action;
    public final NotificationAdapter adapter;
    /**
     * Row index captured at construction, so it must still point at the intended row in items when
     * the tap happens.
     */
    public final int position;

    public NotificationActionClickListener(NotificationAdapter notificationAdapter, int position, int action) {
        this.action = action;
        adapter = notificationAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Object context;
        Object contextId;
        int action = this.action;
        String str = null;
        String str2 = "APPROVED";

        switch (action) {
            case 0: {
                NotificationAdapter notificationAdapter = this.adapter;
                int position = this.position;
                // Throws if the captured adapter is null, before any row lookup is made.
                Intrinsics.checkNotNullParameter(notificationAdapter, "this$0");
                ListItem listItem = (ListItem) notificationAdapter.items.get(position);

                if (!(listItem == null)) {
                    context = listItem.getContext();
                } else {
                    context = null;
                }

                // A null item or an item with no context is ignored, so the listener is not called
                // for that row.
                if (context != null) {
                    NotificationAdapter.OnNotificationActionListener onNotificationActionListener = notificationAdapter.getListener();
                    ListItem currentItem = (ListItem) notificationAdapter.items.get(position);

                    if (!(currentItem == null)) {
                        contextId = currentItem.getContextId();

                    } else {
                        contextId = null;
                    }
                    // A null context id reaches the listener as the text "null", because
                    // String.valueOf renders a null reference that way.
                    onNotificationActionListener.onNotificationAction(String.valueOf(contextId), "YES", position, str2);
                }

                return;
            }

            default: {
                NotificationAdapter notificationAdapter = this.adapter;
                int position = this.position;
                Intrinsics.checkNotNullParameter(notificationAdapter, "this$0");
                ListItem listItem = (ListItem) notificationAdapter.items.get(position);
                Object declineContext;

                if (!(listItem == null)) {
                    declineContext = listItem.getContext();

                } else {
                    declineContext = null;
                }

                if (declineContext != null) {
                    NotificationAdapter.OnNotificationActionListener declineListener = notificationAdapter.getListener();
                    ListItem currentItem = (ListItem) notificationAdapter.items.get(position);

                    if (!(currentItem == null)) {
                        str = currentItem.getContextId();

                    }
                    // Same call shape as the approve branch, with only the answer and status
                    // strings changed.
                    declineListener.onNotificationAction(String.valueOf(str), "NO", position, "DECLINED");
                    return;
                }

                return;
            }
        }
    }
}
