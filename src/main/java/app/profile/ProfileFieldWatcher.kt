/*
 * Acts as a TextWatcher that copies every edit into a profile field. For default fields, it also
 * copies the text into the host's profileSettings, choosing the target by the field's name. All
 * the work happens in afterTextChanged; the other two callbacks do nothing.
 */
package app.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.torritra.models.onboarding.UserProfileFieldsItem
import app.profile.SocialLinksFragment as SettingsFragment

class ProfileFieldWatcher(
    private val profileField: UserProfileFieldsItem?,
    private val host: SettingsFragment,
    private val hintView: TextView
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        profileField?.fieldValue = s.toString()

        val host = this.host
        val field = profileField
        val value = s.toString()

        // Default social fields are mirrored into the profile settings
        if (field?.isDefault == "YES") {
            // The match is a case-insensitive substring check, so "Facebook Page" matches. The
            // checks are independent, so a name containing two keywords updates both settings.
            if (field.fieldName?.lowercase()?.contains("facebook") == true) {
                host.profileSettings?.facebookUrl = value
            }

            if (field.fieldName?.lowercase()?.contains("linkedin") == true) {
                host.profileSettings?.linkdinUrl = value
            }

            if (field.fieldName?.lowercase()?.contains("twitter") == true) {
                host.profileSettings?.twitterUrl = value
            }

            if (field.fieldName?.lowercase()?.contains("instagram") == true) {
                host.profileSettings?.instagramLink = value
            }

            if (field.fieldName?.lowercase()?.contains("website") == true) {
                host.profileSettings?.website = value
            }
        }

        // The hint is hidden after any edit, including one that clears the text.
        hintView.visibility = View.GONE
    }
}
