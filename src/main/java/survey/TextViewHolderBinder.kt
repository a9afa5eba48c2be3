package survey

import android.widget.TextView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Stores the received TextView in the shared ObjectRef so the caller can read it afterwards.
 */
class TextViewHolderBinder(private val holder:Ref.ObjectRef<TextView>) : Lambda<kotlin.Unit>(1), Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        holder.element = textView
    }
}
