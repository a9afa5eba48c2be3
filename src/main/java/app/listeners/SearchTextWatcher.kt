package app.listeners

import android.text.Editable
import android.text.TextWatcher
import com.torritra.ui.activity.onboarding.OnBoardingActivity

/** Filters the onboarding industry list by the search box text after every edit. */
class SearchTextWatcher(private val activity: OnBoardingActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        activity.industryAdapter?.filter?.filter(s.toString())
    }
}
