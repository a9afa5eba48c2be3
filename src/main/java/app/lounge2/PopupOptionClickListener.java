/*
 * Handles taps on options in a chat message's PopupWindow. It asks GroupChatAdapter's
 * GroupChatFragment to fetch, by id, the message at the holder's current position, then dismisses
 * the popup. The mode from construction picks one of three branches that run the same steps. Only
 * the default branch also checks that chatSettings is present before fetching. The PopupWindow is
 * passed in directly and used as is.
 */
package app.lounge2;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.lounge.GroupChatFragment;

public final class PopupOptionClickListener implements View.OnClickListener {
        public final int mode;
        public final GroupChatAdapter.MessageViewHolder holder;
        public final GroupChatAdapter adapter;
        public final PopupWindow popupWindow;

        @Override
        public final void onClick(View view) {
            switch (mode) {
                case 0: {
            RecyclerView.ViewHolder holder = this.holder;
            GroupChatAdapter adapter = this.adapter;
            PopupWindow popupWindow = this.popupWindow;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");

            // Position -1 means the row is no longer bound to the adapter; the fetch is skipped,
            // but the popup still closes.
            if (holder.getBindingAdapterPosition() != -1) {
                // This branch reads chatSettings without a null check, so modes 0 and 1 need the
                // fragment set on the adapter before a tap.
                GroupChatFragment groupChatFragment = adapter.chatSettings;

                String id = adapter.messages.get(holder.getBindingAdapterPosition()).getId();
                // A null message id becomes an empty string before the fetch.
                if (id == null) {
                    id = "";
                }

                holder.getBindingAdapterPosition();
                groupChatFragment.fetchMessage(id);
            }

            // Dismissal runs after the fetch request, whether or not a fetch was made.
            popupWindow.dismiss();
            return;
                }
                // Mode 1 repeats mode 0 step for step.
                case 1: {
            RecyclerView.ViewHolder holder = this.holder;
            GroupChatAdapter adapter = this.adapter;
            PopupWindow popupWindow = this.popupWindow;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");

            if (holder.getBindingAdapterPosition() != -1) {
                GroupChatFragment groupChatFragment = adapter.chatSettings;

                String id = adapter.messages.get(holder.getBindingAdapterPosition()).getId();
                if (id == null) {
                    id = "";
                }

                holder.getBindingAdapterPosition();
                groupChatFragment.fetchMessage(id);
            }

            popupWindow.dismiss();
            return;
                }
                default: {
            RecyclerView.ViewHolder holder = this.holder;
            GroupChatAdapter adapter = this.adapter;
            PopupWindow popupWindow = this.popupWindow;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");

            // Here a missing chatSettings also skips the fetch, so with no fragment attached this
            // branch only closes the popup.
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

            popupWindow.dismiss();
            return;
                }
            }
        }

        /**
         * Stores the holder, adapter and popup as given; the row position is read only when a tap
         * arrives.
         */
        public PopupOptionClickListener(GroupChatAdapter.MessageViewHolder holder, GroupChatAdapter adapter, PopupWindow popupWindow, int mode) {
            this.mode = mode;
            this.holder = holder;
            this.adapter = adapter;
            this.popupWindow = popupWindow;
        }
    }
