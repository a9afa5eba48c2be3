/*
 * Shows either the language list or its empty-state panel, depending on a status value: 0 shows
 * the empty screen, and any other value, negatives included, shows the list.
 */
package app.bottomsheet

import app.network.ViewFactory

class LanguageListVisibilityLambda(val fragment: LanguageTimezoneSheet) : (Int) -> Unit {
    override fun invoke(status: Int) {
        when (status) {
            0 -> {
                ViewFactory.makeGone(fragment.layoutBottomSheetBinding.rvLanguages)
                ViewFactory.makeVisible(fragment.layoutBottomSheetBinding.relEmptyScreen)
            }
            else -> {
                ViewFactory.makeGone(fragment.layoutBottomSheetBinding.relEmptyScreen)
                ViewFactory.makeVisible(fragment.layoutBottomSheetBinding.rvLanguages)
            }
        }
    }
}
