/*
 * Maps a chosen timezone to a highlight: matching selectedTimezoneName highlights the first
 * option, matching timezoneDescription the second, anything else resets colors.
 */
package app.bottomsheet

import com.torritra.models.onboarding.Timezone

class TimezoneSelectedHandler(val viewModel: LanguageTimezoneSheet) : Function1<Timezone?, Unit> {
    override fun invoke(timezone: Timezone?) {
        when (timezone?.description) {
            viewModel.selectedTimezoneName -> viewModel.highlightFirstOption()
            viewModel.timezoneDescription -> viewModel.highlightSecondOption()
            else -> viewModel.resetOptionColors()
        }
    }
}
