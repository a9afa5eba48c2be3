/*
 * Stores each LinearLayout it is called with into the shared reference, so the caller can read it
 * afterwards.
 */
package app.profile

import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class SpeakerLayoutSetter(private val layoutRef: Ref.ObjectRef<LinearLayout>) : (LinearLayout) -> Unit {
    override fun invoke(linearLayout: LinearLayout) {
        layoutRef.element = linearLayout
    }
}
