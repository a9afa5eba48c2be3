/*
 * Shows the interest options as a two-column searchable grid and saves the ticked ones to the
 * profile. On view creation it asks the view model for the INTERESTS_LIST options and registers
 * observers for the options, the profile settings and the update result, handing each of them this
 * fragment. One list instance is shared: the adapter draws and filters it, observers reach it
 * through industries, and the save click reads its isSelected flags. Saving puts the button into a
 * loading state until the update observer ends it through setButtonEnabled.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.tortetia.ResponseObserver
import app.lounge2.IndustryAdapter
import app.observers.ResponseHandler
import config.EventIdProvider
import com.torritra.customview.ProgressButton
import com.torritra.databinding.FragmentInterestsBinding
import weldetec.ResponseObserver2
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.UserProfileFieldsItem
import app.ui.CommonUtils2
import com.torritra.viewmodels.user.ProfileSettingViewModel
import app.profile.BaseFragment as SessionUploadCallback

class InterestsFragment : SessionUploadCallback(), View.OnClickListener, View.OnFocusChangeListener {

    lateinit var binding: FragmentInterestsBinding
    var profileResponse : ProfileSettingResponse? = null
    private val viewModel: ProfileSettingViewModel by viewModels()

    /**
     * This same list object is given to IndustryAdapter, so filling or changing it here changes
     * what the grid draws.
     */
    private var industryList : ArrayList<IndustryItem?> = ArrayList< IndustryItem? > ()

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
            R.layout.fragment_interests,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtils2.styleProgressButton(requireContext(), binding.btnSaveProfile, true)

        binding.btnSaveProfile?.setOnClickListener(this)

        CommonUtils2.bindViewHolder(
            binding.emptyScreen,
            R.drawable.ic_no_state,
            getString(R.string.NO_RESULT_FOUND),
            getString(R.string.NO_RESULT_FOUND_DESCRIPTION)
        )

        binding.rvInterests.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvInterests.adapter = IndustryAdapter(industryList, requireActivity(), requireContext(),binding.relEmptyScreen)
        binding.etSearch.onFocusChangeListener = this

        // An empty profile-fields request is built here and handed to the options observer;
        // getGeneralIndustryCode casts it back when the profile settings are requested.
        val userProfileFieldsItem = UserProfileFieldsItem()
        val profileRequest1 = Payload(userProfileFieldsItem)
        val profileRequestBody = Request( profileRequest1 )



        viewModel.loadProfileForEvent(
            Request(Payload()), EventIdProvider.getEventId().toString(), "INTERESTS_LIST"
        )
        // All three observers are bound to viewLifecycleOwner, so they stop receiving updates when
        // the view is destroyed, not when the fragment is.
        viewModel.industryOptions.observe(
            viewLifecycleOwner,
            ResponseHandler(this, profileRequestBody)
        )

        viewModel.profileSetting.observe(viewLifecycleOwner, ResponseObserver2(this))
        viewModel.updateResponse.observe(viewLifecycleOwner, ResponseObserver(this))


        // The watcher is added after the adapter is set, because it casts that adapter on every
        // text change.
        binding.etSearch.addTextChangedListener( InterestSearchWatcher(this) )
    }

    /**
     * A null button is ignored. While loading, the button is disabled and styled as inactive; both
     * are reversed when loading ends.
     */
    fun setSaveLoading(button: ProgressButton?, isLoading: Boolean) {
        if (button == null) {
            return
        }
        button.isEnabled = !isLoading
        button.setLoading(isLoading)
        if (isLoading) {
            CommonUtils2.styleProgressButton(requireContext(), button, false)
        } else {
            CommonUtils2.styleProgressButton(requireContext(), button, true)
        }
    }

    override fun onClick(v: View?) {
        if( v?.id == binding.btnSaveProfile.id ){
            val updateValueBuilder = ArrayList< String >()

            for( industryItem in industryList ){
                if( industryItem?.isSelected == true ){
                    // A selected item with a null name is sent as an empty string.
                    updateValueBuilder.add(industryItem.name ?: "")
                }
            }

            // With nothing ticked, no request is sent. A toast appears on the activity's decor
            // view for 3000 ms, and the button stays usable.
            if( updateValueBuilder.isEmpty() ){
                CommonUtils2.showToast(
                    requireActivity(),
                    getString( R.string.PLEASE_SELECT_AN_OPTION),
                ((requireActivity()).window.decorView as ViewGroup),
                    3000
                )
                return
            }

            val updateProfileRequest = ProfileUpdateRequest(intrests = updateValueBuilder)

            setSaveLoading(binding.btnSaveProfile, true)
            viewModel.updateProfile(Request(Payload(updateProfileRequest)))
        }
    }

    /**
     * Gaining focus applies style 3. Losing focus trims the text, then applies style 1 or 0
     * depending on whether anything remains, so "  art " becomes "art" with style 1, and spaces
     * alone give style 0.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            CommonUtils2.setBackgroundStyle(requireContext(), v, 3)
        } else {
            var valueBlank = true
            if (v is EditText) {
                // Setting the trimmed text also fires InterestSearchWatcher on the search field,
                // which re-runs the filter with the trimmed value.
                v.setText(
                    v.text.toString().trim()
                )
                valueBlank = v.text.isBlank()
            }
            if (!valueBlank) {
                CommonUtils2.setBackgroundStyle(requireContext(), v, 1)
            } else {
                CommonUtils2.setBackgroundStyle(requireContext(), v, 0)
            }
        }
    }

    /** The update observer's name for ending the save button's loading state (false: usable again). */
    fun setButtonEnabled(button: ProgressButton?, isLoading: Boolean) = setSaveLoading(button, isLoading)

    /**
     * The names the profile observers use: the interest options, the save button's loading state,
     * and the profile's load once the options are in.
     */
    val industries: ArrayList<IndustryItem?>
        get() = industryList

    /**
     * The cast is unchecked, so a request with another payload type is passed on without any error
     * at this point.
     */
    @Suppress("UNCHECKED_CAST")
    fun getGeneralIndustryCode(request: Request<*>) = viewModel.getUserProfileSettings(request as Request<UserProfileFieldsItem>)
}
