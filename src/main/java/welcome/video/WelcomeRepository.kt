package welcome.video

import com.torritra.models.welcomevideo.WelcomeModel
import io.reactivex.Maybe

/**
 * Welcome videos kept in the WelcomeVideo table.
 */
interface WelcomeRepository {
    fun getVideos(category: String): List<WelcomeModel>

    fun fetchProgress(model: WelcomeModel): Maybe<Long>
}
