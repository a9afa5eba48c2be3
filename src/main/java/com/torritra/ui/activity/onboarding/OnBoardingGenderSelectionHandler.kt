/*
 * Applies one gender pick to the onboarding field: it updates the visibility of the free-text
 * EditText and the item's stored value, and always hides the given TextView afterwards.
 */
package com.torritra.ui.activity.onboarding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torritra.exin2022.R
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.UserProfileFieldsItem

/**
 * Handles a gender selection in the onboarding UI.
 *
 * In single-select mode the chosen value is stored directly; otherwise every selected gender is
 * collected. Choosing the "other" option shows or toggles the free-text field.
 */
class OnBoardingGenderSelectionHandler(
    private val singleSelect: Boolean,
    private val activity: OnBoardingActivity,
    private val text: EditText,
    private val item: UserProfileFieldsItem?,
    private val view: TextView,
    private val genders: ArrayList<Gender>,
) : Function1<String?, Unit> {

    override fun invoke(selectedGender: String?) {
        if (singleSelect) {
            // Comparison is against the localized OTHER label; that pick stores an empty value and
            // shows the text field instead.
            if (selectedGender == activity.getString(R.string.OTHER)) {
                text.visibility = View.VISIBLE
                item?.fieldValue = ""
            } else {
                item?.fieldValue = selectedGender
                text.visibility = View.GONE
            }
            view.visibility = View.GONE
        } else {
            if (selectedGender == activity.getString(R.string.OTHER)) {
                // Each OTHER pick flips visibility, so picking it twice hides the field again.
                text.visibility = if (text.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }

            // Built from every gender's isSelected flag at call time, not from selectedGender;
            // e.g. A and OTHER selected yields [A, null].
            val selectedGendersList = ArrayList<String?>()
            for (gender in genders) {
                if (gender.isSelected) {
                    if (gender.name == activity.getString(R.string.OTHER)) {
                        // OTHER is recorded as a null entry, while a gender with a null name
                        // becomes an empty string.
                        selectedGendersList.add(null)
                    } else {
                        selectedGendersList.add(gender.name ?: "")
                    }
                }
            }
            item?.fieldValueArray = selectedGendersList
            view.visibility = View.GONE
        }
    }
}
