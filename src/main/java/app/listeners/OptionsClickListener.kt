/*
 * A single listener class serves two kinds of tap. The private primary constructor fixes the kind,
 * and each public constructor fills only the fields its kind reads. The fields the other kind uses
 * stay null or empty. onClick branches on the kind alone.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bottomsheet.PhoneCodeBottomSheet
import app.profile.PersonalInfoFragment
import app.profile.ProfileFieldOptionListener
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.UserProfileFieldsItem

/**
 * The personal info tab's taps on an event field. Kind 0, a pick-one field: its options open and
 * the pick goes into the field (or "Other" shows the free-text input). Kind 1, a file field's
 * upload area: the fragment remembers the field and its views, then the document picker opens
 * for the field's file types.
 */
class OptionsClickListener private constructor(
    private val kind: Int,
    private val fragment: PersonalInfoFragment,
    private val item: UserProfileFieldsItem?
) : View.OnClickListener {
    /**
     * fieldName through otherInput are set only for kind 0, and deleteIcon through fileTypes only
     * for kind 1; each group keeps its empty or null defaults in the other kind.
     */
    private var fieldName = ""
    private var options = ArrayList<Gender>()
    private var field: EditText? = null
    private var errorView: TextView? = null
    private var otherInput: EditText? = null
    private var deleteIcon: ImageView? = null
    private var fileNameView: TextView? = null
    private var fileLayout: LinearLayout? = null
    private var uploadLayout: LinearLayout? = null
    private var fileTypes = ArrayList<String>()

    constructor(
        fieldName: String, options: ArrayList<Gender>, item: UserProfileFieldsItem, fragment: PersonalInfoFragment,
        field: EditText, errorView: TextView, otherInput: EditText
    ) : this(0, fragment, item) {
        this.fieldName = fieldName
        this.options = options
        this.field = field
        this.errorView = errorView
        this.otherInput = otherInput
    }

    constructor(
        fragment: PersonalInfoFragment, deleteIcon: ImageView?, fileNameView: TextView?, fileLayout: LinearLayout?,
        uploadLayout: LinearLayout?, item: UserProfileFieldsItem, fileTypes: ArrayList<String>
    ) : this(1, fragment, item) {
        this.deleteIcon = deleteIcon
        this.fileNameView = fileNameView
        this.fileLayout = fileLayout
        this.uploadLayout = uploadLayout
        this.fileTypes = fileTypes
    }

    override fun onClick(v: View?) {
        if (kind == 0) {
            // The sheet opens with the field's current text as its starting value, and its
            // listener is attached just after show. The !! assertions hold because only the kind 0
            // constructor builds this branch, and it always sets field, errorView and otherInput.
            val sheet = PhoneCodeBottomSheet(fieldName, options, field!!.text.toString())
            sheet.show(fragment.requireActivity().supportFragmentManager, PhoneCodeBottomSheet.TAG)
            sheet.setListener(ProfileFieldOptionListener(field!!, item, errorView!!, fragment, otherInput!!))
        } else {
            // This field's item, views and mime types are stored in the fragment's fields, under
            // the names those fields have, before checkStoragePermission(true) runs. This way the
            // fragment holds them by the time the permission step continues.
            fragment.selectedFieldItem = item
            fragment.profileImageView = deleteIcon
            fragment.selectedLabelView = fileNameView
            fragment.countryLayout = fileLayout
            fragment.industryLayout = uploadLayout
            fragment.mimeTypes = fileTypes
            fragment.checkStoragePermission(true)
        }
    }
}
