/*
 * Handles a tap on a message popup option in GroupChatAdapter. It asks the adapter's
 * GroupChatFragment to fetch the message at the holder's current position, then dismisses the
 * popup. The popup is held in a Kotlin ObjectRef whose element is cast to PopupWindow only at tap
 * time, so it can be filled in after this listener is built. Both branches of the mode switch run
 * the same steps.
 */
package app.lounge2;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.lounge.GroupChatFragment;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PopupDismissClickListener implements View.OnClickListener {
        public final int mode;
        /**
         * Shared holder for the popup; its element must hold a PopupWindow by the time of a tap,
         * or the cast and dismiss fail.
         */
        public final ObjectRef popup;
        public final GroupChatAdapter adapter;
        public final GroupChatAdapter.MessageViewHolder holder;

        @Override
        public final void onClick(View view) {
            switch (mode) {
                case 0: {
            ObjectRef popupWindow = this.popup;
            GroupChatAdapter adapter = this.adapter;
            RecyclerView.ViewHolder holder = this.holder;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");

            // The fetch is skipped when the row is no longer bound (position -1) or no fragment is
            // attached. The popup is dismissed either way.
            if (holder.getBindingAdapterPosition() != -1
                    && adapter.chatSettings != null) {
                GroupChatFragment groupChatFragment = adapter.chatSettings;

                String id = adapter.messages.get(holder.getBindingAdapterPosition()).getId();
                // A message with no id is fetched with an empty string instead of null.
                if (id == null) {
                    id = "";
                }

                // The returned position is not used.
                holder.getBindingAdapterPosition();
                groupChatFragment.fetchMessage(id);
            }

            ((PopupWindow) popupWindow.element).dismiss();
            return;
                }
                // Any mode other than 0 runs exactly the steps of mode 0.
                default: {
            ObjectRef popupWindow = this.popup;
            GroupChatAdapter adapter = this.adapter;
            RecyclerView.ViewHolder holder = this.holder;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");

            if (holder.getBindingAdapterPosition() != -1
                    && adapter.chatSettings != null) {
                GroupChatFragment groupChatFragment = adapter.chatSettings;

                String id = adapter.messages.get(holder.getBindingAdapterPosition()).getId();
                if (id == null) {
                    id = "";
                }

                holder.getBindingAdapterPosition();
                groupChatFragment.fetchMessage(id);
            }

            ((PopupWindow) popupWindow.element).dismiss();
            return;
                }
            }
        }

        public PopupDismissClickListener(GroupChatAdapter.MessageViewHolder holder, GroupChatAdapter adapter, ObjectRef popup, int mode) {
            this.mode = mode;
            this.holder = holder;
            this.adapter = adapter;
            this.popup = popup;
        }
    }
