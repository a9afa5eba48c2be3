// Stand-in for the Giphy SDK's com.giphy.sdk.core.network.api.GPHApiClient (the served core 1.0.2
// takes no analyticsId). No Giphy host is reached: searches and lookups go to [catalogue], a setting
// the app or a test points at its GIF source.
package com.giphy.sdk.core.network.api

import com.giphy.sdk.core.models.Media
import tracking.AnalyticsIdentity

class GPHApiClient(val apiKey: String, val analyticsId: AnalyticsIdentity? = null) {

    companion object {
        /** The GIFs the picker searches; empty until something sets it. */
        @JvmStatic
        var catalogue: List<Media> = emptyList()

        /** The catalogue's media whose title holds [term], ignoring case; a blank term gives them all. */
        @JvmStatic
        fun search(term: String): List<Media> =
            if (term.isBlank()) catalogue
            else catalogue.filter { it.title?.contains(term.trim(), ignoreCase = true) == true }

        @JvmStatic
        fun gifById(id: String): Media? = catalogue.firstOrNull { it.id == id }
    }
}
