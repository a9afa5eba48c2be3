/*
 * Edits and saves the social-link fields of a user profile. Once the view exists it styles the
 * save button and posts a BackgroundTask for 500 ms later, carrying a request with an empty
 * UserProfileFieldsItem. It also observes the profileSetting, error and updateResponse streams of
 * the ProfileSettingViewModel. Each profileSetting emission replaces profileSettings and decides
 * whether the save button is shown. A save tap validates the shown fieldTypeId "7" fields and, if
 * none fail, sends them through updateProfile, with the button loading until updateResponse
 * arrives.
 */
package app.profile

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.CommonUtils2 as CommonUtils
import com.google.android.material.snackbar.Snackbar
import com.torritra.customview.ProgressButton
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.error.Error
import weldetec.ResponseObserver2
import app.ui.styleSnackbar
import com.torritra.models.common.Request
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import com.torritra.viewmodels.user.ProfileSettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSocialLinksBinding
import app.profile.BaseFragment as BaseProfileFragment

@AndroidEntryPoint
class SocialLinksFragment : BaseProfileFragment(), View.OnClickListener, View.OnFocusChangeListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: FragmentSocialLinksBinding
    /**
     * Holds the latest settings from profileSetting; onClick reads the field list, the link
     * properties and each field's errorView from it.
     */
    var profileSettings:ProfileSettingResponse?=null
    /**
     * The JvmName renames the generated getter so it does not clash with the explicit
     * getViewModel() below, since both would otherwise compile to the JVM method getViewModel.
     */
    @get:JvmName("viewModelProperty") val viewModel by viewModels<ProfileSettingViewModel>()

    fun getViewModel(): ProfileSettingViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_social_links,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts in the same style that setSaveButtonLoading applies when loading ends.
        CommonUtils.styleProgressButton(requireContext(), binding.btnSaveProfile, true)
        binding.btnSaveProfile.setOnClickListener(this@SocialLinksFragment)

        val request = Request(Payload(UserProfileFieldsItem()))

        // The Handler is on the main looper, so the task runs on the main thread about 500 ms
        // after the view is created.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            BackgroundTask(this, request),
            500
        )

        // profileSettings stays null until the first emission. A save tap before then is ignored.
        viewModel.profileSetting.observe(viewLifecycleOwner, ResponseObserver2(this))
        // profileSetting has two observers; this one fills profileSettings and sets the save
        // button's visibility.
        viewModel.profileSetting.observe(viewLifecycleOwner, ::observeProfileSetting)
        viewModel.error.observe(viewLifecycleOwner, ::observeError)
        // Both success and failure of updateProfile arrive here, and this observer is what takes
        // the save button out of its loading state.
        viewModel.updateResponse.observe(viewLifecycleOwner, ::observeUpdateResponse)
    }

    /**
     * Puts the button into or out of its loading state. While loading, the button is disabled, so
     * a second tap cannot send another update. A null button is ignored.
     */
    private fun setSaveButtonLoading(btn: ProgressButton?, isLoading: Boolean) {
        btn ?: return
        btn.isEnabled = !isLoading
        btn.setLoading(isLoading)
        if (isLoading) {
            CommonUtils.styleProgressButton(requireContext(), btn, false)
        } else {
            CommonUtils.styleProgressButton(requireContext(), btn, true)
        }
    }

    /**
     * Only the save button is handled; any other view id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnSaveProfile.id -> {
                if (profileSettings == null) return
                // Picks the indices of fields whose isShow equals YES, ignoring case, and whose
                // fieldTypeId is "7"; e.g. fields [shown type 7, hidden type 7, shown type 3] give
                // [0].
                val topic =
                    profileSettings?.userProfileFields?.indices?.filter { i ->
                        profileSettings?.userProfileFields?.get(
                            i
                        )?.let {
                            it.isShow?.equals(OnBoardingActivity.valueMatch.YES.toString(), true)
                        } == true && profileSettings?.userProfileFields?.get(i)?.fieldTypeId == "7"
                    }
                var isErrorPresent = false
                // Maps field id to value for every picked field, filled even when the field fails
                // validation; a repeated id keeps the later value.
                val userprofilefield = hashMapOf<String?, String?>()
                topic?.forEach {
                    profileSettings?.userProfileFields?.get(it)?.let { value ->
                        userprofilefield[value.id] = value.fieldValue
                        // Compared case-sensitively, unlike isShow above, so only the exact "YES"
                        // marks a field as required.
                        if (value.isRequired == "YES") {
                            if (value.fieldValue.isNullOrEmpty()) {
                                value.errorView?.visibility = View.VISIBLE
                                isErrorPresent = true
                            }
                        }
                        // Format checks run only on non-empty values, so an empty optional field
                        // passes.
                        if (!value.fieldValue.isNullOrEmpty()) {
                            val isLinkValid =
                                if (value.isDefault == "YES") {
                                    when {
                                        value.defaultFieldId.equals("13") -> {
                                            value.errorView?.text = getString(R.string.MUST_BE_VALID_LINK, value.fieldName)
                                            // matches() needs the whole lowercased value to be a
                                            // URL, not just part of it.
                                            value.fieldValue?.contains("facebook", ignoreCase = true) == true && android.util.Patterns.WEB_URL.matcher(
                                                    value.fieldValue?.lowercase() ?: ""
                                                ).matches()
                                        }
                                        value.defaultFieldId.equals("14") -> {
                                            value.errorView?.text = getString(R.string.MUST_BE_VALID_LINK, value.fieldName)
                                            value.fieldValue?.contains("linkedin", ignoreCase = true) == true && android.util.Patterns.WEB_URL.matcher(
                                                    value.fieldValue?.lowercase() ?: ""
                                                ).matches()
                                        }
                                        value.defaultFieldId.equals("15") -> {
                                            value.errorView?.text = getString(R.string.MUST_BE_VALID_LINK, value.fieldName)
                                            value.fieldValue?.contains("twitter", ignoreCase = true) == true && android.util.Patterns.WEB_URL.matcher(
                                                    value.fieldValue?.lowercase() ?: ""
                                                ).matches()
                                        }
                                        value.defaultFieldId.equals("16") -> {
                                            value.errorView?.text = getString(R.string.MUST_BE_VALID_LINK, value.fieldName)
                                            value.fieldValue?.contains("instagram", ignoreCase = true) == true && android.util.Patterns.WEB_URL.matcher(
                                                    value.fieldValue?.lowercase() ?: ""
                                                ).matches()
                                        }
                                        value.defaultFieldId.equals("12") -> {
                                            value.errorView?.text = getString(R.string.MUST_BE_VALID_LINK, value.fieldName)
                                            android.util.Patterns.WEB_URL.matcher(
                                                value.fieldValue?.lowercase() ?: ""
                                            )
                                                .matches()
                                        }
                                        else -> {
                                            value.errorView?.text = getString(R.string.INVALID_WEBSITE_URL)
                                            android.util.Patterns.WEB_URL.matcher(
                                                value.fieldValue?.lowercase() ?: ""
                                            )
                                                .matches()
                                        }
                                    }
                                } else {
                                    value.errorView?.text = getString(R.string.INVALID_WEBSITE_URL)
                                    android.util.Patterns.WEB_URL.matcher(
                                        value.fieldValue?.lowercase() ?: ""
                                    )
                                        .matches()
                                }

                            if (!isLinkValid) {
                                isErrorPresent = true
                                value.errorView?.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // Every picked field is checked before this point, so all failing fields show
                // their errors together. A 3000 ms message is then shown and nothing is sent.
                if (isErrorPresent) {
                    CommonUtils.showToastDefault(
                        requireActivity(),
                        getString(R.string.THERE_ARE_ERRORS_IN_THE_FORM_RESOLVE_BEFORE_SUBMITTING),
                        requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                    return
                }

                // The named link properties come from profileSettings as loaded, not from the
                // edited fields; the edited values travel only in userProfileFields.
                val userEditedSocialProfile = ProfileUpdateRequest(
                    instagramLink = profileSettings?.instagramLink,
                    linkdinUrl = profileSettings?.linkdinUrl,
                    twitterUrl = profileSettings?.twitterUrl,
                    website = profileSettings?.website,
                    facebookUrl = profileSettings?.facebookUrl,
                    userProfileFields = userprofilefield as HashMap<String, Any>

                )

                // Loading is switched on before the request and switched off in
                // observeUpdateResponse for both outcomes.
                setSaveButtonLoading(binding.btnSaveProfile, true)
                viewModel.updateProfile(
                    Request(
                        Payload(
                            userEditedSocialProfile
                        )
                    )
                )
            }
        }
    }


    /**
     * Gaining focus sets style 3. Losing focus trims an EditText's text, then sets style 1 if any
     * text remains and style 0 if it is blank; any other view is treated as blank.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {

        if (hasFocus) {
            CommonUtils.setBackgroundStyle(requireContext(), v, 3)
        } else {
            val trimmedText = when(v){
                is EditText->{
                    // Writing the trimmed text back with setText also runs any TextWatcher
                    // attached to the field; e.g. "  abc " becomes "abc".
                    v.setText(v.text.toString().trim())
                    v.text.isBlank()
                }
                else->true
            }

            if (!trimmedText) CommonUtils.setBackgroundStyle(requireContext(),v,1)
            else CommonUtils.setBackgroundStyle(requireContext(), v, 0)
        }
    }


    /**
     * Runs on each profileSetting emission and replaces profileSettings, with null when the
     * response carries no success data.
     */
    private fun observeProfileSetting(response: CommonResponse<ProfileSettingResponse>) {

        profileSettings=response.success?.data
        // While the profile awaits approval, the save button is hidden, so no update can be sent
        // from this screen.
        if (profileSettings?.isApprovalRequired == true && profileSettings?.inapproval == true) {
            binding.btnSaveProfile.visibility = View.GONE
            if (profileSettings?.showReviewPageBanner == true) {
                // The bottom sheet is shown only if none is already among the activity's
                // fragments, so repeated emissions do not stack copies.
                if (!requireActivity().supportFragmentManager.fragments.any { it is OtherUserInfoBottomSheet }) OtherUserInfoBottomSheet(getString(R.string.PROFILE_APPROVAL_PENDING_INFO)).show(requireActivity())
            }

        } else {
            // Any other state, including null settings, shows the button again.
            binding.btnSaveProfile.visibility = View.VISIBLE
        }

    }

    private fun observeError(error: Error) {

        CommonUtils.showApiError(requireActivity(), error, "")

    }

    private fun observeUpdateResponse(response: CommonResponse<ProfileSettingResponse>) {
        when (response.error == null) {
            true -> {

                setSaveButtonLoading(binding.btnSaveProfile, false)
                // Declared before it is assigned so the action lambda can refer to the same
                // Snackbar and dismiss it; a val could not be used inside its own initializer.
                var snackbar: Snackbar? = null
                // Shown for 5000 ms, with the PROFILE_UPDATED text filled in with the SOCIAL_LINKS
                // label.
                snackbar = Snackbar.make(
                    requireActivity().window.decorView.findViewById(android.R.id.content),
                    getString(R.string.PROFILE_UPDATED, getString(R.string.SOCIAL_LINKS)),
                    5000
                ).setAction(getString(R.string.DISMISS)) {
                    snackbar?.dismiss()
                }
                CommonUtils.styleSnackbar(requireContext(), snackbar, true)
                snackbar.show()

            }
            false -> {

                // On failure only the button is restored; no message is shown here.
                setSaveButtonLoading(binding.btnSaveProfile, false)

            }
        }
    }


}
