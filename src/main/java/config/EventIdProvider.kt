/*
 * Supplies the current event id and a per-environment event code, both chosen by Store.currentEv.
 * eventCode is fixed once when the object initialises. eventId is recomputed on every read: a
 * SINGLE event type gets a fixed value per environment, and any other type gets the stored
 * "event_id" preference that setEventId writes. eventId and setEventId both create the shared
 * AppPrefs instance on first use. The many other accessors are aliases for eventId, eventCode or
 * versionName.
 */
package config

import android.content.Context
import com.torritra.application.TorritraApplicationClass
import com.torritra.di.Store
import io.agora.rtc.R
import app.ui.AppPrefs
import app.ui.CommonUtils2

object EventIdProvider {

    // Callers reach the object and its values under these names too
    @JvmField
    val instance: EventIdProvider = this

    // The organiser whose events a MULTI build lists; a setting like Store's hosts
    @JvmField
    val organiserId: String = System.getProperty("store.organiserId", "1")

    /**
     * This has the same value as organiserId, which falls back to "1" when the system property
     * store.organiserId is unset.
     */
    @JvmField
    val ORGANIZER_ID: String = organiserId

    fun getInstance(): EventIdProvider = this

    fun getEventId(): Int = eventId

    fun currentEventId(): Int = eventId

    val eventid: Int
        get() = eventId

    val id: Int
        get() = eventId

    val eventIdWrapper: String
        get() = eventId.toString()

    /**
     * versionName is the result of CommonUtils2.getLanguageIdDefault, and null becomes "".
     */
    fun getVersionName(): String = versionName ?: ""

    /**
     * This returns eventCode, the per-environment code, not the numeric event id.
     */
    fun getEnvironmentId(): String = environmentId

    fun saveEventId(context: Context, eventId: Int) = setEventId(context, eventId)

    // Hardcoded event code per build environment
    @JvmField
    var eventCode: String

    init {
        // RELEASE and QAT share a code, and any environment not listed gets an empty code.
        when (Store.currentEv) {
            Store.Environments.RELEASE.toString() -> {
                eventCode = "344463"
            }
            Store.Environments.DEV.toString() -> {
                eventCode = "66594"
            }
            Store.Environments.DEV1.toString() -> {
                eventCode = "345184"
            }
            Store.Environments.QAT.toString() -> {
                eventCode = "344463"
            }
            Store.Environments.QAT1.toString() -> {
                eventCode = "345139"
            }
            Store.Environments.PROD.toString() -> {
                eventCode = "921314"
            }
            else -> {
                eventCode = ""
            }
        }
    }

    /**
     * The value is read on every access, not cached, so it follows the current preferences and
     * Store settings. JvmName avoids a JVM signature clash with getEventId().
     */
    @get:JvmName("eventIdValue")
    val eventId: Int
        get() {
            val context = TorritraApplicationClass.getAppContext()
            // The preferences file name includes Store.eventType, so different event types read
            // and write separate files. Mode 0 is private.
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.app_name) + "_" + Store.eventType, 0
                )
            }
            // A missing key gives the default 0, and a null instance also gives 0.
            var eventId = AppPrefs.instance?.getInt("event_id", 0) ?: 0

            // For example, under DEV with eventType SINGLE the stored value is ignored and 9995 is
            // returned. Any other event type returns the stored value unchanged in every
            // environment.
            when (Store.currentEv) {

                Store.Environments.RELEASE.toString() -> {
                    eventId = if (Store.EventType.SINGLE.toString() == Store.eventType) 26490 else eventId
                }

                Store.Environments.DEV.toString() -> {
                    eventId = if (Store.EventType.SINGLE.toString() == Store.eventType) 9995 else eventId
                }

                Store.Environments.DEV1.toString() -> {
                    eventId = if (Store.EventType.SINGLE.toString() == Store.eventType) 11011 else eventId
                }

                Store.Environments.QAT.toString() -> {
                    eventId = if (Store.EventType.SINGLE.toString() == Store.eventType) 28411 else eventId
                }

                Store.Environments.QAT1.toString() -> {
                    eventId = if (Store.EventType.SINGLE.toString() == Store.eventType) 12412 else eventId
                }

                Store.Environments.PROD.toString() -> {
                    eventId = if (Store.EventType.SINGLE.toString() == Store.eventType) 11850 else eventId
                }

                else -> {
                    eventId = if (Store.EventType.SINGLE.toString() == Store.eventType) 0 else eventId
                }
            }
            return eventId
        }

    /**
     * Like the other two renamed getters, this avoids a clash with the same-named function
     * declared above.
     */
    @get:JvmName("versionNameValue")
    val versionName: String?
        get() {
            val context = TorritraApplicationClass.getAppContext()
            return CommonUtils2.getLanguageIdDefault(context)
        }
    @get:JvmName("environmentIdValue")
    val environmentId: String
        get() = eventCode

    /**
     * This only writes the preference. Under a SINGLE event type, eventId keeps returning the
     * fixed value whatever is saved here.
     */
    fun setEventId(context: Context, eventId: Int) {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(R.string.app_name) + "_" + Store.eventType, 0
            )
        }
        AppPrefs.instance?.putInt("event_id", eventId)
    }
}
