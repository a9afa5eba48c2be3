// Stand-in for the Giphy SDK's com.giphy.sdk.core.models.Pagination: the offset of a page.
package com.giphy.sdk.core.models

class Pagination(val offset: Int = 0)
