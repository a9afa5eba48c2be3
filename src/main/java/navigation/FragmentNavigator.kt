package navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.torritra.common.AppFragmentState

/**
 * Shows the screen of an [AppFragmentState] in one container of a host activity (profile,
 * Exhibitor Central). isAdd (addToBackStack) keeps the screen shown before it, so back returns there.
 */
class FragmentNavigator(private val activity: FragmentActivity, private val containerId: Int) {

    fun navigateTo(state: AppFragmentState, bundle: Bundle?, isAdd: Boolean) {
        val fragment = state.fragment.newInstance()
        fragment.arguments = bundle
        val transaction = activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, state.name)
        if (isAdd) {
            transaction.addToBackStack(state.name)
        }
        transaction.commitAllowingStateLoss()
    }

    /** The names other callers use for [navigateTo]. */
    fun navigate(state: AppFragmentState, bundle: Bundle?, addToBackStack: Boolean) =
        navigateTo(state, bundle, addToBackStack)

    fun showFragment(state: AppFragmentState, bundle: Bundle?, addToBackStack: Boolean) =
        navigateTo(state, bundle, addToBackStack)

    fun loadFragment(state: AppFragmentState, bundle: Bundle?, addToBackStack: Boolean) =
        navigateTo(state, bundle, addToBackStack)

    /** Back to the screen shown before (immediate: at once); with none left the host closes. */
    fun popBackStack(immediate: Boolean) {
        val fragmentManager = activity.supportFragmentManager
        when {
            fragmentManager.backStackEntryCount == 0 -> activity.finish()
            immediate -> fragmentManager.popBackStackImmediate()
            else -> fragmentManager.popBackStack()
        }
    }

    fun navigateBack(immediate: Boolean) = popBackStack(immediate)
}
