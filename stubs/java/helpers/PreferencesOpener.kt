// Invented name of the outlined tail of the app's shared-preferences set-up: the file name built so
// far plus its suffix, opened with Context.getSharedPreferences.
package helpers

import android.content.Context
import android.content.SharedPreferences

object PreferencesOpener {
    @JvmStatic
    fun open(name: StringBuilder, suffix: String?, context: Context, mode: Int): SharedPreferences =
        context.getSharedPreferences(name.append(suffix).toString(), mode)
}
