// Stand-in for the Giphy SDK's com.giphy.sdk.core.models.Meta: the response id of a list response.
package com.giphy.sdk.core.models

class Meta(val responseId: String? = null)
