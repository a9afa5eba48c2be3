/*
 * Base activity that holds an optional progress dialog, with a dismiss helper, and groups small
 * adapter classes. LanguageSelectionCallback turns an AnalyticsTracker selection into a typed
 * Language callback. The numbered getters are Function0 suppliers: thirteen return the activity's
 * default ViewModelProvider factory and thirteen return its ViewModelStore, and each reads its
 * property only when invoked. They return Any, so whoever calls invoke must cast the result to the
 * factory or store type.
 */
package app.observers

import android.app.Dialog
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import callbacks.AnalyticsTracker

import com.torritra.models.onboarding.Language

import kotlin.jvm.functions.Function0

abstract class BaseBindingActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Stays null until something assigns a dialog; dismissProgress does not reset it, so the same
     * dialog stays referenced after it is dismissed.
     */
    var simpleProgressDialog: Dialog? = null

    fun dismissProgress() {
        // The ?. makes this a no-op when no dialog is set, so it can be called whether or not one
        // was shown.
        simpleProgressDialog?.dismiss()
    }

    /**
     * Adapts the untyped onSelected hook to a lambda that takes a Language; nothing is filtered,
     * so every selection reaches the lambda.
     */
    class LanguageSelectionCallback(val callback: (Language) -> Unit) : AnalyticsTracker {
        override fun onSelected(item: Any?) {
            // Every item passed in must be a Language; a null or any other type makes this cast
            // throw, and the lambda does not run.
            callback(item as Language)
        }
    }

    // Lazy suppliers of the activity's ViewModel factory and store.
    class ViewModelFactoryGetter1(val activity: ComponentActivity) : Function0<Any> {
        /**
         * Reading the property inside invoke rather than in the constructor defers it until the
         * supplier is used, so the getter can be built before the activity is attached to its
         * Application.
         */
        override fun invoke(): Any {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreGetter1(val activity: ComponentActivity) : Function0<Any> {
        /**
         * viewModelStore throws IllegalStateException if it is read before the activity is
         * attached to its Application; once attached, it yields the store this activity keeps
         * across configuration changes.
         */
        override fun invoke(): Any {
            return activity.viewModelStore
        }
    }

    class ViewModelFactoryGetter2(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreGetter2(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.viewModelStore
        }
    }

    class ViewModelFactoryGetter3(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreGetter3(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.viewModelStore
        }
    }

    class ViewModelFactoryGetter4(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreGetter4(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.viewModelStore
        }
    }

    class ViewModelFactoryGetter5(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreGetter5(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.viewModelStore
        }
    }

    class ViewModelFactoryGetter6(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelFactoryGetter7(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreGetter6(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.viewModelStore
        }
    }

    /**
     * All thirteen factory getters share this body, so using one in place of another changes
     * nothing about the factory returned.
     */
    class ViewModelFactoryGetter8(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreGetter7(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.viewModelStore
        }
    }

    class ViewModelFactoryGetter9(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreGetter8(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.viewModelStore
        }
    }

    class ViewModelFactoryGetter10(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreGetter9(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.viewModelStore
        }
    }

    class ViewModelStoreGetter10(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.viewModelStore
        }
    }

    class ViewModelFactoryGetter11(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreGetter11(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.viewModelStore
        }
    }

    class ViewModelFactoryGetter12(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreGetter12(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.viewModelStore
        }
    }

    class ViewModelFactoryGetter13(val activity: ComponentActivity) : Function0<Any> {
        override fun invoke(): Any {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreGetter13(val activity: ComponentActivity) : Function0<Any> {
        /**
         * Like every store getter, this one keeps a strong reference to its activity for as long
         * as the getter itself is held.
         */
        override fun invoke(): Any {
            return activity.viewModelStore
        }
    }
}
