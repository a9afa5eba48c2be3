/*
 * Turns a tap on a question or comment action into a call on the adapter's ActionListener, passing
 * an action code, the item's id and the row position. The constructor fixes the list, the
 * position, the adapter and a type, while onClick reads the adapter's callback only at tap time,
 * so a callback set or cleared after the listener was built still applies. Types 0 to 2 read the
 * element as a ListItem and the rest as a CommentsItem. Types 2 and any type outside 0 to 4 send
 * action code 1, while 0, 1, 3 and 4 send code 2.
 */
package app.lounge2;

import android.view.View;

import com.torritra.models.feeds.CommentsItem;
import com.torritra.models.dorteRex.ListItem;

import java.util.ArrayList;

/**
 * Forwards an action for a question ({@link ListItem}, types 0 to 2) or a comment
 * ({@link CommentsItem}, other types) to the adapter's callback.
 */
public final class AnswerActionClickListener implements View.OnClickListener {
    /**
     * Selects both the cast applied to the list element and the action code; a value outside 0 to
     * 4 takes the default branch, so for example 5 casts to CommentsItem and sends code 1.
     */
    public final int type;
    /**
     * Raw list held by reference; its element at position must be of the class the type expects,
     * or the cast in onClick throws ClassCastException.
     */
    public final ArrayList items;
    /**
     * Checked against the list size at click time, not at construction, so a list that shrank
     * since the row was bound makes the tap do nothing.
     */
    public final int position;
    public final QuestionsAdapter adapter;

    public AnswerActionClickListener(final ArrayList items, final int position, final QuestionsAdapter adapter, final int type) {
        this.type = type;
        this.items = items;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                final ArrayList items = this.items;
                final int position = this.position;
                final QuestionsAdapter adapter = this.adapter;
                // Out-of-range positions, such as 5 on a list of size 5 or -1, return without
                // calling anything.
                if (items.size() > position && position >= 0) {
                    // With no callback registered the tap is dropped without any effect.
                    final QuestionsAdapter.ActionListener callback = adapter.callback;
                    if (callback != null) {
                        final String id = ((ListItem) items.get(position)).getId();
                        // The first and fourth arguments are always empty strings in this class; a
                        // null id is sent as "" rather than null.
                        callback.onAction(2, "", id == null ? "" : id, "", position);
                    }
                }
                return;
            }
            case 1: {
                final ArrayList items = this.items;
                final int position = this.position;
                final QuestionsAdapter adapter = this.adapter;
                if (items.size() > position && position >= 0) {
                    final QuestionsAdapter.ActionListener callback = adapter.callback;
                    if (callback != null) {
                        final String id = ((ListItem) items.get(position)).getId();
                        callback.onAction(2, "", id == null ? "" : id, "", position);
                    }
                }
                return;
            }
            case 2: {
                final ArrayList items = this.items;
                final int position = this.position;
                final QuestionsAdapter adapter = this.adapter;
                if (items.size() > position && position >= 0) {
                    final QuestionsAdapter.ActionListener callback = adapter.callback;
                    if (callback != null) {
                        final String id = ((ListItem) items.get(position)).getId();
                        // Same lookup as types 0 and 1, but with action code 1 instead of 2.
                        callback.onAction(1, "", id == null ? "" : id, "", position);
                    }
                }
                return;
            }
            case 3: {
                final ArrayList items = this.items;
                final int position = this.position;
                final QuestionsAdapter adapter = this.adapter;
                if (items.size() > position && position >= 0) {
                    final QuestionsAdapter.ActionListener callback = adapter.callback;
                    if (callback != null) {
                        // From type 3 on, the element is read as a CommentsItem instead of a
                        // ListItem.
                        final String id = ((CommentsItem) items.get(position)).getId();
                        callback.onAction(2, "", id == null ? "" : id, "", position);
                    }
                }
                return;
            }
            case 4: {
                final ArrayList items = this.items;
                final int position = this.position;
                final QuestionsAdapter adapter = this.adapter;
                if (items.size() > position && position >= 0) {
                    final QuestionsAdapter.ActionListener callback = adapter.callback;
                    if (callback != null) {
                        final String id = ((CommentsItem) items.get(position)).getId();
                        callback.onAction(2, "", id == null ? "" : id, "", position);
                    }
                }
                return;
            }
            default: {
                final ArrayList items = this.items;
                final int position = this.position;
                final QuestionsAdapter adapter = this.adapter;
                if (items.size() > position && position >= 0) {
                    final QuestionsAdapter.ActionListener callback = adapter.callback;
                    if (callback != null) {
                        final String id = ((CommentsItem) items.get(position)).getId();
                        // Fallback for every other type: comment id with action code 1.
                        callback.onAction(1, "", id == null ? "" : id, "", position);
                    }
                }
                return;
            }
        }
    }
}
