package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.ui.activity.onboarding.OnBoardingActivity

/** Keeps the typed text as the field's value and hides its error once something is typed. */
class ProfileFieldTextWatcher(
    val item: UserProfileFieldsItem?,
    val errorView: TextView,
    val activity: OnBoardingActivity,
    val showCounter: Boolean
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        item?.fieldValue = s.toString()
        if (!s.isNullOrEmpty()) {
            errorView.visibility = View.GONE
        }
    }

    // The social-link fields' form (OnBoardingObserver): no counter.
    constructor(item: UserProfileFieldsItem?, activity: OnBoardingActivity, errorView: TextView) :
        this(item, errorView, activity, false)
}
