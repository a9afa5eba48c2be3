package app.blockedusers.ui

import android.content.Intent

/** App helper outlined under this name: an Intent for an action. */
object IntentFactory {

    @JvmStatic
    fun createIntent(action: String): Intent = Intent(action)
}
