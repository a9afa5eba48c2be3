/*
 * Toggles the like state of a question or comment row when its like control is tapped. The type
 * picks the item class: 0 reads the list as ListItem entries, and any other value reads it as
 * CommentsItem entries. A tap takes effect only when the row's position is in range and the
 * adapter is not compact. It then flips the item's isLiked between "YES" and "NO", moves the like
 * count by one, tints the icon, reports the change to the adapter's callback if one is set and
 * refreshes the row. The two branches order the refresh, tint and callback differently.
 */
package app.lounge2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torritra.exin2022.R;
import com.torritra.models.feeds.CommentsItem;
import com.torritra.models.dorteRex.ListItem;

import app.theme.ThemeColors;

import databinding.CommentBinding;

import java.util.ArrayList;

/**
 * Holds no state of its own beyond the constructor values; all like state lives on the list items.
 */
public final class LikeClickListener implements View.OnClickListener {
    /**
     * 0 reads ListItem entries and every other value reads CommentsItem entries, so the list must
     * hold the class that matches the type.
     */
    public final int type;
    /**
     * Raw list whose items are changed in place and read by index at tap time.
     */
    public final ArrayList items;
    public final QuestionsAdapter.QuestionViewHolder holder;
    public final QuestionsAdapter adapter;

    /**
     * The null checks on the holder and adapter run inside onClick, not here.
     */
    public LikeClickListener(ArrayList items, QuestionsAdapter.QuestionViewHolder holder, QuestionsAdapter adapter, int type) {
        this.type = type;
        this.items = items;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Both branches follow the same toggle; they differ in item class and in the order of
        // refresh, tint and callback.
        switch (this.type) {
            case 0: {
                ArrayList arrayList = this.items;
                QuestionsAdapter.QuestionViewHolder questionViewHolder = this.holder;
                QuestionsAdapter questionsAdapter = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "$arrayList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(questionViewHolder, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(questionsAdapter, "this$0");
                // The tap is ignored when the holder has no current position (-1), when the
                // position is at or past the list size, or when isCompact is true.
                if (arrayList.size() > questionViewHolder.getAdapterPosition() && questionViewHolder.getAdapterPosition() >= 0 && !questionsAdapter.isCompact) {
                    // Only the exact string "YES" counts as liked. "NO", null or any other value
                    // takes the like path below, which sets "YES".
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((ListItem) arrayList.get(questionViewHolder.getAdapterPosition())).isLiked(), "YES")) {
                        ((ListItem) arrayList.get(questionViewHolder.getAdapterPosition())).setLiked("NO");
                        ListItem listItem = (ListItem) arrayList.get(questionViewHolder.getAdapterPosition());
                        Integer likes = ((ListItem) arrayList.get(questionViewHolder.getAdapterPosition())).getLikes();
                        // A null count stays null; otherwise a count of 5 becomes 4 here, and 4
                        // becomes 5 when liking.
                        listItem.setLikes(likes == null ? null : Integer.valueOf(likes.intValue() - 1));
                        CommentBinding commentBinding = questionViewHolder.binding;
                        // Tinting is skipped when the holder has no binding or no like icon, but
                        // the item state is still changed and reported.
                        if (commentBinding != null) {
                            ImageView imageView = commentBinding.likeIcon;
                            if (imageView != null) {
                                ThemeColors themeColors = ThemeColors.INSTANCE;
                                Context context = questionsAdapter.context;
                                String string = context.getString(R.string.PRIMARY_FONT_COLOR);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.PRIMARY_FONT_COLOR)");
                                // Unliking tints with the colour named by PRIMARY_FONT_COLOR and
                                // liking with ACCENT_COLOR; both go through ThemeColors with 0 as
                                // the last argument.
                                imageView.setColorFilter(themeColors.resolveColorWithDefaults(context, string, 0));
                            }
                        }
                        // Action code 4 with "NO" reports the unlike. The id falls back to an
                        // empty string when the item has none, and the row position goes last.
                        QuestionsAdapter.ActionListener actionListener = questionsAdapter.callback;
                        if (actionListener != null) {
                            String id = ((ListItem) arrayList.get(questionViewHolder.getAdapterPosition())).getId();
                            actionListener.onAction(4, "NO", id == null ? "" : id, "", questionViewHolder.getAdapterPosition());
                        }
                        // In this branch the refresh comes last, after the tint and the callback.
                        questionsAdapter.refreshItem(questionViewHolder.getAdapterPosition());
                        return;
                    }
                    ((ListItem) arrayList.get(questionViewHolder.getAdapterPosition())).setLiked("YES");
                    ListItem listItem2 = (ListItem) arrayList.get(questionViewHolder.getAdapterPosition());
                    Integer likes2 = ((ListItem) arrayList.get(questionViewHolder.getAdapterPosition())).getLikes();
                    listItem2.setLikes(likes2 == null ? null : Integer.valueOf(likes2.intValue() + 1));
                    CommentBinding commentBinding2 = questionViewHolder.binding;
                    if (commentBinding2 != null) {
                        ImageView imageView2 = commentBinding2.likeIcon;
                        if (imageView2 != null) {
                            ThemeColors themeColors2 = ThemeColors.INSTANCE;
                            Context context2 = questionsAdapter.context;
                            String string2 = context2.getString(R.string.ACCENT_COLOR);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.ACCENT_COLOR)");
                            imageView2.setColorFilter(themeColors2.resolveColorWithDefaults(context2, string2, 0));
                        }
                    }
                    QuestionsAdapter.ActionListener actionListener2 = questionsAdapter.callback;
                    if (actionListener2 != null) {
                        String id2 = ((ListItem) arrayList.get(questionViewHolder.getAdapterPosition())).getId();
                        // Reports the like with action code 4 and "YES", using the same id
                        // fallback and position as the unlike call.
                        actionListener2.onAction(4, "YES", id2 == null ? "" : id2, "", questionViewHolder.getAdapterPosition());
                    }
                    questionsAdapter.refreshItem(questionViewHolder.getAdapterPosition());
                    return;
                }
                return;
            }
            // Comment rows: used for every type other than 0, with items read as CommentsItem.
            default: {
                ArrayList arrayList2 = this.items;
                QuestionsAdapter.QuestionViewHolder questionViewHolder2 = this.holder;
                QuestionsAdapter questionsAdapter2 = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(questionViewHolder2, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(questionsAdapter2, "this$0");
                // The same guard as the ListItem branch: the position must be in range and the
                // adapter must not be compact.
                if (arrayList2.size() > questionViewHolder2.getAdapterPosition() && questionViewHolder2.getAdapterPosition() >= 0 && !questionsAdapter2.isCompact) {
                    // As in the type 0 branch, the item's flag and count change first and the row
                    // is refreshed, so a second tap takes the like back.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((CommentsItem) arrayList2.get(questionViewHolder2.getAdapterPosition())).isLiked(), "YES")) {
                        CommentsItem comment = (CommentsItem) arrayList2.get(questionViewHolder2.getAdapterPosition());
                        comment.setLiked("NO");
                        // The item is fetched once into a local and its count is read from it; a
                        // null count stays null.
                        comment.setLikes(comment.getLikes() == null ? null : Integer.valueOf(comment.getLikes().intValue() - 1));
                        // Here the refresh runs before the tint, unlike the ListItem branch, which
                        // tints and reports before refreshing.
                        questionsAdapter2.refreshItem(questionViewHolder2.getAdapterPosition());
                        CommentBinding commentBinding3 = questionViewHolder2.binding;
                        if (commentBinding3 != null) {
                            ImageView imageView3 = commentBinding3.likeIcon;
                            if (imageView3 != null) {
                                ThemeColors themeColors3 = ThemeColors.INSTANCE;
                                Context context3 = questionsAdapter2.context;
                                String string3 = context3.getString(R.string.PRIMARY_FONT_COLOR);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.PRIMARY_FONT_COLOR)");
                                imageView3.setColorFilter(themeColors3.resolveColorWithDefaults(context3, string3, 0));
                            }
                        }
                        // With no callback set, the tap only changes the row; nothing is sent.
                        QuestionsAdapter.ActionListener actionListener3 = questionsAdapter2.callback;
                        if (actionListener3 != null) {
                            String id3 = ((CommentsItem) arrayList2.get(questionViewHolder2.getAdapterPosition())).getId();
                            actionListener3.onAction(4, "NO", id3 == null ? "" : id3, "", questionViewHolder2.getAdapterPosition());
                            return;
                        }
                        return;
                    }
                    CommentsItem comment2 = (CommentsItem) arrayList2.get(questionViewHolder2.getAdapterPosition());
                    comment2.setLiked("YES");
                    // Liking adds one, so a count of 0 becomes 1.
                    comment2.setLikes(comment2.getLikes() == null ? null : Integer.valueOf(comment2.getLikes().intValue() + 1));
                    questionsAdapter2.refreshItem(questionViewHolder2.getAdapterPosition());
                    CommentBinding commentBinding4 = questionViewHolder2.binding;
                    if (commentBinding4 != null) {
                        ImageView imageView4 = commentBinding4.likeIcon;
                        if (imageView4 != null) {
                            ThemeColors themeColors4 = ThemeColors.INSTANCE;
                            Context context4 = questionsAdapter2.context;
                            String string4 = context4.getString(R.string.ACCENT_COLOR);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.ACCENT_COLOR)");
                            imageView4.setColorFilter(themeColors4.resolveColorWithDefaults(context4, string4, 0));
                        }
                    }
                    QuestionsAdapter.ActionListener actionListener4 = questionsAdapter2.callback;
                    if (actionListener4 != null) {
                        String id4 = ((CommentsItem) arrayList2.get(questionViewHolder2.getAdapterPosition())).getId();
                        // Reported with action code 4 and "YES", in the same shape as the ListItem
                        // branch.
                        actionListener4.onAction(4, "YES", id4 == null ? "" : id4, "", questionViewHolder2.getAdapterPosition());
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
