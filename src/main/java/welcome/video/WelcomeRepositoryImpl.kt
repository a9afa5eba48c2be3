package welcome.video

import app.db.WelcomeDao
import io.reactivex.Maybe as ApiResult
import com.torritra.models.welcomevideo.WelcomeModel

class WelcomeRepositoryImpl(val repository: WelcomeDao) :
    WelcomeRepository {

    /**
     * This is pure delegation to the DAO. No caching or filtering happens in this layer.
     */
    override fun getVideos(category: String): List<WelcomeModel> {
        return repository.getVideos(category)
    }

    override fun fetchProgress(model: WelcomeModel): ApiResult<Long> {
        return repository.fetchProgress(model);
    }

}
