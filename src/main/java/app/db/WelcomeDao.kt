package app.db

import com.torritra.models.welcomevideo.WelcomeModel
import io.reactivex.Maybe

/**
 * Welcome videos already seen (table WelcomeVideo): getVideos finds those with the given video
 * id, fetchProgress records one.
 */
interface WelcomeDao {
    fun getVideos(category: String): List<WelcomeModel>

    fun fetchProgress(model: WelcomeModel): Maybe<Long>
}
