/*
 * Implements the blocked-users source by forwarding each call unchanged to the wrapped repository,
 * returning its Rx streams with the same nullability.
 */
package app.blocked.users

import app.db.BlockedUsersRepository
import io.reactivex.Single
import io.reactivex.Maybe
import com.torritra.models.block.user.BlockedUsers

class BlockedUsersDelegate(val dummy: BlockedUsersRepository) : BlockedUsersSource {

    // The name the blocked-users screen reaches the repository by.
    val repository get() = dummy

    override fun getBlockedCount(userId: String): Maybe<Int>? = dummy.getBlockedCount(userId)


    override fun getBlockedUsers(): Maybe<List<BlockedUsers>>? = dummy.getBlockedUsers()

    override fun blockUser(user: BlockedUsers): Maybe<Long>? = dummy.blockUser(user)

    /**
     * The nullable Single, and the nullable user inside it, pass straight through with no
     * fallback.
     */
    override fun getBlockedUser(userId: String): Single<BlockedUsers?>? = dummy.getBlockedUser(userId)


}
