package app.blockedusers.ui

import android.content.Intent

/** Makes an Intent for an action; the caller sets its data. */
object IntentFactory {
    @JvmStatic
    fun createIntent(action: String): Intent = Intent(action)

    @JvmStatic
    fun create(action: String): Intent = createIntent(action)
}
