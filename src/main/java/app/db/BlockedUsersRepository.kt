package app.db

import com.torritra.models.block.user.BlockedUsers
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Users this user has blocked (table BlockedUsers).
 */
interface BlockedUsersRepository {
    fun getBlockedCount(userId: String): Maybe<Int>

    fun getBlockedUsers(): Maybe<List<BlockedUsers>>

    fun blockUser(user: BlockedUsers): Maybe<Long>

    fun getBlockedUser(userId: String): Single<BlockedUsers?>

    /** Deletes userId's row; emits the number of rows deleted. */
    fun unblockUser(userId: String): Maybe<Int>
}
