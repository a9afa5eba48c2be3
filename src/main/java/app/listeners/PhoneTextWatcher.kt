package app.listeners

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2
import com.torritra.ui.activity.onboarding.OnBoardingActivity

/** Clears the phone field's error look as soon as the user types in it again. */
class PhoneTextWatcher(private val activity: OnBoardingActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        CommonUtils2.applyFieldBackground(activity, activity.binding.linPhone, 0)
    }
}
