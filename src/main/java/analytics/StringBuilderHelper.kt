package analytics

import android.content.Context
import android.content.SharedPreferences

/**
 * Builds the app's preference-file names ("TORRITRA_APP_" + a string resource + separator +
 * suffix) and opens the file. The callers name the two steps several ways; each name is one of them.
 */
object StringBuilderHelper {

    /** Appends the string resource and then the separator. */
    @JvmStatic
    fun append(context: Context, resId: Int, builder: StringBuilder, separator: Char) {
        builder.append(context.getString(resId)).append(separator)
    }

    /** Appends the suffix and opens the preferences file of the whole name. */
    @JvmStatic
    fun openPreferences(builder: StringBuilder, suffix: String?, context: Context, mode: Int): SharedPreferences {
        builder.append(suffix)
        return context.getSharedPreferences(builder.toString(), mode)
    }

    @JvmStatic
    fun appendResourceString(context: Context, resId: Int, builder: StringBuilder, separator: Char) =
        append(context, resId, builder, separator)

    @JvmStatic
    fun appendString(context: Context, resId: Int, builder: StringBuilder, separator: Char) =
        append(context, resId, builder, separator)

    @JvmStatic
    fun appendThemeName(context: Context, resId: Int, builder: StringBuilder, separator: Char) =
        append(context, resId, builder, separator)

    @JvmStatic
    fun getPreferences(builder: StringBuilder, suffix: String?, context: Context, mode: Int): SharedPreferences =
        openPreferences(builder, suffix, context, mode)
}
