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
 * No method here starts a request. These fields change only when other code posts to them.
 */
class FeedPostViewModel(private val feedPostUseCase: FeedPostRepository) : ViewModel() {

    private val disposables = eh.a_2(0)
    val loading = s_2<Boolean>()

    val feedItemResponse = s_2<CommonResponse<FeedsItem>>()

    val templates = s_2<CommonArrayResponse<TemplateVo>>()

    val previewLink = s_2<CommonResponse<PreviewLinkResponse>>()

    val error = s_2<Error>()


    override fun onCleared() {
    }

}
