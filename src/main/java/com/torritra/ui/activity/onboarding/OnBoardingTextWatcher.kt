package com.torritra.ui.activity.onboarding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.UserProfileFieldsItem

/**
 * The "Other" box of an option field. Single-select fields take the text as their value;
 * multi-select ones put it in place of the "Other" entry of their values (null until typed).
 */
class OnBoardingTextWatcher(
    private val singleSelect: Boolean,
    private val item: UserProfileFieldsItem?,
    private val genders: ArrayList<Gender>,
    private val errorView: TextView? = null
) : TextWatcher {
    private var lastText: String? = null
    private var lastIndex: Int = -1

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        if (singleSelect) {
            item?.fieldValue = text
        } else {
            val values = ArrayList<Any?>(item?.fieldValueArray ?: emptyList())
            val index = lastIndex.takeIf { it in values.indices && values[it] == lastText }
                ?: values.indexOfFirst { it == null || it == lastText }
            if (index >= 0) values[index] = text else values.add(text)
            lastIndex = if (index >= 0) index else values.size - 1
            item?.fieldValueArray = values
            lastText = text
        }
        if (text.isNotEmpty()) errorView?.visibility = View.GONE
    }
}
