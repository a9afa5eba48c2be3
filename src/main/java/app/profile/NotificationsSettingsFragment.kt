/*
 * Shows the mobile and email notification switches, loads their current values through
 * ProfileSectionsViewModel, and saves each group with its own button. Each group has a master
 * switch that is on only while all its other switches are off. Tapping a master sets the others to
 * its opposite, and tapping any other switch recomputes both masters. A save disables its button
 * and shows it loading, and an answer on webSettingsData or any error resets one button. Fetched
 * settings reach the switches through the data-binding field filled from webSettingsResult.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.torritra.customview.ProgressButton
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.WebSettings
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import databinding.NotificationsTabSettingsBinding
import app.ui.CommonUtils2 as CommonUtils
import app.profile.BaseFragment as BaseNotificationsSettingsFragment

class NotificationsSettingsFragment : BaseNotificationsSettingsFragment(),View.OnClickListener{

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: NotificationsTabSettingsBinding
    /**
     * The viewModels() delegate scopes this to the fragment, so it survives configuration changes.
     */
    private val viewModel: ProfileSectionsViewModel by viewModels()

    companion object {
        const val FLAG_NONE = 0
    }

    // A master switch is on only while every switch it controls is off
    private fun syncMasterToggles() {
        // Both masters are recomputed on every call, whichever switch was tapped. Example: with
        // all eight chat switches off, chatMasterSe becomes on; turning lmsSe on makes it off
        // again.
        binding.chatMasterSe.isChecked = !binding.gamificationSe.isChecked &&
                !binding.chatMentionsSe.isChecked &&
                !binding.chatQaSe.isChecked &&
                !binding.chatDmSe.isChecked &&
                !binding.lmsSe.isChecked &&
                !binding.liveSessionSe.isChecked &&
                !binding.chatPrivatngSe.isChecked &&
                !binding.chatDmPrivateSe.isChecked

        binding.emailMasterSe.isChecked = !binding.emailLiveSessionSe.isChecked &&
                !binding.emailContentCreatedSe.isChecked &&
                !binding.pendingInformationSe.isChecked
    }

    /**
     * A null button is ignored. While loading, the button is disabled so further taps cannot start
     * another save. styleProgressButton gets false while loading and true when done.
     */
    fun setButtonLoading(button: ProgressButton?,isLoading:Boolean){
        if(button==null) return
        button.isEnabled=!isLoading
        button.setLoading(isLoading)
        if(isLoading){
            CommonUtils.styleProgressButton(requireContext(),button,false)
        }
        else{
            CommonUtils.styleProgressButton(requireContext(),button,true)
        }


    }

    /**
     * Inflates through DataBindingUtil with no parent and attachToRoot false, so the fragment
     * manager attaches the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.fragment_settings_notifications_tab,
            null,
            false
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The text header toggles the mobile section and the icon toggles the email section
            // (see onClick).
            toggleMobileSettingsTv.setOnClickListener(this@NotificationsSettingsFragment)
            toggleMobileSettingsIcon.setOnClickListener(this@NotificationsSettingsFragment)
        }
        viewModel.apply {
            // Null results are skipped. executePendingBindings applies the new settings to the
            // switches now instead of on the next frame.
            webSettingsResult.observe(viewLifecycleOwner) { result ->
                result?.run {
                    binding.settings = result
                    binding.executePendingBindings()
                }
            }
            // The save's answer resets its button and shows the answer's message.
            webSettingsResult.observe(viewLifecycleOwner, weldetec.ResponseObserver2(this@NotificationsSettingsFragment))
            // The answer's isMobile picks which save button leaves the loading state.
            webSettingsData.observe(viewLifecycleOwner) { result ->
                result?:return@observe
                if(result.isMobile){
                    setButtonLoading(binding.btnMobileNotificationSave,false)
                }
                else{
                    setButtonLoading(binding.btnEmailNotificationSave,false)
                }
            }
            // An error resets the mobile button if it is loading and the email button otherwise.
            // Example: while both saves run, one error resets only the mobile button.
            error.observe(viewLifecycleOwner) {
                if(binding.btnMobileNotificationSave.isLoading){
                    setButtonLoading(binding.btnMobileNotificationSave,false)
                }
                else{
                    setButtonLoading(binding.btnEmailNotificationSave,false)
                }
            }
        }
        // The fetch starts after the observers are attached, so its answer reaches them. It sends
        // a Request with no payload.
        viewModel.fetchNotificationSettings(Request<Any>())
        // Every switch and both save buttons route to onClick. A switch toggles before its
        // listener runs, so onClick reads the new isChecked.
        binding.gamificationSe.setOnClickListener(this)
        binding.chatMasterSe.setOnClickListener(this)
        binding.chatMentionsSe.setOnClickListener(this)
        binding.chatQaSe.setOnClickListener(this)
        binding.chatPrivatngSe.setOnClickListener(this)
        binding.chatDmSe.setOnClickListener(this)
        binding.chatDmPrivateSe.setOnClickListener(this)
        binding.lmsSe.setOnClickListener(this)
        binding.liveSessionSe.setOnClickListener(this)
        binding.emailMasterSe.setOnClickListener(this)
        binding.emailContentCreatedSe.setOnClickListener(this)
        binding.emailLiveSessionSe.setOnClickListener(this)
        binding.pendingInformationSe.setOnClickListener(this)
        binding.btnMobileNotificationSave.setOnClickListener(this)
        binding.btnEmailNotificationSave.setOnClickListener(this)

        // Both save buttons start in the not-loading style.
        CommonUtils.styleProgressButton(requireContext(),binding.btnMobileNotificationSave,true)
        CommonUtils.styleProgressButton(requireContext(),binding.btnEmailNotificationSave,true)

    }

    /**
     * Dispatches by view id. A null view, or an id that matches no branch, does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.toggleMobileSettingsTv.id ->{
                // Each header tap flips its section between VISIBLE and GONE and swaps the end
                // drawable: ic_close while the section is open, ic_add while it is closed.
                if(binding.mobileNotificationsSettingsRl.visibility==View.VISIBLE){
                    binding.mobileNotificationsSettingsRl.visibility=View.GONE
                    binding.toggleMobileSettingsTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add, 0)
                }
                else{
                    binding.mobileNotificationsSettingsRl.visibility=View.VISIBLE
                    binding.toggleMobileSettingsTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close, 0)
                }
            }
            binding.toggleMobileSettingsIcon.id ->{
                if(binding.emailNotificationsSettingsLl.visibility==View.VISIBLE){
                    binding.emailNotificationsSettingsLl.visibility=View.GONE
                    binding.toggleMobileSettingsIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add, 0)
                }
                else{
                    binding.emailNotificationsSettingsLl.visibility=View.VISIBLE
                    binding.toggleMobileSettingsIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close, 0)
                }
            }
            // Example: turning the email master on sets the three email switches off, and turning
            // it off sets them all on.
            binding.emailMasterSe.id ->{
                binding.emailLiveSessionSe.isChecked=!binding.emailMasterSe.isChecked
                binding.emailContentCreatedSe.isChecked=!binding.emailMasterSe.isChecked
                binding.pendingInformationSe.isChecked=!binding.emailMasterSe.isChecked
            }
            // A non-master switch only recomputes the masters. New states are sent only when a
            // save button is tapped.
            binding.gamificationSe.id,
            binding.chatMentionsSe.id,
            binding.chatQaSe.id,
            binding.chatPrivatngSe.id,
            binding.chatDmSe.id,
            binding.chatDmPrivateSe.id,
            binding.lmsSe.id,
            binding.liveSessionSe.id,
            binding.emailLiveSessionSe.id,
            binding.emailContentCreatedSe.id,
            binding.pendingInformationSe.id->{
                syncMasterToggles()
            }
            // The chat master follows the same rule over its eight switches.
            binding.chatMasterSe.id->{
                binding.gamificationSe.isChecked=!binding.chatMasterSe.isChecked
                binding.chatMentionsSe.isChecked=!binding.chatMasterSe.isChecked
                binding.chatQaSe.isChecked=!binding.chatMasterSe.isChecked
                binding.chatPrivatngSe.isChecked=!binding.chatMasterSe.isChecked
                binding.chatDmSe.isChecked=!binding.chatMasterSe.isChecked
                binding.chatDmPrivateSe.isChecked=!binding.chatMasterSe.isChecked
                binding.lmsSe.isChecked=!binding.chatMasterSe.isChecked
                binding.liveSessionSe.isChecked=!binding.chatMasterSe.isChecked
            }
            // The button enters loading before the request is sent, and the button itself is
            // passed to updateWebSettings.
            binding.btnMobileNotificationSave.id ->{
                setButtonLoading(binding.btnMobileNotificationSave,true)
                // Switches map to fields exactly as written, for example lmsSe to isEmailPush and
                // chatMasterSe to archivePrivateChat. chatCallMessage is the fixed text DESKTOP
                // here and EMAIL in the email save.
                val settings = WebSettings(
                    isEmailPush = binding.lmsSe.isChecked,
                    chatPush = binding.gamificationSe.isChecked,
                    archiveGroupChat = binding.chatPrivatngSe.isChecked,
                    chatCallMessage = "DESKTOP",
                    broadcastSessionPush = binding.liveSessionSe.isChecked,
                    archiveChatReaction = binding.chatDmSe.isChecked,
                    webChatPush = binding.chatQaSe.isChecked,
                    archiveChatQa = binding.chatMentionsSe.isChecked,
                    archivePrivateChat = binding.chatMasterSe.isChecked,
                    archiveChatPrivateReaction = binding.chatDmPrivateSe.isChecked
                )
                viewModel.updateWebSettings(binding.btnMobileNotificationSave,Request(Payload(settings)))
            }
            binding.btnEmailNotificationSave.id ->{
                setButtonLoading(binding.btnEmailNotificationSave,true)
                // Only five fields are set, reusing field names from the mobile save for the email
                // switches. Every field not named takes the default that WebSettings declares.
                val settings = WebSettings(
                    isEmailPush = binding.emailLiveSessionSe.isChecked,
                    chatCallMessage = "EMAIL",
                    broadcastSessionPush = binding.pendingInformationSe.isChecked,
                    archivePrivateChat = binding.emailMasterSe.isChecked,
                    archiveChatPrivateReaction = binding.emailContentCreatedSe.isChecked
                )
                viewModel.updateWebSettings(binding.btnEmailNotificationSave,Request(Payload(settings)))
            }
        }

    }

}
