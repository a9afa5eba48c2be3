/*
 * Three Single server calls that all take a Request<FeedPostRequest>; only getFeedTemplates
 * returns an array (of TemplateVo), and the other two return one object each.
 */
package app.feed.service

import io.reactivex.Single
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedPostRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.models.feeds.TemplateVo

/**
 * Creating a feed post: templates, link preview and the post itself.
 */
interface FeedSource {
    fun getFeedTemplates(request: Request<FeedPostRequest>): Single<CommonArrayResponse<TemplateVo>>

    fun getPreviewLink(request: Request<FeedPostRequest>): Single<CommonResponse<PreviewLinkResponse>>

    /**
     * Emits the created post as a FeedsItem, the same item type that FeedApi's getFeedsStream
     * emits.
     */
    fun postFeedByType(request: Request<FeedPostRequest>): Single<CommonResponse<FeedsItem>>
}
