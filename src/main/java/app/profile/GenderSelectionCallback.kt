package app.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.torritra.exin2022.R
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.UserProfileFieldsItem

/**
 * Receives the tapped gender label, records the selection on the profile field and hides the hint.
 */
class GenderSelectionCallback(
    private val isSingleChoice: Boolean,
    private val host: PersonalInfoFragment,
    private val otherInput: EditText,
    private val profileField: UserProfileFieldsItem?,
    private val hintView: TextView,
    private val genders: ArrayList<Gender>
) : (String?) -> Unit {

    override fun invoke(selectedGender: String?) {
        if (isSingleChoice) {
            // Single tap selection

            val other = host.getString(R.string.OTHER)
            when (selectedGender) {

                // Show the other input field
                other -> {
                    otherInput.visibility = View.VISIBLE
                    profileField?.fieldValue = ""
                }

                // Set the selected gender
                else -> {
                    profileField?.fieldValue = selectedGender
                    otherInput.visibility = View.GONE
                }
            }
            hintView.visibility = View.GONE

        } else {

            // More than one choice

            // Toggle the gender input box visibility if "other" was selected
            if (selectedGender == host.getString(R.string.OTHER)) {
                // Each tap on Other flips the input, so a second tap hides it again.
                otherInput.visibility =
                    if (otherInput.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }

            // Select only the selected genders from the gender list
            val selectedGenders = arrayListOf<String?>()
            genders.forEach { gender ->
                if (gender.isSelected) {
                    if (gender.name == host.getString(R.string.OTHER)) {
                        // "Other" is stored as a null entry
                        selectedGenders.add(null)
                    } else {
                        selectedGenders.add(gender.name.orEmpty())
                    }
                }
            }

            // Set the selected genders
            profileField?.fieldValueArray = selectedGenders
            hintView.visibility = View.GONE
        }
    }
}
