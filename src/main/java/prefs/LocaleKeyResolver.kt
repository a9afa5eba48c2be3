package prefs

import app.ui.PrefsStore

/** Reads the language code saved for an event: the key is the prefix followed by the event id. */
object LocaleKeyResolver {

    @JvmStatic
    fun resolveLocale(eventId: Int, prefix: String, store: PrefsStore, defaultCode: String): String =
        store.getString(prefix + eventId, defaultCode) ?: defaultCode

    @JvmStatic
    fun getLocale(eventId: Int, prefix: String, store: PrefsStore, defaultCode: String): String =
        resolveLocale(eventId, prefix, store, defaultCode)

    @JvmStatic
    fun resolve(eventId: Int, prefix: String, store: PrefsStore, defaultCode: String): String =
        resolveLocale(eventId, prefix, store, defaultCode)
}
