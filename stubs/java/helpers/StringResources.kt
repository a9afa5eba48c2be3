// Invented name of an outlined StringBuilder step: appends a string resource and a separator.
package helpers

import android.content.Context

object StringResources {
    @JvmStatic
    fun append(context: Context, resId: Int, builder: StringBuilder, separator: Char): StringBuilder =
        builder.append(context.getString(resId)).append(separator)
}
