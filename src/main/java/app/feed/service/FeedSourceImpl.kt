package app.feed.service

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import io.reactivex.Single
import com.torritra.enumeration.FeedType
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedPostRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.models.feeds.TemplateVo

/**
 * Chooses the endpoint from the request's payload feedType. Each method returns the Single from the
 * call it delegates to.
 */
class FeedSourceImpl(val apiWrapper: ApiServiceHolder) : FeedSource {

    override fun getFeedTemplates(request: Request<FeedPostRequest>): Single<CommonArrayResponse<TemplateVo>> {
        return (apiWrapper.i as ApiService).getFeedTemplates(request)
    }

    override fun getPreviewLink(request: Request<FeedPostRequest>): Single<CommonResponse<PreviewLinkResponse>> {
        return (apiWrapper.i as ApiService).getPreviewLink(request)
    }

    override fun postFeedByType(request: Request<FeedPostRequest>): Single<CommonResponse<FeedsItem>> {
        // Intro and poll posts have their own endpoints; all other types use the generic post
        return when {
            // String?.equals returns false on a null receiver, so a missing payload, data or
            // feedType falls to the else branch. Matching against the enum's toString() is
            // case-sensitive.
            request.payload?.data?.feedType.equals(FeedType.INTRO.toString()) -> (apiWrapper.i as ApiService).postIntroFeed(request)
            // PHOTO and VIDEO go through h, the same call the else branch uses.
            request.payload?.data?.feedType.equals(FeedType.PHOTO.toString()) -> apiWrapper.h(request)
            request.payload?.data?.feedType.equals(FeedType.VIDEO.toString()) -> apiWrapper.h(request)
            request.payload?.data?.feedType.equals(FeedType.POLLS.toString()) -> (apiWrapper.i as ApiService).postPoll(request)
            else -> apiWrapper.h(request)
        }
    }
}
