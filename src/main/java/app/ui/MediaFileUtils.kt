/*
 * Creates an empty, uniquely named temporary file for a captured photo or video in the app's
 * external Pictures directory. The name joins an Image_ or Video_ prefix with a yyyyMMdd_HHmmss
 * timestamp. That timestamp is formatted in the time zone returned by DateHelper and in the locale
 * saved for the current event, read from a preferences store that is created on first use.
 */
package app.ui

import android.content.Context
import android.os.Environment
import com.torritra.application.TorritraApplicationClass
import com.torritra.di.Store
import com.torritra.exin2022.R
import config.EventIdProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object MediaFileUtils {

    fun createMediaFile(
        context: Context,
        isImage: Boolean
    ): File {
        val dateFormatPrefix: String
        val fileSuffix: String
        if (isImage) {
            dateFormatPrefix = "Image_"
            fileSuffix = ".jpg"
        } else {
            dateFormatPrefix = "Video_"
            fileSuffix = ".mp4"
        }
        val eventId = EventIdProvider.getEventId()
        val appContext = TorritraApplicationClass.appContext
        // Lazily create the shared preferences store for the current theme
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
            PrefsStore.instance?.let { store ->
                store.sharedPreferences = appContext.getSharedPreferences(
                    "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + '_' + Store.prefsNameSuffix,
                    0
                )
            }
        }
        val prefsStore = PrefsStore.instance
        // Falls back to "EN" both when nothing is stored under LOCALE_BY_EVENT_<eventId> and when
        // the store or its preferences are null.
        val language = if (prefsStore != null) {
            prefsStore.sharedPreferences?.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
        } else {
            "EN"
        }

        val language1 = Locale(language)
        val dateFormatSuffix = StringBuilder(
            SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                language1
            ).apply {
                val timeZone: TimeZone = DateHelper.getLocalTimeZone2(context)
                timeZone.also {
                    this.timeZone = timeZone
                }
            }.format(Date())
        )
        // createTempFile inserts random digits between prefix and suffix, giving
        // Image_<timestamp>_<digits>.jpg, so two captures in the same second still get distinct
        // files.
        return File.createTempFile(
            "$dateFormatPrefix${dateFormatSuffix}_",
            fileSuffix,
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }
}
