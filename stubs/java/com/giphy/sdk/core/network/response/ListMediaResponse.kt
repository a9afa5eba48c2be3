// Stand-in for the Giphy SDK's com.giphy.sdk.core.network.response.ListMediaResponse: one page of media.
package com.giphy.sdk.core.network.response

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.Meta
import com.giphy.sdk.core.models.Pagination

class ListMediaResponse(
    var data: List<Media>? = null,
    var pagination: Pagination? = null,
    var meta: Meta? = null
)
