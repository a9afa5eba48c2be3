package api.response.mapper

import app.feed.service.FeedSource
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.models.feeds.TemplateVo

/**
 * Creating a feed post: its templates, a link's preview and the post itself, through FeedSource.
 */
class FeedPostRepository(@JvmField val source: FeedSource) {

    /** A post created (response) or the templates (value), as the shared observers read them. */
    sealed class FeedPostResult {
        object Loading : FeedPostResult()

        class Success private constructor(
            @JvmField val response: CommonResponse<FeedsItem>?,
            @JvmField val value: CommonArrayResponse<TemplateVo>?
        ) : FeedPostResult() {
            constructor(response: CommonResponse<FeedsItem>) : this(response, null)

            constructor(templates: CommonArrayResponse<TemplateVo>) : this(null, templates)
        }

        class Failure(@JvmField val exception: Throwable) : FeedPostResult()

        class Error(@JvmField val throwable: Throwable) : FeedPostResult()
    }

    /** A link's preview, as ViewModelStateObserver reads it. */
    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<PreviewLinkResponse>) : Result()

        class Error(@JvmField val throwable: Throwable) : Result()
    }

    sealed class FeedPostListResult {
        class Failure(@JvmField val throwable: Throwable) : FeedPostListResult()
    }
}
