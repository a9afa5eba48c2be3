/*
 * Wraps an existing Resources so that six themed colour ids come from the preferences store
 * ThemeColors uses, while every other id goes to the normal resources. Each lookup reads the store
 * afresh, so a changed stored colour shows on the next getColor call.
 */
package app.theme

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import com.torritra.exin2022.R
import app.ui.PrefsStore

class ThemedResources(
    originalResources: Resources,
    val context: Context
) : Resources(
    originalResources.assets,
    originalResources.displayMetrics,
    originalResources.configuration
) {

    override fun getColor(id: Int): Int = getColor(id, null)

    /**
     * These per-id defaults differ from resolveColor's single default, so an unset key can give
     * different colours through the two paths.
     */
    override fun getColor(id: Int, theme: Theme?): Int {
        return when (id) {
            R.color.accent_color -> Color.parseColor(themeColor("AccentColorColor1", "#4E59B8"))
            R.color.font_primary_color -> Color.parseColor(themeColor("FontColorColor1", "#FF000000"))
            R.color.font_secondary_color -> Color.parseColor(themeColor("SecondaryFontColorColor1", "#FF000000"))
            R.color.primary_color -> Color.parseColor(themeColor("PrimaryColorColor1", "#FFFFFF"))
            R.color.card_background_color -> Color.parseColor(themeColor("CARD_BACKGROUND_COLOR", "#FF000000"))
            R.color.main_background_color -> Color.parseColor(themeColor("MainBackgroundColorColor1", "#FF000000"))
            else ->{
                super.getColor(id, theme)
            }
        }
    }
    private fun themeColor(key: String, default: String): String? {
        // ensurePrefs runs first so the store exists before the read.
        ThemeColors.ensurePrefs(context)
        return PrefsStore.instance?.getString(key, default)
    }
}
