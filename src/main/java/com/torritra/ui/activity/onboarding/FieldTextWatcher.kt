package com.torritra.ui.activity.onboarding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.torritra.models.onboarding.UserProfileFieldsItem

/** Hides a group field's error once any of its inputs gets text. */
class FieldTextWatcher(private val item: UserProfileFieldsItem?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty()) item?.errorView?.visibility = View.GONE
    }
}
