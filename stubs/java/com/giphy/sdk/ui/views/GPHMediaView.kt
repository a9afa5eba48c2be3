// Stand-in for the Giphy UI SDK's com.giphy.sdk.ui.views.GPHMediaView: looks the id up in the
// picker's catalogue (GPHApiClient.catalogue) instead of the Giphy host.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.network.api.GPHApiClient

open class GPHMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GifView(context, attrs) {

    fun setMediaWithId(id: String?, onCallback: ((Media?) -> Unit)? = null) {
        val found = id?.let { GPHApiClient.gifById(it) }
        setMedia(found)
        onCallback?.invoke(found)
    }
}
