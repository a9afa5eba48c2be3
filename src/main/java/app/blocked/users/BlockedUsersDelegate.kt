package app.blocked.users

import app.db.BlockedUsersRepository
import io.reactivex.Single as ApiCall
import io.reactivex.Maybe as ApiResult
import com.torritra.models.block.user.BlockedUsers

/**
 * Forwards each call unchanged to the repository held in dummy; results, including null, pass
 * straight through to callers.
 */
class BlockedUsersDelegate(val dummy: BlockedUsersRepository) : BlockedUsersSource {

    // The name the blocked-users screen reaches the repository by.
    val repository get() = dummy

    override fun getBlockedCount(userId: String): ApiResult<Int>? = dummy.getBlockedCount(userId)


    override fun getBlockedUsers(): ApiResult<List<BlockedUsers>>? = dummy.getBlockedUsers()

    override fun blockUser(user: BlockedUsers): ApiResult<Long>? = dummy.blockUser(user)

    override fun getBlockedUser(userId: String): ApiCall<BlockedUsers?>? = dummy.getBlockedUser(userId)


}
