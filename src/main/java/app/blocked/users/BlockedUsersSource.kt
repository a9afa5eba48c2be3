package app.blocked.users

import io.reactivex.Single as ApiCall
import io.reactivex.Maybe as ApiResult
import com.torritra.models.block.user.BlockedUsers

/**
 * Every result type is nullable, so callers must handle a null return.
 */
interface BlockedUsersSource {
    fun getBlockedCount(userId: String): ApiResult<Int>?

    fun getBlockedUsers(): ApiResult<List<BlockedUsers>>?

    fun blockUser(user: BlockedUsers): ApiResult<Long>?

    fun getBlockedUser(userId: String): ApiCall<BlockedUsers?>?

}
