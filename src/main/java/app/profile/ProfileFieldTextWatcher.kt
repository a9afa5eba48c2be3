/*
 * Keeps a profile field and the PersonalInfoFragment's profileResponse in step with what the user
 * types. After every edit the text is stored in the item's fieldValue and the passed view is
 * hidden. The field name then picks, by lowercase substring, which profileResponse property also
 * gets the text. A field with defaultFieldId "6" also fills about, unless readOnly is set.
 */
package app.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.torritra.models.onboarding.UserProfileFieldsItem
import java.util.Locale

class ProfileFieldTextWatcher(private val item: UserProfileFieldsItem?, private val view: TextView, private val profileEditor:PersonalInfoFragment, private val readOnly: Boolean): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        item?.fieldValue=s.toString()
        view.visibility= View.GONE
        // Only the first matching branch runs, so a name like "Organisation first name" sets
        // firstName, not organisationName; a name matching none leaves profileResponse untouched.
        when {
            // Locale.ROOT keeps the lowercasing from depending on the device language.
            item?.fieldName?.lowercase(Locale.ROOT)?.contains("first name") == true -> {
                profileEditor.profileResponse?.firstName = s.toString()
            }
            item?.fieldName?.lowercase(Locale.ROOT)?.contains("last name") == true -> {
                profileEditor.profileResponse?.lastName = s.toString()
            }
            item?.fieldName?.lowercase(Locale.ROOT)?.contains("designation") == true -> {
                profileEditor.profileResponse?.designation =
                    s.toString()
            }
            item?.fieldName?.lowercase(Locale.ROOT)?.contains("organisation") == true -> {
                profileEditor.profileResponse?.organisationName =
                    s.toString()
            }
        }

        // Checked after the name match and apart from it, so a field with defaultFieldId "6" can
        // update both a named property and about.
        if (!readOnly) {
            if (item?.defaultFieldId == "6") {
                profileEditor.profileResponse?.about = s.toString()
            }
        }
    }

}
