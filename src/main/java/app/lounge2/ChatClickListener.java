/*
 * Handles taps on a participant row, and the type decides whether the tap opens a one-to-one chat
 * screen or a profile dialog for that participant. The adapter's mode picks the source list:
 * "LOUNGE" reads channelUsers, and any other mode reads liveUsers. The holder's current adapter
 * position indexes into that list. Every path first checks that position against the list size, so
 * a row that is no longer bound (position -1) or a list that has shrunk ends the tap with no
 * effect. The profile paths disable the row and post a runnable 200 ms later on the main thread.
 */
package app.lounge2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.TaskRunnable;

import com.torritra.models.joinroom.LiveUserDataItem;
import com.torritra.models.lounge.ChannelUsersItem;
import com.torritra.ui.activity.chat.NewChatActivity;

/**
 * One instance is tied to one adapter and one row holder. The holder's position is read at tap
 * time rather than stored, so the listener acts on whatever position the holder reports when
 * tapped.
 */
public final class ChatClickListener implements View.OnClickListener {
    /**
     * A value of 0 opens the chat screen. A value of 1, and every other value, opens the profile
     * dialog; those paths differ only in which runnable they post after the tap.
     */
    public final int type;
    public final ParticipantsAdapter adapter;
    public final ParticipantsAdapter.ParticipantViewHolder holder;

    /**
     * Stores the three values as given; the null checks on adapter and holder run later, inside
     * onClick.
     */
    public ChatClickListener(ParticipantsAdapter adapter, ParticipantsAdapter.ParticipantViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Runs on the main thread as a click callback, so the list reads and the startActivity call
     * all happen there.
     */
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Chat path. It neither disables the row nor posts any delayed task.
            case 0: {
                ParticipantsAdapter participantsAdapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                // Fails at once with a Kotlin null-check error if the adapter or holder is null,
                // before any list is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantsAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                // Intrinsics.areEqual is null-safe, so a null mode falls through to the liveUsers
                // branch below.
                if (kotlin.jvm.internal.Intrinsics.areEqual(participantsAdapter.mode, "LOUNGE")) {
                    // Returns quietly for position -1, which RecyclerView reports for a holder
                    // that is no longer bound, and for any index at or past the end of
                    // channelUsers.
                    if (holder.getAdapterPosition() < 0 || holder.getAdapterPosition() >= participantsAdapter.channelUsers.size()) return;
                    ChannelUsersItem channelUsersItem = participantsAdapter.channelUsers.get(holder.getAdapterPosition());
                    String firstName = channelUsersItem == null ? null : channelUsersItem.getFirstName();
                    ChannelUsersItem channelUsersItem2 = participantsAdapter.channelUsers.get(holder.getAdapterPosition());
                    // The display name is the first and last name joined directly by stringPlus:
                    // "Ann" and "Lee" give "AnnLee".
                    String chatName = kotlin.jvm.internal.Intrinsics.stringPlus(firstName, channelUsersItem2 == null ? null : channelUsersItem2.getLastName());
                    // The extras carry a flag, a chat id, the target user id and the display name,
                    // each under a fixed key string.
                    Intent intent = new Intent(participantsAdapter.context, NewChatActivity.class);
                    intent.putExtra("IsFromChatMessages", true);
                    intent.putExtra("CHAT_ID", "");
                    ChannelUsersItem channelUsersItem3 = participantsAdapter.channelUsers.get(holder.getAdapterPosition());
                    // A null item puts a null TARGET_ID extra into the intent rather than skipping
                    // the key.
                    intent.putExtra("TARGET_ID", channelUsersItem3 != null ? channelUsersItem3.getUserId() : null);
                    intent.putExtra("CHAT_NAME", chatName);
                    participantsAdapter.context.startActivity(intent);
                    return;
                }
                // The non-lounge path mirrors the lounge one step for step, with LiveUserDataItem
                // in place of ChannelUsersItem and the same bounds guard on liveUsers.
                if (holder.getAdapterPosition() < 0 || holder.getAdapterPosition() >= participantsAdapter.liveUsers.size()) return;
                LiveUserDataItem liveUserDataItem = participantsAdapter.liveUsers.get(holder.getAdapterPosition());
                String firstName2 = liveUserDataItem == null ? null : liveUserDataItem.getFirstName();
                LiveUserDataItem liveUserDataItem2 = participantsAdapter.liveUsers.get(holder.getAdapterPosition());
                String chatName2 = kotlin.jvm.internal.Intrinsics.stringPlus(firstName2, liveUserDataItem2 == null ? null : liveUserDataItem2.getLastName());
                Intent intent2 = new Intent(participantsAdapter.context, NewChatActivity.class);
                intent2.putExtra("IsFromChatMessages", true);
                intent2.putExtra("CHAT_ID", "");
                LiveUserDataItem liveUserDataItem3 = participantsAdapter.liveUsers.get(holder.getAdapterPosition());
                intent2.putExtra("TARGET_ID", liveUserDataItem3 != null ? liveUserDataItem3.getUserId() : null);
                intent2.putExtra("CHAT_NAME", chatName2);
                participantsAdapter.context.startActivity(intent2);
                return;
            }
            // Profile path. It opens the dialog only when the item at the position has a user id
            // that is neither null nor empty; otherwise the tap does nothing and the row is not
            // disabled.
            case 1: {
                ParticipantsAdapter participantsAdapter2 = this.adapter;
                ParticipantsAdapter.ParticipantViewHolder holder2 = this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantsAdapter2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder2, "$holder");
                // The first name defaults to an empty string, so a missing item or a null first
                // name still passes a non-null string to openProfileDialog.
                String firstName = "";
                if (kotlin.jvm.internal.Intrinsics.areEqual(participantsAdapter2.mode, "LOUNGE")) {
                    // Both bounds of the index from e() are checked here. An index below zero or
                    // at or past the size does nothing.
                    if (holder2.getAdapterPosition() >= 0 && participantsAdapter2.channelUsers.size() > holder2.getAdapterPosition()) {
                        ChannelUsersItem channelUsersItem4 = participantsAdapter2.channelUsers.get(holder2.getAdapterPosition());
                        String targetUserId = channelUsersItem4 == null ? null : channelUsersItem4.getUserId();
                        if (targetUserId != null && targetUserId.length() != 0) {
                            ChannelUsersItem channelUsersItem5 = participantsAdapter2.channelUsers.get(holder2.getAdapterPosition());
                            String userId;
                            // The id is read again from the list with an empty-string fallback, so
                            // the value handed on is never null.
                            if (channelUsersItem5 == null || (userId = channelUsersItem5.getUserId()) == null) {
                                userId = "";
                            }
                            ChannelUsersItem channelUsersItem6 = participantsAdapter2.channelUsers.get(holder2.getAdapterPosition());
                            if (channelUsersItem6 != null) {
                                String name = channelUsersItem6.getFirstName();
                                if (name != null) {
                                    firstName = name;
                                }
                            }
                            // openProfileDialog receives only the user id and the first name; the
                            // last name is not passed on this path.
                            participantsAdapter2.openProfileDialog(userId, firstName);
                            // The row is disabled before the delayed task is posted, so a second quick
                            // tap on it cannot open another dialog. The task runs 200 ms later on
                            // the main thread.
                            holder2.itemView.setEnabled(false);
                            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(holder2), 200L);
                        }
                    }
                } else if (holder2.getAdapterPosition() >= 0 && participantsAdapter2.liveUsers.size() > holder2.getAdapterPosition()) {
                    LiveUserDataItem liveUserDataItem4 = participantsAdapter2.liveUsers.get(holder2.getAdapterPosition());
                    String targetUserId = liveUserDataItem4 == null ? null : liveUserDataItem4.getUserId();
                    // As in the lounge branch, a null or empty user id ends the tap with no dialog
                    // and no disabling.
                    if (targetUserId != null && targetUserId.length() != 0) {
                        LiveUserDataItem liveUserDataItem5 = participantsAdapter2.liveUsers.get(holder2.getAdapterPosition());
                        String userId;
                        if (liveUserDataItem5 == null || (userId = liveUserDataItem5.getUserId()) == null) {
                            userId = "";
                        }
                        LiveUserDataItem liveUserDataItem6 = participantsAdapter2.liveUsers.get(holder2.getAdapterPosition());
                        if (liveUserDataItem6 != null) {
                            String name = liveUserDataItem6.getFirstName();
                            if (name != null) {
                                firstName = name;
                            }
                        }
                        participantsAdapter2.openProfileDialog(userId, firstName);
                        // The row is disabled before the post, as in the lounge branch; here the
                        // posted runnable is EnableViewRunnable, built with the holder and 1.
                        holder2.itemView.setEnabled(false);
                        new Handler(Looper.getMainLooper()).postDelayed(new EnableViewRunnable(holder2, 1), 200L);
                    }
                }
                return;
            }
            // Default path, used for every type other than 0 and 1. It repeats the case 1 logic
            // step for step, but sets a null target id before checking the item.
            default: {
                ParticipantsAdapter participantsAdapter3 = this.adapter;
                ParticipantsAdapter.ParticipantViewHolder holder3 = this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantsAdapter3, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder3, "$holder");
                String firstName = "";
                if (kotlin.jvm.internal.Intrinsics.areEqual(participantsAdapter3.mode, "LOUNGE")) {
                    if (holder3.getAdapterPosition() >= 0 && participantsAdapter3.channelUsers.size() > holder3.getAdapterPosition()) {
                        ChannelUsersItem channelUsersItem7 = participantsAdapter3.channelUsers.get(holder3.getAdapterPosition());
                        String targetUserId = null;
                        // A null item leaves targetUserId null, which the next check treats like
                        // an empty id, ending the tap.
                        if (channelUsersItem7 != null) {
                            targetUserId = channelUsersItem7.getUserId();
                        }
                        if (targetUserId != null && targetUserId.length() != 0) {
                            ChannelUsersItem channelUsersItem8 = participantsAdapter3.channelUsers.get(holder3.getAdapterPosition());
                            String userId;
                            if (channelUsersItem8 == null || (userId = channelUsersItem8.getUserId()) == null) {
                                userId = "";
                            }
                            ChannelUsersItem channelUsersItem9 = participantsAdapter3.channelUsers.get(holder3.getAdapterPosition());
                            if (channelUsersItem9 != null) {
                                String name = channelUsersItem9.getFirstName();
                                if (name != null) {
                                    firstName = name;
                                }
                            }
                            participantsAdapter3.openProfileDialog(userId, firstName);
                            holder3.itemView.setEnabled(false);
                            // Lounge rows on this path post EnableViewRunnable built with the
                            // holder and 0, 200 ms later on the main thread.
                            new Handler(Looper.getMainLooper()).postDelayed(new EnableViewRunnable(holder3, 0), 200L);
                        }
                    }
                } else if (holder3.getAdapterPosition() >= 0 && participantsAdapter3.liveUsers.size() > holder3.getAdapterPosition()) {
                    LiveUserDataItem liveUserDataItem7 = participantsAdapter3.liveUsers.get(holder3.getAdapterPosition());
                    String targetUserId = null;
                    if (liveUserDataItem7 != null) {
                        targetUserId = liveUserDataItem7.getUserId();
                    }
                    if (targetUserId != null && targetUserId.length() != 0) {
                        LiveUserDataItem liveUserDataItem8 = participantsAdapter3.liveUsers.get(holder3.getAdapterPosition());
                        String userId;
                        if (liveUserDataItem8 == null || (userId = liveUserDataItem8.getUserId()) == null) {
                            userId = "";
                        }
                        LiveUserDataItem liveUserDataItem9 = participantsAdapter3.liveUsers.get(holder3.getAdapterPosition());
                        if (liveUserDataItem9 != null) {
                            String name = liveUserDataItem9.getFirstName();
                            if (name != null) {
                                firstName = name;
                            }
                        }
                        participantsAdapter3.openProfileDialog(userId, firstName);
                        holder3.itemView.setEnabled(false);
                        // Here the delayed task is PagingRunnable built with the holder; the delay
                        // is the same 200 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(new androidx.core.widget.PagingRunnable(holder3), 200L);
                    }
                }
                return;
            }
        }
    }
}
