package api.response.mapper

import androidx.lifecycle.r_2
import api.ApiService

/**
 * The contest likes sheet's calls: who liked an entry or a comment.
 */
class ContestOptionsRepository(holder: r_2) {

    @JvmField
    val apiService = holder.i as ApiService

    /** The item the likes sheet's stream starts with. */
    object ContestOptionsState {
        @JvmField
        val Start = api.response.mapper.ContestOptionsState.OptionsResult.Loading
    }
}
