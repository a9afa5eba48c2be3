/*
 * A fun interface, so a lambda can map a resource ID to a drawable or null.
 */
package alvivel

import android.graphics.drawable.Drawable

fun interface DrawableProvider {

    fun getDrawable(resId : Int): Drawable?

}
