/*
 * Lets the user choose what they are looking for and what they are offering from picker sheets,
 * then save both to the profile. onViewCreated wires the clicks, asks the view model for the
 * event's looking-for list and registers observers that are handed this fragment. A pick writes
 * into both the text field and profileResponse. Save validates both fields, puts the button into
 * loading state and sends an update whose result reaches ProfileSaveObserver. The hosting
 * ProfileActivity's stateCallResponse decides whether the fields are required.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.bottomsheet.PhoneCodeBottomSheet
import app.bottomsheet.BindingUtils
import app.tortetia.ResponseObserver
import app.observers.ResponseHandler
import com.torritra.customview.ProgressButton
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.statecall.StateCallResponse
import com.torritra.ui.activity.profile.ProfileActivity
import com.torritra.viewmodels.user.ProfileSettingViewModel
import databinding.FragmentLookingForBinding
import config.EventIdProvider
import app.ui.CommonUtils2
import callbacks.AnalyticsTracker
import app.profile.BaseFragment as PeopleDetailFragment

class LookingForFragment : PeopleDetailFragment(), View.OnClickListener {
    companion object{
        const val DEFAULT_INDEX:Int = 0
    }
    lateinit var binding : FragmentLookingForBinding

    /**
     * The profile the pickers update in place. While it is null, a pick changes only the text
     * field.
     */
    var profileResponse : ProfileSettingResponse? = null
    /**
     * Taken from the host in onViewCreated when the activity is a ProfileActivity. While it is
     * null, both fields count as optional.
     */
    var stateCallResponse : StateCallResponse? = null

    val viewModel: ProfileSettingViewModel by viewModels()

    // Options shown in the looking-for and offering pickers
    var lookingForGenders: ArrayList<Gender?>? = ArrayList()
    /**
     * A null list gives its picker no items.
     */
    var offeringGenders: ArrayList<Gender?>? = ArrayList()

    fun isLookingForMandatory(): Boolean {
        // The comparison ignores case, so "yes" and "Yes" also count. Kotlin's nullable equals
        // returns false when stateCallResponse or its flag is null.
        return stateCallResponse?.isLookingForMandatory.equals("YES", true)
    }

    /**
     * Disables the button while loading and restyles it with the opposite flag, so a call with
     * true then one with false restores an enabled, normally styled button. A null button is
     * ignored.
     */
    fun setButtonLoading(btn: ProgressButton?, isLoading: Boolean) {
        btn?.apply {
            isEnabled = !isLoading
            setLoading(isLoading)
            CommonUtils2.instance.styleProgressButton(requireContext(), this, !isLoading)
        }
    }

    override fun onClick(view: View?) {
        when(view?.id){
            binding.btnSaveProfile.id -> {
                val lookingFor = binding.edtLookingFor.text.toString().trim()
                val offering = binding.edtOffering.text.toString().trim()

                // One flag governs both fields. When it is off, each check passes even on blank
                // text. When it is on, a field that trims to empty, such as "  ", fails.
                val isLookingForValid = !isLookingForMandatory() || lookingFor.isNotEmpty()
                val isOfferingValid = !isLookingForMandatory() || offering.isNotEmpty()

                // Each failing field shows its own error, and the request goes out only when both
                // pass.
                if (!isLookingForValid){
                    binding.tvLookingForError.text = getString(R.string.PLEASE_SELECT_AN_OPTION)
                    binding.tvLookingForError.visibility = View.VISIBLE
                }

                if (!isOfferingValid){
                    binding.tvOfferingError.text = getString(R.string.PLEASE_SELECT_AN_OPTION)
                    binding.tvOfferingError.visibility = View.VISIBLE
                }

                if (isLookingForValid && isOfferingValid){
                    binding.tvLookingForError.visibility = View.GONE
                    binding.tvOfferingError.visibility = View.GONE

                    val updateProfileRequest = ProfileUpdateRequest(
                        lookingfor = binding.edtLookingFor.text.toString(),
                        offering = binding.edtOffering.text.toString()
                    )
                    // The button is left in loading state here. The save result arrives through
                    // updateResponse.
                    setButtonLoading(binding.btnSaveProfile, true)
                    viewModel.updateProfile(Request(Payload(updateProfileRequest)))
                }
            }

            binding.edtLookingFor.id -> {
                val selected = binding.edtLookingFor.text.toString()
                // Builds fresh items from the option names and marks the one equal to the field
                // text. With options A and B and the field showing B, the list is (A, false), (B,
                // true). If nothing matches, no item is marked.
                val items = ArrayList<Gender>().apply {
                    lookingForGenders?.forEach {
                        add(Gender(it?.name, selected == it?.name))
                    }
                }
                val gender = getString(R.string.LOOKING_FOR)
                val bottomSheet = PhoneCodeBottomSheet(gender, items, selected)
                bottomSheet.show((activity as FragmentActivity).supportFragmentManager, PhoneCodeBottomSheet.TAG)
                // A pick writes its text into the field, so it becomes the marked item the next
                // time this picker opens.
                bottomSheet.setListener(object : AnalyticsTracker {
                    override fun onSelected(item: Any?) {
                        profileResponse?.lookingfor = item.toString()
                        binding.edtLookingFor.setText(item.toString())
                    }

                })
            }
            binding.edtOffering.id -> {
                val selected = binding.edtOffering.text.toString()
                // Works like the looking-for picker, but draws from offeringGenders and writes to
                // offering.
                val items = ArrayList<Gender>().apply {
                    offeringGenders?.forEach {
                        add(Gender(it?.name, selected == it?.name))
                    }
                }
                val gender = getString(R.string.OFFERING)
                val bottomSheet = PhoneCodeBottomSheet(gender, items, selected)
                bottomSheet.show((activity as FragmentActivity).supportFragmentManager, PhoneCodeBottomSheet.TAG)
                bottomSheet.setListener(object : AnalyticsTracker {
                    override fun onSelected(item: Any?) {
                        profileResponse?.offering = item.toString()
                        binding.edtOffering.setText(item.toString())
                    }
                })
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingUtils.inflateBinding(requireActivity(), R.layout.fragment_looking_for, null, false, "inflate(...)") as FragmentLookingForBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtils2.instance.styleProgressButton(requireContext(), binding.btnSaveProfile, true)
        binding.btnSaveProfile.setOnClickListener(this)
        binding.edtLookingFor.setOnClickListener(this)
        binding.edtOffering.setOnClickListener(this)

        CommonUtils2.instance.setBackgroundStyle(requireContext(), binding.edtLookingFor,1)
        CommonUtils2.instance.setBackgroundStyle(requireContext(), binding.edtOffering,1)

        // This empty-field request goes to the industry-filter observer. It is separate from the
        // empty payload sent for the looking-for list below.
        val requestBody = Request(Payload(UserProfileFieldsItem()))
        viewModel.loadProfileForEvent(
            Request(Payload()),
            EventIdProvider.instance.getEventId().toString(),
            "LOOKING_FOR_LIST"
        )

        // The observers are bound to viewLifecycleOwner, so they stop with the view rather than
        // with the fragment.
        viewModel.industryFilter.observe(viewLifecycleOwner, ResponseHandler(this, requestBody))
        viewModel.profileSetting.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.updateResponse.observe(viewLifecycleOwner, ProfileSaveObserver(this))

        // A host of any other type leaves stateCallResponse null, so nothing is mandatory.
        if (activity is ProfileActivity) {
            stateCallResponse = (activity as ProfileActivity).stateCallResponse
        }
    }

    /** The names the profile observers use: the loaded profile, and its load once the options are in. */
    var profileSettings: ProfileSettingResponse?
        get() = profileResponse
        set(value) {
            // Reads and writes go straight to profileResponse, so both names share one value.
            profileResponse = value
        }

    /**
     * The unchecked cast assumes the request's payload holds a UserProfileFieldsItem, as the one
     * built in onViewCreated does. The result is whatever getUserProfileSettings returns.
     */
    @Suppress("UNCHECKED_CAST")
    fun getGeneralIndustryCode(request: Request<*>) = viewModel.getUserProfileSettings(request as Request<UserProfileFieldsItem>)
}
