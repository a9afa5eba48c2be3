/*
 * Restyles the verify button after every edit of the watched field by calling styleProgressButton
 * with true.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import com.torritra.ui.activity.login.LoginWithCodeActivity
import app.ui.CommonUtils2 as CommonUtils

class VerifyCodeTextWatcher(val activity: LoginWithCodeActivity) : TextWatcher {
    /**
     * This runs on any change, including deletions that leave the field empty, so the flag passed
     * is always true. The before and on change callbacks are left empty.
     */
    override fun afterTextChanged(editable: Editable) {
        val button = activity.binding.txtVerify
        CommonUtils.styleProgressButton(activity, button, true)
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Not used
    }
}
