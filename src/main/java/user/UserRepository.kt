package user

import api.ApiService
import com.torritra.models.appupdate.AppUpdateResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.login.LoginResponse
import db.UserDao

/**
 * The user's calls (check, code, login, app update) on the API, and the signed-in user kept in the
 * User table.
 */
class UserRepository(@JvmField val service: ApiService, @JvmField val userDao: UserDao) {

    /** Check, code and login calls. */
    sealed class StateResult {
        object Loading : StateResult()
        class Success(@JvmField val data: CommonResponse<LoginResponse>) : StateResult()
        class Error(@JvmField val throwable: Throwable) : StateResult()
    }

    /** The app-update check. */
    sealed class AuthResult {
        object Loading : AuthResult()
        class Success(@JvmField val data: CommonResponse<AppUpdateResponse>) : AuthResult()
        class Error(@JvmField val throwable: Throwable) : AuthResult()
    }

    /** The app-update check for screens that read it as user data. */
    sealed class FetchResult {
        object Loading : FetchResult()
        class Success(@JvmField val data: CommonResponse<AppUpdateResponse>) : FetchResult()
        class Error(@JvmField val throwable: Throwable) : FetchResult()
    }
}
