package app.profile

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.lounge.BaseNavigationFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's fragment base for the screens whose own generated one is not in the tree. None of them
 * has injected fields; their view models come from the fragment component's factory.
 */
abstract class BaseFragment : BaseNavigationFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this) ?: super.defaultViewModelProviderFactory

    /** The fragment's context as Hilt's generated base hands it to the screens that inflate through it. */
    val contextWrapper: android.content.ContextWrapper
        get() = android.content.ContextWrapper(requireContext())
}
