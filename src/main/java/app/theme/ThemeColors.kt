/*
 * Turns theme colour names into ARGB ints by reading hex strings from a shared preferences store.
 * ensurePrefs creates that store lazily on the first lookup. Every getter and alias ends in
 * resolveColor, which maps a colour-name string to a fixed preference key, falls back to a default
 * hex when the store or key gives nothing, and can put an alpha value in front before parsing. The
 * store is held in PrefsStore.instance, so ThemedResources reads the same preferences through
 * ensurePrefs.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import analytics.AppPrefixHelper
import analytics.StringBuilderHelper
import com.torritra.di.Store
import com.torritra.exin2022.R
import helpers.CoroutineUtils
import app.ui.PrefsStore

object ThemeColors {

    // Creates the shared theme preferences store on first use
    internal fun ensurePrefs(context: Context) {
        // Creation happens once. While PrefsStore.instance is set, later calls skip this block, so
        // the preferences name built from the first caller's context stays in use.
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
            val store = PrefsStore.instance
            if (store != null) {
                // The preferences name is this prefix plus whatever appendThemeName writes for the
                // theme string with '_'. It is opened in private mode with Store.prefsKey through
                // AppPrefixHelper.create.
                val builder = StringBuilder("TORRITRA_APP_")
                StringBuilderHelper.appendThemeName(context, R.string.TORRITRA_THEME, builder, '_')
                store.prefs = AppPrefixHelper.create(builder, Store.prefsKey, context, Context.MODE_PRIVATE)
            }
        }
    }

    fun getAccentColor(context: Context): Int =
        resolveColor(context, context.getString(R.string.ACCENT_COLOR))

    /**
     * An alpha of 0 behaves like the one-argument overload above and parses the stored hex
     * unchanged.
     */
    fun getAccentColor(context: Context, alpha: Int): Int =
        resolveColor(context, context.getString(R.string.ACCENT_COLOR), alpha)

    fun getPrimaryFontColor(context: Context, alpha: Int = 0): Int =
        resolveColor(context, context.getString(R.string.PRIMARY_FONT_COLOR), alpha)

    fun getPrimaryColor(context: Context, alpha: Int = 0): Int =
        resolveColor(context, context.getString(R.string.PRIMARY_COLOR), alpha)

    fun getMainBackgroundColor(context: Context): Int =
        resolveColor(context, context.getString(R.string.MAIN_BACKGROUND_COLOR))

    fun getSecondaryFontColor(context: Context): Int =
        resolveColor(context, context.getString(R.string.SECONDARY_FONT_COLOR))

    /**
     * colorName must equal one of the theme-name resource strings to reach its preference key. Any
     * other string yields defaultColor.
     */
    fun resolveColor(
        context: Context,
        colorName: String,
        alpha: Int = 0,
        defaultColor: String = "#172DE3"
    ): Int {
        val default = defaultColor
        ensurePrefs(context)
        val prefs = PrefsStore.instance

        // Each branch compares against context.getString at call time, so matching follows the
        // current resource values. A null store or a null read falls back to default.
        val colorHash = when (colorName) {
            context.getString(R.string.PRIMARY_FONT_COLOR) ->
                prefs?.getString("FontColorColor1", default) ?: default

            context.getString(R.string.SECONDARY_FONT_COLOR) ->
                prefs?.getString("SecondaryFontColorColor1", default) ?: default

            context.getString(R.string.PRIMARY_COLOR) ->
                prefs?.getString("PrimaryColorColor1", default) ?: default

            context.getString(R.string.ACCENT_COLOR) ->
                prefs?.getString("AccentColorColor1", default) ?: default

            context.getString(R.string.MAIN_BACKGROUND_COLOR) ->
                prefs?.getString("MainBackgroundColorColor1", default) ?: default

            // There is no dedicated getter for the card background, so it is reached only by
            // passing its name string.
            context.getString(R.string.CARD_BACKGROUND) ->
                prefs?.getString("CARD_BACKGROUND_COLOR", default) ?: default

            else -> default
        }

        // Alpha 0 keeps the stored string. Otherwise the '#' is stripped and formatHex(alpha) goes
        // in front, e.g. alpha 30 on "#172DE3" parses "#" + formatHex(30) + "172DE3".
        // Color.parseColor needs six or eight hex digits after '#', so a stored value that already
        // has eight digits, or a formatHex result other than two hex digits, makes it throw
        // IllegalArgumentException.
        return if (alpha != 0)
            Color.parseColor("#" + CoroutineUtils.formatHex(alpha) + colorHash.replace("#", ""))
        else
            Color.parseColor(colorHash)
    }

    // The callers' other names for resolveColor and the getters above.
    fun resolveColorWithDefaults(context: Context, colorName: String, alpha: Int = 0, defaultColor: String = "#172DE3"): Int =
        resolveColor(context, colorName, alpha, defaultColor)

    // Onboarding names the alpha opacity.
    fun resolveColorWithDefaults(context: Context, colorName: String, opacity: Int): Int =
        resolveColor(context, colorName, opacity)

    fun getColor(context: Context, colorName: String, alpha: Int = 0): Int = resolveColor(context, colorName, alpha)

    fun getParsedColor(context: Context, colorName: String): Int = resolveColor(context, colorName)

    fun hexColor(context: Context, colorName: String, alpha: Int = 0): Int = resolveColor(context, colorName, alpha)

    /**
     * Resolves whichever colorName is passed, not only the primary font colour.
     */
    fun getPrimaryFontColorDefault(context: Context, colorName: String): Int = resolveColor(context, colorName)

    fun getPrimaryColorDefault(context: Context): Int = getPrimaryColor(context)

    fun getTextColor(context: Context, alpha: Int = 0): Int = getPrimaryFontColor(context, alpha)

    /** Card and chip outlines: the font colour at 30% opacity, as the themed layouts draw them. */
    fun getBorderColor(context: Context): Int = getPrimaryFontColor(context, 30)

    /** The profile sheet's tag and card colours. */
    fun getBorderColor(context: Context, alpha: Int = 30): Int = getPrimaryFontColor(context, alpha)

    fun getBackgroundColor(context: Context): Int = getMainBackgroundColor(context)

    /** The chat's send button colour. */
    fun systemColorHex(context: Context): Int = getAccentColor(context)
}
