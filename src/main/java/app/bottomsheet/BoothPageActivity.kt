package app.bottomsheet

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import app.observers.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Opens the booth of an attendee's exhibitor from their profile sheet: the booth's profile sheet
 * shown over this screen. ROOMTITLE titles the screen, BOOTH_ID names the booth. The screen ends
 * when the sheet is closed (its back, or dragged away).
 */
class BoothPageActivity : BaseActivity<ViewDataBinding>("BoothPageActivity"), GeneratedComponentManager<Any> {
    // A Hilt host, as the Hilt bases are: the booth sheet and the view models get their component from here.
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this) ?: super.defaultViewModelProviderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("ROOMTITLE")
        // The booth sheet removed ends the screen; not the sheet's own dialogs, nor a recreation of the screen.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is DorteRexViewProfileBottomSheetFragment && f.isRemoving) finish()
            }
        }, false)
        if (savedInstanceState == null) {
            val boothId = intent.getStringExtra("BOOTH_ID")?.toIntOrNull() ?: 0
            DorteRexViewProfileBottomSheetFragment.newInstance(boothId)
                .show(supportFragmentManager, DorteRexViewProfileBottomSheetFragment.TAG)
        }
    }
}
