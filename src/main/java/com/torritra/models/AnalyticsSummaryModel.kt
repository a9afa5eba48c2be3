package com.torritra.models

/**
 * One summary tile of the exhibitor analytics screen: a label, an icon and a count.
 */
data class AnalyticsSummaryModel(
    var summaryCategory: String? = null,
    var imageId: Int? = null,
    var summaryCount: Int? = null
)
