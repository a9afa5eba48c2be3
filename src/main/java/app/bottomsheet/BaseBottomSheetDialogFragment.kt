package app.bottomsheet

import android.content.ContextWrapper
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's base for the bottom sheets whose own generated one is not in the tree. None of them has
 * injected fields; their view models come from the fragment component's factory.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this) ?: super.defaultViewModelProviderFactory

    /** The fragment's context as Hilt's generated base hands it to the sheets that inflate through it. */
    val contextWrapper: ContextWrapper
        get() = ContextWrapper(requireContext())
}
