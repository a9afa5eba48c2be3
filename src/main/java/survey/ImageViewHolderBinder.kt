/*
 * Stores the received ImageView in a shared ObjectRef, so other holders of the ref can read it
 * after invoke.
 */
package survey

import android.widget.ImageView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ImageViewHolderBinder(private val holder:Ref.ObjectRef<ImageView>): Lambda<kotlin.Unit>(1), Function1<ImageView, Unit> {
    override fun invoke(imageView: ImageView) {
        holder.element = imageView
    }
}
