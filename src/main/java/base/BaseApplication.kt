package base

import android.app.Application
import com.torritra.di.AppComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's application base: it holds the app component, built on first use, from which
 * ActivityComponentManager and FragmentComponentManager build each screen's component.
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {

    private val componentManager = ApplicationComponentManager { AppComponent(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
