/*
 * Zero-argument function that returns the fragment given at construction on every call.
 */
package app.dorterex

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentProducer1(val fragment: Fragment) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return fragment
    }
}
