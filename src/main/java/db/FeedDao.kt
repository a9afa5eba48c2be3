package db

import com.torritra.models.feeds.FeedsItem
import io.reactivex.Maybe

/**
 * Cached feed posts (table feedsItem).
 */
interface FeedDao {
    fun feeds(): Maybe<List<FeedsItem?>?>
}
