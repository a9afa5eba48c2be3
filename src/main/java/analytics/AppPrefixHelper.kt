/*
 * Gives Java callers static entry points for naming and opening the app's preference files, each
 * forwarding unchanged to StringBuilderHelper. The two append names add the string resource and
 * separator; the four opening names append the suffix and open the file. Both steps change the one
 * builder, so append runs first.
 */
package analytics

import android.content.Context
import android.content.SharedPreferences

/** The same two steps as [StringBuilderHelper], under the names its other callers use. */
object AppPrefixHelper {

    @JvmStatic
    fun appendAppName(context: Context, resId: Int, builder: StringBuilder, separator: Char) =
        StringBuilderHelper.append(context, resId, builder, separator)

    @JvmStatic
    fun appendString(context: Context, resId: Int, builder: StringBuilder, separator: Char) =
        StringBuilderHelper.append(context, resId, builder, separator)

    /**
     * A builder that has already been opened once would get the suffix appended a second time.
     */
    @JvmStatic
    fun create(builder: StringBuilder, suffix: String?, context: Context, mode: Int): SharedPreferences =
        StringBuilderHelper.openPreferences(builder, suffix, context, mode)

    @JvmStatic
    fun buildPrefix(builder: StringBuilder, suffix: String?, context: Context, mode: Int): SharedPreferences =
        StringBuilderHelper.openPreferences(builder, suffix, context, mode)

    @JvmStatic
    fun open(builder: StringBuilder, suffix: String?, context: Context, mode: Int): SharedPreferences =
        StringBuilderHelper.openPreferences(builder, suffix, context, mode)

    @JvmStatic
    fun openPreferences(builder: StringBuilder, suffix: String?, context: Context, mode: Int): SharedPreferences =
        StringBuilderHelper.openPreferences(builder, suffix, context, mode)
}
