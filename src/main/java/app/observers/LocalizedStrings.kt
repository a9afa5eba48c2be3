@file:JvmName("LocalizedStrings")

package app.observers

import app.ui.AppPrefs

/** The label stored under key, or defaultValue when none is stored. */
fun AppPrefs.getLocalizedString(key: String, defaultValue: String): String? = getString(key, defaultValue)

/** The label stored for key within scope (a module or language), or defaultValue when none is stored. */
fun AppPrefs.getLocalizedString(scope: String, key: String, defaultValue: String): String? =
    getString(key + scope, defaultValue)
