/*
 * Pairs a Giphy rendition type with the action to take once it has loaded.
 */
package app.giphy

import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.drawables.GifStepAction

class GifStep(val type: RenditionType, loaded: Boolean, val actionIfLoaded: GifStepAction)
