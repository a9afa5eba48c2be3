/*
 * Opens a people profile sheet over an otherwise empty activity, keyed by the "id" intent extra,
 * and hooks the activity into Hilt so its view models come from Hilt's factory.
 */
package contest.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.PeopleProfileSheet
import app.lounge.EmptyCallback
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** A comment author's profile: the people profile sheet for the "id" extra. */
open class UserProfileActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this) ?: super.defaultViewModelProviderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the sheet itself,
        // so showing it again would stack a second one.
        if (savedInstanceState == null) {
            val sheet = PeopleProfileSheet(0, CommentAdapter::class.java.simpleName, EmptyCallback())
            sheet.arguments = Bundle().apply { putString("AttendeeId", intent.getStringExtra("id")) }
            sheet.show(supportFragmentManager, PeopleProfileSheet.TAG)
        }
    }
}
