/*
 * Reads a contest item's like count and throws through Intrinsics.checkNotNull when the count is
 * null, rather than returning a default.
 */
package app.observers;

import com.torritra.models.contest.ResponseContestItem;

public final class ContestLikes {

    public static int getLikes(ResponseContestItem item) {
        Integer likes = item.getLikes();
        kotlin.jvm.internal.Intrinsics.checkNotNull(likes);
        return likes;
    }
}
