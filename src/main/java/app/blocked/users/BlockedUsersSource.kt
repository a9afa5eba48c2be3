/*
 * Declares reactive access to blocked users; every method returns a nullable Rx stream, so callers
 * must check for null before subscribing.
 */
package app.blocked.users

import io.reactivex.Single
import io.reactivex.Maybe
import com.torritra.models.block.user.BlockedUsers

interface BlockedUsersSource {
    fun getBlockedCount(userId: String): Maybe<Int>?

    fun getBlockedUsers(): Maybe<List<BlockedUsers>>?

    fun blockUser(user: BlockedUsers): Maybe<Long>?

    fun getBlockedUser(userId: String): Single<BlockedUsers?>?

}
