/*
 * Lets an exhibitor edit six social and contact entries and submit them. The entries are prefilled
 * from an exhibitor record passed as JSON in the fragment arguments. onViewCreated parses that
 * record, gives the six inputs one shared rounded background and copies any non-empty stored
 * values into them. Tapping the save bar runs onClick, which checks every field and, only when all
 * six pass, wraps an ExhibitorListRequest in Payload and Request and hands it to the view model.
 * Result and error LiveData are observed with the view lifecycle, and two flags keep each observer
 * to one attachment per view.
 */
package weldetec

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import app.ui.CommonUtils2 as CommonUtils
import databinding.SocialLinksBinding
import utils.RequestHelper as ContextHelper
import app.tortetia.ResponseObserver as ErrorObserver
import weldetec.ResponseObserver2 as ResponseObserver
import app.theme.ThemeColors

/**
 * The fragment is its own click listener so the save bar can register it directly; onClick reacts
 * only to the save bar's id.
 */
class ExhibitorSocialLinksFragment : InjectableLegacyFragmentC(), View.OnClickListener {

    companion object {
        /**
         * Passed as the final argument to RoundedDrawable.create when the shared input background
         * is built.
         */
        const val NO_VALUE = 0
    }

    lateinit var binding: SocialLinksBinding
    /**
     * Both lateinit fields are assigned in onViewCreated, and onClick reads contextToPass for
     * resource strings, so reading either before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contextToPass: Context
    lateinit var activityToPass: Activity
    /**
     * Stays null unless the arguments carry EXHIBITOR_DATA.
     */
    private var exhibitorResponse: ExhibitorResponse? = null
    private val viewModel by viewModels<WeldeTecViewModel>()
    /**
     * observingViewModel guards the submitResult observer and observingSaveState guards the error
     * observer.
     */
    private var observingViewModel = false
    private var observingSaveState = false
    /**
     * These flags are recomputed for every field on each save tap; an empty field counts as valid.
     */
    private var isFacebookValid:Boolean = true
    private var isTwitterValid:Boolean = true
    private var isLinkedInValid:Boolean = true
    private var isInstagramValid:Boolean = true
    private var isWhatsappValid:Boolean = true
    private var isWebsiteValid:Boolean = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_exhibitor_central_social_links, null, false)
        // Asks the window to show the soft keyboard when this screen appears.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared for each new view so its viewLifecycleOwner gets fresh observers, since the old
        // ones were removed with the old view.
        observingViewModel = false
        observingSaveState = false
        if (arguments != null) {
            if(arguments!!.containsKey("EXHIBITOR_DATA")) {
                val gson = Gson()
                // Gson maps the JSON string onto ExhibitorResponse.
                exhibitorResponse = gson.fromJson(arguments?.getString(
                    "EXHIBITOR_DATA"), ExhibitorResponse::class.java)
            }

        }
        activityToPass = requireActivity()
        contextToPass = requireContext()
        binding.llSaveChangesBottomView.setOnClickListener(this)
        val backgroundDrawable = contextToPass.resources.getDimension(R.dimen._100sdp)
        var mainBgColor = ThemeColors.resolveColorWithDefaults(requireContext(), getString(R.string.MAIN_BACKGROUND_COLOR))
        var fontColor = ThemeColors.resolveColorWithDefaults(requireContext(),getString(R.string.PRIMARY_FONT_COLOR), 60)
        // One drawable instance is set on all six inputs below. It is built from the main
        // background colour, the _100sdp dimension in pixels and the primary font colour, which is
        // resolved with an extra argument of 60.
        val drawable = RoundedDrawable.create(mainBgColor, backgroundDrawable, 1, fontColor, NO_VALUE)

        binding.etFacebook.background = drawable
        binding.etTwitter.background = drawable
        binding.etLinkedIn.background = drawable
        binding.etInstagram.background = drawable
        binding.etWhatsapp.background = drawable
        binding.etWebsite.background = drawable

        // exhibitorResponse must be set by here, because !! throws when the EXHIBITOR_DATA
        // argument was absent. Each stored value is copied only when it is non-null and non-empty,
        // so a missing value leaves its field blank.
        if(exhibitorResponse!!.fbUrl?.isNotEmpty() == true){
            binding.etFacebook.setText(exhibitorResponse!!.fbUrl)
        }
        if(exhibitorResponse!!.twitterUrl?.isNotEmpty() == true){
            binding.etTwitter.setText(exhibitorResponse!!.twitterUrl)
        }
        if(exhibitorResponse!!.instagramUrl?.isNotEmpty() == true){
            binding.etInstagram.setText(exhibitorResponse!!.instagramUrl)
        }
        if(exhibitorResponse!!.linkedUrl?.isNotEmpty() == true){
            binding.etLinkedIn.setText(exhibitorResponse!!.linkedUrl)
        }
        if(exhibitorResponse!!.whatsappNo?.isNotEmpty() == true){
            binding.etWhatsapp.setText(exhibitorResponse!!.whatsappNo)
        }
        if(exhibitorResponse!!.websiteUrl?.isNotEmpty() == true){
            binding.etWebsite.setText(exhibitorResponse!!.websiteUrl)
        }

    }

    override fun onClick(v: View?) {
        // Only the save bar registers this listener, and v must not be null because of the !!.
        if(v!!.id == R.id.llSaveChangesBottomView){

           // Facebook passes only if isValidUrl accepts the text and the text contains the
           // FACEBOOK resource string, ignoring case. Either failure shows the same toast for 3000
           // ms. Each field is checked on its own, so one tap can raise several toasts.
           if(binding.etFacebook.text.isNotEmpty()) {
               if(!CommonUtils.isValidUrl(binding.etFacebook.text.toString())) {
                   isFacebookValid = false
                   CommonUtils.showToast(requireActivity(),requireContext().getString(R.string.FACEBOOK_URL_NOT_VALID),requireActivity().window.decorView as ViewGroup,3000)
               }
               else if(!binding.etFacebook.text.toString().contains(contextToPass.resources.getString(R.string.FACEBOOK), true)) {
                   isFacebookValid = false
                   CommonUtils.showToast(requireActivity(),requireContext().getString(R.string.FACEBOOK_URL_NOT_VALID),requireActivity().window.decorView as ViewGroup,3000)
               }
               else{
                   isFacebookValid=true
               }
           }
           else{
               isFacebookValid=true
           }
            // Same two-step check as Facebook, using the TWITTER resource string; LinkedIn and
            // Instagram below follow the same pattern with their own strings and messages.
            if(binding.etTwitter.text.isNotEmpty()) {
                if(!CommonUtils.isValidUrl(binding.etTwitter.text.toString())) {
                    isTwitterValid = false
                    CommonUtils.showToast(requireActivity(),requireContext().getString(R.string.TWITTER_NOT_VALID),requireActivity().window.decorView as ViewGroup,3000)
                }
                else if(!binding.etTwitter.text.toString().contains(contextToPass.resources.getString(R.string.TWITTER), true)) {
                    isTwitterValid = false
                    CommonUtils.showToast(requireActivity(),requireContext().getString(R.string.TWITTER_NOT_VALID),requireActivity().window.decorView as ViewGroup,3000)
                }
                else{
                    isTwitterValid=true
                }
            }else{
                isTwitterValid=true
            }
            if(binding.etLinkedIn.text.isNotEmpty()) {
                if(!CommonUtils.isValidUrl(binding.etLinkedIn.text.toString())) {
                    isLinkedInValid = false
                    CommonUtils.showToast(requireActivity(),requireContext().getString(R.string.LINKEDINURL_NOT_VALID),requireActivity().window.decorView as ViewGroup,3000)
                }
                else if(!binding.etLinkedIn.text.toString().contains(contextToPass.resources.getString(R.string.LINKEDIN), true)) {
                    isLinkedInValid = false
                    CommonUtils.showToast(requireActivity(),requireContext().getString(R.string.LINKEDINURL_NOT_VALID),requireActivity().window.decorView as ViewGroup,3000)
                }
                else{
                    isLinkedInValid=true
                }
            }else{
                isLinkedInValid=true
            }
            if(binding.etInstagram.text.isNotEmpty()) {
                if(!CommonUtils.isValidUrl(binding.etInstagram.text.toString())) {
                    isInstagramValid = false
                    CommonUtils.showToast(requireActivity(),requireContext().getString(R.string.INSTAGRAM_URL_NOT_VALID),requireActivity().window.decorView as ViewGroup,3000)
                }
                else if(!binding.etInstagram.text.toString().contains(contextToPass.resources.getString(R.string.INSTAGRAM), true)) {
                    isInstagramValid = false
                    CommonUtils.showToast(requireActivity(),requireContext().getString(R.string.INSTAGRAM_URL_NOT_VALID),requireActivity().window.decorView as ViewGroup,3000)
                }
                else{
                    isInstagramValid=true
                }
            }else{
                isInstagramValid=true
            }
            // The website only has to pass isValidUrl; no particular host text is required.
            if(binding.etWebsite.text.isNotEmpty()) {
                isWebsiteValid =  if(!CommonUtils.isValidUrl(binding.etWebsite.text.toString())) {
                    CommonUtils.showToast(requireActivity(),requireContext().getString(R.string.INVALID_WEBSITE_URL),requireActivity().window.decorView as ViewGroup,3000)
                    false
                } else {
                    true
                }
            }else{
                isWebsiteValid=true
            }
            // A WhatsApp number needs more than seven characters
            if(binding.etWhatsapp.text.isNotEmpty()) {
                // Length counts every character, so "+1234567" (8 characters) passes and "1234567"
                // (7 characters) fails; the characters themselves are not checked.
                isWhatsappValid =  if(binding.etWhatsapp.text.length <= 7){
                    CommonUtils.showToast(requireActivity(),requireContext().getString(R.string.WHATSAPP_NO_NOT_VALID),requireActivity().window.decorView as ViewGroup,3000)
                    false
                } else {
                    true
                }
            }else{
                isWhatsappValid=true
            }

            // A single false flag blocks the whole submit, and the toasts shown above name the
            // failing fields.
            if(isFacebookValid && isTwitterValid && isLinkedInValid && isInstagramValid && isWhatsappValid && isWebsiteValid) {

                val exhibitorSocialListRequest = ExhibitorListRequest()
                // Every field is copied as text, so a cleared field is sent as an empty string.
                exhibitorSocialListRequest.fbUrl = binding.etFacebook.text.toString()
                exhibitorSocialListRequest.twitterUrl = binding.etTwitter.text.toString()
                exhibitorSocialListRequest.linkedUrl = binding.etLinkedIn.text.toString()
                exhibitorSocialListRequest.instagramUrl = binding.etInstagram.text.toString()
                exhibitorSocialListRequest.whatsappNo = binding.etWhatsapp.text.toString()
                exhibitorSocialListRequest.websiteUrl= binding.etWebsite.text.toString()

                // The request is nested as Request(Payload(ExhibitorListRequest)).
                var payload = Payload(exhibitorSocialListRequest)
                val request = Request(payload)
                val exhibitorViewModel = viewModel
                ContextHelper.prepare(requireContext())
                // The observers are attached after this call on the first save. LiveData still
                // hands its current value to a newly active observer, and it delivers any later
                // value as well.
                exhibitorViewModel.fetchActiveUsers(request)
                if (!observingViewModel){
                    observingViewModel = true
                    // Tying the observer to viewLifecycleOwner removes it when the view is
                    // destroyed, which is why onViewCreated clears the guard flags.
                    viewModel.submitResult.observe(viewLifecycleOwner, ResponseObserver(this))
                }
                // Both observers are attached only on the first valid save of each view. Later taps reuse them,
                // so repeated saves never stack duplicate observers on the same LiveData.
                if (!observingSaveState){
                    observingSaveState = true
                    // The error observer has its own flag, but both flags are only ever set
                    // together inside this valid-save branch.
                    viewModel.error.observe(viewLifecycleOwner, ErrorObserver(this))
                }
            }
        }

    }
}
