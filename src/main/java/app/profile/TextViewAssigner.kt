/*
 * Stores the TextView it is called with in a shared reference.
 */
package app.profile

import android.widget.TextView
import kotlin.jvm.internal.Ref

class TextViewAssigner(private val target: Ref.ObjectRef<TextView?>) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        target.element = it
    }
}
