/*
 * Stores the received LinearLayout in a shared ObjectRef. Each invoke replaces the earlier value
 * for every holder of the ref.
 */
package survey

import android.widget.LinearLayout
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LinearLayoutHolderBinder(private val holder: Ref.ObjectRef<LinearLayout>):Lambda<kotlin.Unit>(1), Function1<LinearLayout, Unit> {
    override fun invoke(linearLayout: LinearLayout) {
        holder.element = linearLayout
    }
}
