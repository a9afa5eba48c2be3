/*
 * Stores each ImageView it receives into the shared Ref, replacing the previous one.
 */
package app.profile

import android.widget.ImageView
import kotlin.jvm.internal.Ref

class ImageViewCapturer(private val ref: Ref.ObjectRef<ImageView>) : (ImageView) -> Unit {
    override fun invoke(chosenQualityImageView: ImageView) {
        ref.element = chosenQualityImageView
    }

}
