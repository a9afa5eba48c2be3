/*
 * Sets up process-wide services when the application starts: it stores the application context in
 * the companion, observes the process lifecycle, forces light mode, initializes Giphy and
 * Firebase, turns on crash collection, starts notification setup in the background and requests
 * the messaging token. The companion exposes that one context through three accessors, so all of
 * them fail until onCreate has run.
 */
package com.torritra.application

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import base.BaseApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.torritra.di.Store
import app.dispatch.CallbackDispatcher
import alvivel.GiphyInitializer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class TorritraApplicationClass : BaseApplication(), LifecycleObserver {
    override fun onCreate() {
        super.onCreate()
        // Set before the other setup steps, so any of them reading the companion context finds it
        // initialized.
        appContextForEvent = applicationContext
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(this@TorritraApplicationClass)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        GiphyInitializer.init(this, Store.giphy_api_key, true)
        // The default Firebase app must exist before the Crashlytics and Messaging getInstance
        // calls below.
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // GlobalScope runs this on the default dispatcher, not tied to any lifecycle;
        // coroutineScope waits for any children started by initialize.
        GlobalScope.launch {
            val context = applicationContext
            coroutineScope {
                val notificationsManager = NotificationsManager(context)
                notificationsManager.initialize()
            }
        }
        // The token is fetched asynchronously and its completed task goes to the dispatcher.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(CallbackDispatcher(this))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
    }

    companion object {
        /**
         * Being lateinit, reading it before onCreate throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var appContextForEvent: Context

        // Callers read the same context under these names
        val appContext: Context
            /**
             * Renaming the getter keeps it from clashing on the JVM with the getAppContext
             * function below.
             */
            @JvmName("appContextValue") get() = appContextForEvent

        @JvmStatic
        fun getAppContext(): Context = appContextForEvent
    }
}
