/*
 * Handles a tap on one emoji in the chat options sheet. It closes the sheet and then, if a
 * selection listener is set, passes the emoji's icon value along with the message position stored
 * on the sheet. Every type value leads to the same steps.
 */
package app.bottomsheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.models.chat.EmojiModel;

import listeners.EmojiSelectListener;

public final class EmojiClickListener implements View.OnClickListener {
    public final int type;
    public final ChatOptionsSheet sheet;
    public final EmojiModel emoji;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ChatOptionsSheet chatOptionsSheet = this.sheet;
                EmojiModel emojiModel = this.emoji;
                // The sheet and emoji are checked for null on every click, and a null throws
                // before anything is dismissed.
                Intrinsics.checkNotNullParameter(chatOptionsSheet, "this$0");
                Intrinsics.checkNotNullParameter(emojiModel, "$emoji");
                // The sheet is dismissed first, so the listener is called while the sheet is
                // already closing. The position is still read from the sheet after that.
                chatOptionsSheet.dismiss();
                EmojiSelectListener emojiSelectListener = chatOptionsSheet.dialogHelper;
                // With no dialogHelper attached, the tap only closes the sheet and no selection is
                // reported.
                if (emojiSelectListener != null) {
                    emojiSelectListener.onEmojiSelected(emojiModel.getIconValue(), chatOptionsSheet.position);
                    return;
                }
                return;
            default:
                ChatOptionsSheet chatOptionsSheet2 = this.sheet;
                EmojiModel emojiModel2 = this.emoji;
                Intrinsics.checkNotNullParameter(chatOptionsSheet2, "this$0");
                Intrinsics.checkNotNullParameter(emojiModel2, "$emoji");
                chatOptionsSheet2.dismiss();
                EmojiSelectListener emojiSelectListener2 = chatOptionsSheet2.dialogHelper;
                if (emojiSelectListener2 != null) {
                    emojiSelectListener2.onEmojiSelected(emojiModel2.getIconValue(), chatOptionsSheet2.position);
                    return;
                }
                return;
        }
    }

    /**
     * The int only picks a switch branch. The sheet and emoji are kept for the click.
     */
    public EmojiClickListener(ChatOptionsSheet chatOptionsSheet, EmojiModel emojiModel, int i) {
        this.type = i;
        this.sheet = chatOptionsSheet;
        this.emoji = emojiModel;
    }
}
