package com.torritra.viewmodels.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.models.feeds.TemplateVo
import api.response.mapper.FeedPostRepository

/**
 * No method here starts a request: the post screen calls through repository, and these fields
 * change only when the shared observers post to them.
 */
class FeedPostViewModel(private val feedPostUseCase: FeedPostRepository) : ViewModel() {

    /** The name the post screen gives the use case. */
    val repository get() = feedPostUseCase

    private val disposables = eh.a_2(0)
    @JvmField
    val loading = s_2<Boolean>()

    @JvmField
    val feedItemResponse = s_2<CommonResponse<FeedsItem>>()

    @JvmField
    val templates = s_2<CommonArrayResponse<TemplateVo>>()

    @JvmField
    val previewLink = s_2<CommonResponse<PreviewLinkResponse>>()

    @JvmField
    val error = s_2<Error>()


    override fun onCleared() {
    }

}
