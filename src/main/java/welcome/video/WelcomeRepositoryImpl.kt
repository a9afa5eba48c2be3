/*
 * Implements WelcomeRepository by passing each call straight to WelcomeDao. It returns a
 * category's video list, and an RxJava Maybe that yields at most one Long progress value for a
 * model.
 */
package welcome.video

import app.db.WelcomeDao
import io.reactivex.Maybe
import com.torritra.models.welcomevideo.WelcomeModel

class WelcomeRepositoryImpl(val repository: WelcomeDao) :
    WelcomeRepository {

    override fun getVideos(category: String): List<WelcomeModel> {
        return repository.getVideos(category)
    }

    override fun fetchProgress(model: WelcomeModel): Maybe<Long> {
        return repository.fetchProgress(model);
    }

}
