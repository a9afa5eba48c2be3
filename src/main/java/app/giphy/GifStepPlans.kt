/*
 * Fixed rendition plans: one fixed-width primary step and one fixed-width-small fallback step,
 * each of which terminates after loading.
 */
package app.giphy

import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.drawables.GifStepAction
import java.util.ArrayList

object GifStepPlans {
    /**
     * Both exposed lists are mutable ArrayLists shared through this singleton, so a change made by
     * any caller stays for all later readers.
     */
    val primarySteps: ArrayList<GifStep> = arrayListOf(GifStep(RenditionType.fixedWidth, false, GifStepAction.TERMINATE))

    init {
        arrayListOf(GifStep(RenditionType.fixedHeight, false, GifStepAction.TERMINATE))
        arrayListOf(
            GifStep(RenditionType.fixedWidth, false, GifStepAction.NEXT),
            GifStep(RenditionType.original, false, GifStepAction.TERMINATE)
        )
    }

    val fallbackSteps: ArrayList<GifStep> = arrayListOf(GifStep(RenditionType.fixedWidthSmall, false, GifStepAction.TERMINATE))
}
