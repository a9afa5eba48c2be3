package com.google.android.exoplayer2.ui

import app.ui.AppPrefs
import config.EventIdProvider

/**
 * App helper that R8 outlined into this package: reads the preference stored for the current
 * event under [keyPrefix] followed by the event id, or [defaultValue] when none is stored.
 */
object EventPreference {

    @JvmStatic
    fun read(eventIdProvider: EventIdProvider, keyPrefix: String, prefs: AppPrefs, defaultValue: String): String {
        return prefs.getString(keyPrefix + eventIdProvider.eventId, defaultValue) ?: defaultValue
    }
}
