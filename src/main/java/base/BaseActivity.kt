package base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's activity base for the screens whose own generated one is not in the tree (splash, event
 * list, onboarding, lead scan, survey). None of them has injected fields; their view models, and
 * those of app.observers.BaseActivity, come from the activity component's factory.
 */
abstract class BaseActivity(className: String = "") :
    app.observers.BaseActivity<ViewDataBinding>(className), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this) ?: super.defaultViewModelProviderFactory
}
