package com.torritra.ui.activity.onboarding

import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import adapters.CoverImagesListAdapter
import base.BaseActivity
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Country
import com.torritra.models.onboarding.CoverImage
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.RegionsItem
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.statecall.StateCallResponse
import databinding.OnboardingBinding
import extensions.setOnBoardingText
import listeners.ActivityResultHandler
import listeners.CountrySelectionListener
import app.ui.CommonUtils2 as CommonUtils
import java.util.HashMap

class OnBoardingActivity : BaseActivity(), View.OnFocusChangeListener, View.OnClickListener, CountrySelectionListener, ActivityResultHandler {
    private lateinit var binding: OnboardingBinding

    /**
     * isShow() flags are matched against YES.toString(), which gives "YES", ignoring case.
     */
    enum class valueMatch { YES, NO }

    private var lastNameEditText: EditText? = null
    private var regionErrorView: TextView? = null
    private var pendingFieldItem: UserProfileFieldsItem? = null

    private var selectedRegion: RegionsItem? = null

    private var currentPageIndex = 0
    private var profileSettingResponse: ProfileSettingResponse? = null
    private var coverImageName: String? = null
    private var coverImageType: String? = null
    private val coverImages = arrayListOf<CoverImage>()
    private var stateCallResponse: StateCallResponse? = null
    private var emptyImageMessage: String? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var genders = arrayListOf<Gender>()
    private var filteredGenders = arrayListOf<Gender>()
    private var industries = arrayListOf<IndustryItem?>()
    private var filteredIndustries = arrayListOf<IndustryItem?>()
    private var continueLabel: String? = null
    private var finishRequested: Boolean = false

    /**
     * Shows the page before currentPageIndex with the looking-for and business-area inputs, and
     * hides the cover, gender, phone and social sections.
     */
    fun showIndustryStep() {
        showStep(currentPageIndex - 1)

        binding.backButton.visibility = View.VISIBLE
        binding.progressLayout.visibility = View.VISIBLE
        // 33 is View.FOCUS_UP, so the scroll view jumps back to the top of the new step.
        binding.scrollView.fullScroll(33)

        binding.skipButton.visibility = View.GONE
        CommonUtils.setButtonEnabled(this, binding.continueButton, true)
        setOnBoardingText(this, R.string.CONTINUE, binding.continueButton)

        binding.coverImageLayout.visibility = View.GONE
        binding.genderLayout.visibility = View.GONE
        binding.phoneLayout.visibility = View.GONE
        binding.socialLinksLayout.visibility = View.GONE

        binding.lookingForLayout.visibility = View.VISIBLE
        binding.businessAreaLayout.visibility = View.VISIBLE

        // The industry section appears only when a feature's type contains "industry" (any case)
        // and its isActive() equals "YES" (any case). The loop stops at the first such feature.
        // These views are never hidden here, so otherwise they keep their earlier visibility.
        if (stateCallResponse?.getFeatures().isNullOrEmpty().not()) {
            val size = stateCallResponse?.getFeatures()?.size

            if (size != null && size > 0) {
                for (i in 0 until size) {
                    val feature = stateCallResponse?.getFeatures()?.get(i)

                    val s = feature?.getType()
                    val contains = s?.contains("industry", true)

                    if (contains!!) {
                        if (stateCallResponse?.getFeatures()?.get(i)?.isActive()
                                .equals("YES", true)
                        ) {
                            binding.industryLayout.visibility = View.VISIBLE
                            binding.industryLabel.visibility = View.VISIBLE
                            binding.industryListView.visibility = View.VISIBLE
                            break
                        }
                    }
                }
            }
        }
    }

    fun submitPhoneUpdate() {
        // mobileCountryCode is read from coverImageName, which setDialCode fills. gender is read
        // from coverImageType.
        val profileUpdateRequest = ProfileUpdateRequest(
            mobileCountryCode = coverImageName,
            gender = coverImageType,
            isOnboardingDone = finishRequested
        )

        getProfileViewModel().updateProfile(
            Request(Payload(profileUpdateRequest))
        )
    }
    fun validateAndSubmitName() {
        // These flags are true when the field passed. They turn false once its error has been
        // shown.
        var showErrorLooking = true
        var showErrorBusinessArea = true
        if (isLookingForMandatory()) {
            if (binding.lookingForInput.text.toString().trim().isEmpty()) {
                showErrorLooking = false
                binding.lookingForError.text = "" + getString(R.string.PLEASE_SELECT_AN_OPTION)
                binding.lookingForError.visibility = View.VISIBLE
                // Each empty field steps currentPageIndex back by one, so two empty fields move it
                // back by two.
                currentPageIndex--
            }
        }
        if (isLookingForMandatory()) {
            if (binding.businessAreaInput.text.toString().trim().isEmpty()) {
                showErrorBusinessArea = false
                binding.businessAreaError.text = "" + getString(R.string.PLEASE_SELECT_AN_OPTION)
                currentPageIndex--
                binding.businessAreaError.visibility = View.VISIBLE
            }
        }

        // The errors are cleared and the request is sent only when both fields passed. Otherwise
        // nothing is sent.
        if (showErrorLooking && showErrorBusinessArea) {
            binding.lookingForError.visibility = View.GONE
            binding.businessAreaError.visibility = View.GONE

            val profileUpdateRequest = ProfileUpdateRequest(
                isOnboardingDone = finishRequested,
                businessArea = binding.businessAreaInput.text.toString(),
                lookingFor = binding.lookingForInput.text.toString()
            )

            getProfileViewModel().updateProfile(
                Request(Payload(profileUpdateRequest))
            )
        }
    }

    /*Update Social Media Accounts*/


    fun validateAndSubmitSocialLinks() {
        // Keyed by field id. It collects the value of every shown type-"7" field, but it is sent
        // only if no field failed.
        val hashMap = HashMap<Any?, Any?>()
        var flag = false

        profileSettingResponse?.getUserProfileFields()?.let { fieldList ->
            for (item in fieldList) {
                // isShow() is compared ignoring case, while isRequired() below must be exactly
                // "YES".
                if (item != null && item.isShow()?.equals(valueMatch.YES.toString(), true) == true) {
                    if (item.getFieldTypeId().equals("7")) {
                        hashMap[item.getId()] = item.getFieldValue()
                        if (item.isRequired().equals("YES")) {
                            if (item.getFieldValue().isNullOrEmpty()) {
                                flag = true
                                item.getErrorView()?.visibility = View.VISIBLE
                            }
                        }

                        // Empty optional fields skip validation and are still put in the map.
                        if (!item.getFieldValue().isNullOrEmpty()) {
                            var isValid = false
                            val s = item.getFieldValue()
                            val isDefault = item.isDefault() == "YES"

                            // Default fields 12 to 16 are link fields; any other field is checked as a website URL
                            if (isDefault && item.getDefaultFieldId()
                                    .equals("13")
                            ) {
                                // The error text is set before the check, so it is ready if the
                                // view is shown below.
                                item.getErrorView()?.text = getString(
                                    R.string.MUST_BE_VALID_LINK,
                                    item.getFieldName()
                                )
                                isValid =
                                    if (s?.contains("facebook") == true) Patterns.WEB_URL
                                        .matcher((item.getFieldValue() ?: "").lowercase()).matches() else false
                            } else if (isDefault && item.getDefaultFieldId()
                                    .equals("14")
                            ) {
                                item.getErrorView()?.text = getString(
                                    R.string.MUST_BE_VALID_LINK,
                                    item.getFieldName()
                                )
                                isValid =
                                    if (s?.contains("linkedin") == true) Patterns.WEB_URL
                                        .matcher((item.getFieldValue() ?: "").lowercase()).matches() else false
                            } else if (isDefault && item.getDefaultFieldId()
                                    .equals("15")
                            ) {
                                item.getErrorView()?.text = getString(
                                    R.string.MUST_BE_VALID_LINK,
                                    item.getFieldName()
                                )
                                isValid =
                                    if (s?.contains("twitter") == true) Patterns.WEB_URL
                                        .matcher((item.getFieldValue() ?: "").lowercase()).matches() else false
                            } else if (isDefault && item.getDefaultFieldId()
                                    .equals("16")
                            ) {
                                item.getErrorView()?.text = getString(
                                    R.string.MUST_BE_VALID_LINK,
                                    item.getFieldName()
                                )
                                isValid =
                                    if (s?.contains("instagram") == true) Patterns.WEB_URL
                                        .matcher((item.getFieldValue() ?: "").lowercase()).matches() else false
                            } else if (isDefault && item.getDefaultFieldId()
                                    .equals("12")
                            ) {
                                item.getErrorView()?.text = getString(
                                    R.string.MUST_BE_VALID_LINK,
                                    item.getFieldName()
                                )
                                isValid = Patterns.WEB_URL
                                    .matcher((item.getFieldValue() ?: "").lowercase()).matches()
                            } else {
                                item.getErrorView()?.text = getString(R.string.INVALID_WEBSITE_URL)

                                isValid = Patterns.WEB_URL
                                    .matcher((item.getFieldValue() ?: "").lowercase()).matches()
                            }

                            // Any invalid field marks the form. Every failing field shows its own
                            // error, because the loop does not stop early.
                            if (!isValid) {
                                flag = true
                                item.getErrorView()?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

        if (flag) {
            // The step is stepped back and a 3000 ms message is shown. No request is sent.
            currentPageIndex--
            CommonUtils.showMessage(
                this,
                getString(R.string.THERE_ARE_ERRORS_IN_THE_FORM_RESOLVE_BEFORE_SUBMITTING),
                window.decorView as ViewGroup,
                3000
            )
            return
        }

        val profileUpdateRequest = ProfileUpdateRequest(
            instagramLink = profileSettingResponse?.getInstagramLink(),
            fbUrl = profileSettingResponse?.getFacebookUrl(),
            linkdinUrl = profileSettingResponse?.getLinkdinUrl(),
            twitterUrl = profileSettingResponse?.getTwitterUrl(),
            website = profileSettingResponse?.getWebsite(),
            isOnboardingDone = finishRequested,
            socialObject = hashMap
        )

        getProfileViewModel().updateProfile(
            Request(Payload(profileUpdateRequest))
        )
    }

    override fun onCountrySelected(country: Country) {
        binding.dialCodeText.text = country.getDialCode()
    }

    override fun onRegionSelected(regionsItem: RegionsItem) {
        // The chosen region name goes both into lastNameEditText and into the pending field's
        // stored value.
        selectedRegion = regionsItem
        lastNameEditText?.setText(selectedRegion?.getName())

        pendingFieldItem?.setFieldValue(selectedRegion?.getName())

        regionErrorView?.visibility = View.GONE
        // This makes the input editable again. Clearing its click listener stops taps from running
        // the earlier handler.
        binding.inputFieldView.getEditTextView()?.isFocusable = true
        binding.inputFieldView.getEditTextView()?.isClickable = true
        binding.inputFieldView.getEditTextView()?.isFocusableInTouchMode = true
        binding.inputFieldView.getEditTextView()?.setOnClickListener(null)
    }
    fun setDialCode(s: String) {
        // The dial code is kept in coverImageName and later sent as mobileCountryCode.
        coverImageName = s
    }
    fun setLayoutManager(gridLayoutManager: GridLayoutManager) {
        this@OnBoardingActivity.gridLayoutManager = gridLayoutManager
    }
    fun clearCoverSelection() {
        // This has no effect unless the list uses CoverImagesListAdapter.
        if (binding.coverImagesRecyclerView.adapter is CoverImagesListAdapter) {
            val adapter = binding.coverImagesRecyclerView.adapter as CoverImagesListAdapter
            // -1 means no cover is selected. The full refresh below redraws every item so no cell
            // stays highlighted.
            adapter.selectedPosition = -1
            binding.coverImagesRecyclerView?.adapter?.notifyDataSetChanged()
        }
    }
}
