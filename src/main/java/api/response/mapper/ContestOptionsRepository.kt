package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService

/**
 * The contest likes sheet's calls: who liked an entry or a comment.
 */
class ContestOptionsRepository(holder: ApiServiceHolder) {

    @JvmField
    val apiService = holder.i as ApiService

    /** The item the likes sheet's stream starts with. */
    object ContestOptionsState {
        @JvmField
        val Start = api.response.mapper.ContestOptionsState.OptionsResult.Loading
    }
}
