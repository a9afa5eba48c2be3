/*
 * Registers the channel that the app's push notifications are posted to, so notifications can be
 * shown on Android 8.0 and later; initialize has to run before anything posts to CHANNEL_ID.
 */
package com.torritra.application

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.torritra.exin2022.R

/** Sets up the notification channel the app's push messages are shown in. */
class NotificationsManager(private val context: Context) {

    fun initialize() {
        // Notification channels exist only from API 26, so older devices skip the whole step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists adds no second channel, so initialize can
            // run at every start. The name shown in the system settings comes from the string
            // resource.
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.NOTIFICATION_CHANNEL_NAME),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }

    companion object {
        /**
         * Notifications find their channel by this id, so changing it makes a new channel and
         * leaves the old one in the user's settings.
         */
        const val CHANNEL_ID = "event_updates"
    }
}
