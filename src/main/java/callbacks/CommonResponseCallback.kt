package callbacks

import com.torritra.models.common.CommonResponse
import com.torritra.models.userinteraction.UserInteractionResponse

/**
 * Base of the inline callbacks the login screens hand to BaseActivity.attachCallback; they take
 * the user-interaction response.
 */
abstract class CommonResponseCallback : ResponseCallback {
    override fun onResponse(response: Any?) {
        @Suppress("UNCHECKED_CAST")
        onResponse(response as CommonResponse<UserInteractionResponse>?)
    }

    abstract fun onResponse(response: CommonResponse<UserInteractionResponse>?)
}
