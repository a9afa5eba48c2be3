@file:JvmName("LocalizedStrings")

package app.observers

import app.ui.AppPrefs

/** The label stored under key, or defaultValue when none is stored. */
fun AppPrefs.getLocalizedString(key: String, defaultValue: String): String? = getString(key, defaultValue)

