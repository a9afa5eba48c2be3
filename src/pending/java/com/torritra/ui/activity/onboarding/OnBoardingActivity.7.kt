package com.torritra.ui.activity.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import base.BaseActivity
import app.listeners.FieldLengthHelper
import app.listeners.FieldValidator
import app.listeners.FieldValueHelper
import app.ui.CommonUtils2
import callbacks.ActivityResultHandler
import callbacks.CountrySelectionListener
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.CountryStateItem
import com.torritra.models.onboarding.CoverImage
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.statecall.StateCallResponse
import databinding.OnboardingBinding

class OnBoardingActivity :
    BaseActivity(),
    View.OnFocusChangeListener, View.OnClickListener, CountrySelectionListener,
    ActivityResultHandler {

    var hasInterestSection: Boolean = false
    var hasLookingForSection: Boolean = false
    var isSubmitting: Boolean = false
    var currentPageIndex = 0

    var selectedSectionIndex = 0
    var emptyImageMessage: String? = null
    var stateCallResponse: StateCallResponse? = null
    var profileSettingResponse: ProfileSettingResponse? = null
    var selectedCountry: CountryStateItem? = null
    var countryInput: EditText? = null
    var mimeTypes: ArrayList<String>? = null
    val coverImages = ArrayList<CoverImage>()
    var genderChoices: ArrayList<Gender>? = null
    var genders: ArrayList<Gender>? = null
    var lastNameEditText: EditText? = null
    var industries = ArrayList<IndustryItem>()
    lateinit var binding: OnboardingBinding

    /**
     * Opens the section with the given title. For the cover image step the profile fields are
     * checked first and the profile update is sent only when no field has an error.
     */
    fun openSection (title: String, index: Int) {
        // Titles are matched ignoring case. A title that matches no branch does nothing except
        // re-enable the next button at the end.
        if (title.equals("Basic Profile", true)) {
            selectedSectionIndex = index
            showIndustryStep()
        } else if (title.equals("Add Cover Image", true)) {
            val savedFirstName = profileSettingResponse?.firstName
            val savedLastName = profileSettingResponse?.lastName
            val savedAbout = profileSettingResponse?.about
            val savedGender = profileSettingResponse?.gender
            val savedDesignation = profileSettingResponse?.designation
            val savedOrgName = profileSettingResponse?.organisationName

            // If countryInput or lastNameEditText is null, the safe call gives null, and
            // toString() turns it into the text "null", not an empty string.
            val countryVal = countryInput?.text.toString()
            val addressVal = lastNameEditText?.text.toString()

            // The same applies here: a null editTextView gives "null" after trimming.
            val addr2Val = binding.addressInput.editTextView?.getText().toString().trim()
            val domainVal = binding.domainInput.getText().toString().trim()
            val interestVal = binding.interestText.getText().toString().trim()
            val industryVal = binding.industryInput.getText().toString().trim()

            // A mandatory industry must not be left empty while its field is shown
            var hasErrors = isSubmitting
            if (binding.industryInput.getVisibility() == View.VISIBLE &&
                stateCallResponse?.isIndustryMandatory.equals("YES", true)
            ) {
                val industryCurrent = binding.industryInput.getText().toString().trim()
                if (industryCurrent.isEmpty()) {
                    binding.industryError.setVisibility(View.VISIBLE)
                    // This step back adds to the one taken when errors are reported below, so an
                    // empty mandatory industry lowers currentPageIndex by two in one call.
                    currentPageIndex--
                    hasErrors = true
                }
            }

            profileSettingResponse?.firstName = savedFirstName
            profileSettingResponse?.lastName = savedLastName

            // Collect the field values and flag required or out-of-range fields
            val selectedValues = HashMap<String?, Any?>()
            val group = HashMap<String, Any?>()
            for (item in profileSettingResponse?.userProfileFields ?: emptyList()) {
                // Fields marked "NO" (any case) are neither validated nor sent. A null item is not
                // skipped, because equals on a null receiver returns false.
                if (item?.isUseInOnoarding.equals("NO", true)) continue

                when {
                    // a missing item still gets an empty entry
                    item == null -> selectedValues[null] = null
                    // The whole array is sent. A required field fails when the array is null or
                    // empty, or when any element is null or an empty string. Elements are cast to
                    // String.
                    item.fieldTypeId == "5" -> {
                        selectedValues[item.id] = item.fieldValueArray
                        if (item.isRequired == "YES") {
                            val arr = item.fieldValueArray
                            if (arr == null || arr.isEmpty()) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                            else if (arr.any { it == null || (it as String).isEmpty() }) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                        }
                    }
                    item.fieldTypeId == "6" -> {
                        selectedValues[item.id] = item.fieldValue
                        if (item.isRequired == "YES") {
                            val r = item.fieldValue
                            if (r.isNullOrEmpty()) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                        }
                    }
                    item.fieldTypeId == "4" -> {
                        selectedValues[item.id] = item.fieldValue
                        // A field with default id "10" is only enforced when the list also
                        // contains a field with default id "9".
                        if (item.defaultFieldId == "10") {
                            val b = profileSettingResponse?.userProfileFields?.find { it?.defaultFieldId == "9" }
                            if (b != null && item.isRequired == "YES") {
                                val v = item.fieldValue
                                if (v.isNullOrEmpty()) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                            }
                        } else if (item.isRequired == "YES") {
                            val v = item.fieldValue
                            if (v.isNullOrEmpty()) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                        }
                    }
                    item.fieldTypeId == "8" -> {
                        // Group values are keyed by id, with a null id stored under "". Two
                        // null-id groups therefore overwrite each other.
                        group[item.id ?: ""] = item.groupValueArray
                        if (item.isRequired == "YES") {
                            val arr = item.groupValueArray
                            // When length properties exist, the group also fails if it has fewer
                            // entries than the minimum length or if any entry's value is empty.
                            // For example, with a minimum of 2, one filled entry fails.
                            if (arr.isNullOrEmpty()) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                            else if (item.properties?.length != null && (arr.size < FieldValueHelper.getMinLength(item)?.toInt()!! || arr.any { it?.fieldValue.isNullOrEmpty() })) { item.errorView?.setVisibility(View.VISIBLE); hasErrors = true }
                        }
                    }
                    // Types "1" and "2" are also checked against the min and max lengths. For
                    // example, with min 3 and max 10, "ab" fails and an 11-character value fails.
                    item.fieldTypeId == "3" || item.fieldTypeId == "1" || item.fieldTypeId == "2" -> {
                        selectedValues[item.id] = item.fieldValue
                        if (item.isRequired == "YES") {
                            val r = item.fieldValue
                            if (r.isNullOrEmpty()) {
                                val label = getFieldLabel(item)
                                item.errorView?.text = getString(R.string.EDIT_PROFILE_ERROR_PREFIX, label)
                                item.errorView?.setVisibility(View.VISIBLE)
                                hasErrors = true
                            } else if ((item.fieldTypeId == "1" || item.fieldTypeId == "2") && item.properties != null) {
                                // The message names digits for numeric fields and characters
                                // otherwise.
                                val t = if (FieldValidator.validateNumericField(item, "1")) getString(R.string.DIGITS) else getString(R.string.CHARACTERS)
                                val fv = item.fieldValue!!
                                if (item.properties?.length != null && (fv.length > FieldLengthHelper.getMaxLength(item)?.toInt()!! || fv.length < FieldValueHelper.getMinLength(item)?.toInt()!!)) {
                                    val minLength = FieldValueHelper.getMinLength(item)
                                    item.properties?.length?.max
                                    // The message cites only the minimum length, and falls back to
                                    // 3 when it does not parse as an integer.
                                    item.errorView?.text = getString(R.string.EDIT_PROFILE_VALIDATION_ERROR_PREFIX, item.fieldName, CommonUtils2.formatIntNumber(minLength?.toIntOrNull() ?: 3), t)
                                    item.errorView?.setVisibility(View.VISIBLE)
                                    hasErrors = true
                                }
                            }
                        } else if (!item.fieldValue.isNullOrEmpty() && (item.fieldTypeId == "1" || item.fieldTypeId == "2") && item.properties != null) {
                            // optional fields are still length-checked once filled in
                            val t = if (FieldValidator.validateNumericField(item, "1")) getString(R.string.DIGITS) else getString(R.string.CHARACTERS)
                            val fv = item.fieldValue!!
                            if (item.properties?.length != null && (fv.length > FieldLengthHelper.getMaxLength(item)?.toInt()!! || fv.length < FieldValueHelper.getMinLength(item)?.toInt()!!)) {
                                val minLength = FieldValueHelper.getMinLength(item)
                                val minCount = minLength?.toIntOrNull() ?: 3
                                FieldLengthHelper.getMaxLength(item)?.toIntOrNull()
                                item.errorView?.text = getString(R.string.EDIT_PROFILE_VALIDATION_ERROR_PREFIX, item.fieldName, CommonUtils2.formatIntNumber(minCount), t)
                                item.errorView?.setVisibility(View.VISIBLE)
                                hasErrors = true
                            }
                        }
                    }
                    // Type "7" adds nothing to selectedValues.
                    item.fieldTypeId == "7" -> { /* not part of the field set */ }
                    else -> {
                        selectedValues[item.id] = item.fieldValue
                        if (item.isRequired == "YES") {
                            // Only this branch trims, so a whitespace-only value counts as empty
                            // here but not for types 1 to 6.
                            val r = item.fieldValue?.trim()
                            if (r.isNullOrEmpty()) {
                                if (item.defaultFieldId == "10") {
                                    // a visible state layout clears the error flag
                                    if (binding.stateLayout.getVisibility() == View.VISIBLE) {
                                        item.errorView?.setVisibility(View.VISIBLE)
                                        hasErrors = false
                                    } else {
                                        item.errorView?.setVisibility(View.VISIBLE)
                                        hasErrors = true
                                    }
                                } else {
                                    item.errorView?.setVisibility(View.VISIBLE)
                                    hasErrors = true
                                }
                            }
                        }
                    }
                }
            }

            // Any error keeps the profile update from being sent
            if (hasErrors || isSubmitting) {
                // hasErrors already starts from isSubmitting, so while a submit is flagged the
                // update is never sent and the error toast is shown instead.
                currentPageIndex--
                val errorMsg = this.getString(R.string.THERE_ARE_ERRORS_IN_THE_FORM_RESOLVE_BEFORE_SUBMITTING)
                CommonUtils2.showToastDefault(
                    this, errorMsg,
                    window.decorView as ViewGroup, 3000
                )
            } else {
                // Name, about, gender, designation and organisation come from the values saved
                // before validation. Country, domain, interest, industry and address2 come from
                // the inputs read at the start of this call.
                val userPayload = ProfileUpdateRequest(
                    about = savedAbout,
                    country = countryVal,
                    designation = savedDesignation,
                    domain = domainVal,
                    fieldSet = selectedValues,
                    firstName = savedFirstName,
                    gender = savedGender,
                    groupField = group,
                    lastName = savedLastName,
                    address2 = addressVal,
                    industry = industryVal,
                    interest = interestVal,
                    organisationName = savedOrgName,
                    profilePictures = profileSettingResponse?.profilePictures,
                    )
                getProfileViewModel().updateProfile(
                    Request(
                        Payload(userPayload)
                    )
                )
            }

        } else if (title.equals("Social Networking", true)) {
            // This step submits the phone update directly, with no field checks.
            submitPhoneUpdate()

        } else if (title.equals("Looking for/Offering", true)) {
            // Without a looking-for section, this step falls back to the phone update.
            if (hasLookingForSection) {
                validateAndSubmitSocialLinks()
            } else {
                submitPhoneUpdate()
            }


        } else if (title.equals("Interest", true)) {
            // The fallback order is interest, then looking-for, then phone update, matching the
            // sections that exist.
            if (hasInterestSection) {
                validateAndSubmitName()
            } else if (hasLookingForSection) {
                validateAndSubmitSocialLinks()
            } else {
                submitPhoneUpdate()
            }
        }
        // The button is made clickable again on every path, including validation failure.
        binding.nextButton.setClickable(true)
    }

}
