/*
 * Handles clicks for a QnaFragment, with the constructor's type choosing the action. Type 0 opens
 * a sort bottom sheet seeded with the fragment's current sort, wired to a SortOrderCallback, and
 * disables the sort view before scheduling FragmentActionRunnable(fragment, 1). Every other type
 * flips the check toggle.
 */
package app.lounge

import android.os.Handler
import android.os.Looper
import android.view.View
import app.bottomsheet.SortBottomSheet

class FragmentClickListener(val fragment: QnaFragment, val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                /*Sort callback*/
                val sortBottomSheet = SortBottomSheet(QnaFragment::class.simpleName.toString(),
                    fragment.sort.toString(),
                    SortOrderCallback(fragment)
                )
                sortBottomSheet.show(
                    fragment.activity!!.supportFragmentManager, SortBottomSheet.TAG
                )
                // Disabling the sort view stops further taps on it, at least until the runnable
                // posted to the main looper 200 ms later has run.
                fragment.binding.sortView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(FragmentActionRunnable(fragment, 1), 200)
            }

            else -> {
                // Both branches below are empty, so the click's only effect is inverting the
                // toggle.
                fragment.binding.checkToggle.isChecked = !fragment.binding.checkToggle.isChecked
                if (fragment.binding.checkToggle.isChecked) {

                } else {

                }
            }
        }
    }
}
