/*
 * Shows general account settings: three email switches, links that open in a custom tab, and rows
 * for changing the password, viewing blocked users and deleting the account. Settings are fetched
 * through ProfileSectionsViewModel once the view exists, and webSettingsUpdate fills the
 * data-binding field. Any tap on one of the three switches saves all three together. The
 * change-password row is hidden when the stored RESTRICT_LOGIN flag is true. Account deletion only
 * asks for confirmation here, and the answer goes to ProfileRefreshListener.
 */
package app.profile

import analytics.AnalyticsHelper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.bottomsheet2.YesNoBottomSheet
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.WebSettings
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity
import com.torritra.ui.activity.forgotpassword.ChangePasswordActivity
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import databinding.GeneralTabSettingsBinding
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import org.json.JSONObject
import app.profile.BaseFragment as BaseGeneralSettingsFragment

class SettingsGeneralTabFragment : BaseGeneralSettingsFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: GeneralTabSettingsBinding
    /**
     * Both start empty, and each link row opens its URL only once the URL is non-empty.
     */
    var helpUrl = ""
    var privacyUrl = ""
    @get:JvmName("viewModelProperty") private val viewModel: ProfileSectionsViewModel by viewModels()

    fun getViewModel(): ProfileSectionsViewModel = viewModel
    /**
     * Returned by initialValue below.
     */
    private val FLAG_DELETE_ACCOUNT = 1

    companion object {
        const val FLAG_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with no parent and attachToRoot false, so the fragment manager attaches the
        // returned root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_settings_general_tab, null, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If AppPrefs.getInstance gives null, the comparison with true fails and the row stays
        // visible.
        if (AppPrefs.getInstance(requireContext())?.getBoolean("RESTRICT_LOGIN", false) == true)
            binding.changePasswordTxt.visibility = View.GONE
        binding.changePasswordTxt.setOnClickListener(this)
        binding.viewBlcokedLl.setOnClickListener(this)

        // The observers are attached before fetchSettings runs, so its answer has a receiver. Each
        // observer stops with the view's lifecycle.
        viewModel.apply {
            webSettingsFetch.observe(viewLifecycleOwner, weldetec.ResponseObserver2(this@SettingsGeneralTabFragment))
            // Null results are skipped. executePendingBindings pushes the new values into the
            // views at once.
            webSettingsUpdate.observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    binding.settings = result
                    binding.executePendingBindings()
                }
            }
            error.observe(viewLifecycleOwner, app.tortetia.ResponseObserver(this@SettingsGeneralTabFragment))
            deleteResult.observe(viewLifecycleOwner) {
            }
        }

        val request = Request<Any>()
        viewModel.fetchSettings(request)

        binding.privacyPoliceyTxt.setOnClickListener(this)
        binding.help1Txt.setOnClickListener(this)
        binding.termsOfUseTxt.setOnClickListener(this)
        binding.digestSe.setOnClickListener(this)
        binding.infoEmailSe.setOnClickListener(this)
        binding.emailSe.setOnClickListener(this)
        binding.deleteAccountTv.setOnClickListener(this)
    }

    /**
     * A tapped switch has already toggled when this runs, so all three current states are sent
     * together in one WebSettings, with infoEmailSe going out as marketingNotifications. Fields
     * not named take WebSettings' declared defaults.
     */
    private fun saveGeneralSettings() {
        val emailDigest = binding.digestSe.isChecked
        val linksInEmails = binding.emailSe.isChecked
        val emailStatus = binding.infoEmailSe.isChecked
        val settings = WebSettings(
            emailDigest = emailDigest,

            linksInEmails = linksInEmails,

            marketingNotifications = emailStatus,
        )
        viewModel.updateGeneralSettings(Request(Payload(settings)))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.changePasswordTxt.id -> {
                val intent = Intent(requireContext(), ChangePasswordActivity::class.java)
                startActivity(intent)
            }
            binding.privacyPoliceyTxt.id,
            binding.help1Txt.id -> {
                // helpUrl holds the privacy-policy link. While it is empty, a tap on these rows
                // does nothing.
                if (helpUrl.isNotEmpty())
                    CommonUtils.openCustomTab(
                        requireActivity(),
                        helpUrl
                    )
            }
            binding.termsOfUseTxt.id -> {
                // privacyUrl holds the terms link (see the settings observer).
                if (privacyUrl.isNotEmpty())
                    CommonUtils.openCustomTab(
                        requireActivity(),
                        privacyUrl
                    )
            }
            binding.viewBlcokedLl.id ->{
                // Logs a "view blocked users" event with source "settings" and an empty bundle,
                // then opens BlockedUsersActivity.
                val viewBlockedBundle = Bundle()
                val viewBlockedJson = JSONObject()
                viewBlockedJson.put("source", "settings")
                AnalyticsHelper().trackEvent(requireActivity(), AnalyticsModeEnum.AMPLITUDE.toString()
                    ,"view blocked users", SettingsGeneralTabFragment::class.java.simpleName,viewBlockedBundle,viewBlockedJson)
                startActivity(Intent(requireActivity(),BlockedUsersActivity::class.java))
            }
            binding.deleteAccountTv.id -> {
                val activity = requireActivity()
                val title = getString(R.string.DELETE_MY_DATA)
                val message = getString(R.string.DELETE_ACCOUNT_CONFIRMATION_MSG)
                val positiveText = getString(R.string.DELETE)
                val negativeText = getString(R.string.CANCEL)
                // The listener is attached right after show(). The confirmation answer is handled
                // by ProfileRefreshListener, which receives this fragment.
                val alertDialogClickCallBack = ProfileRefreshListener(this)
                // Ask for confirmation before the account's data is deleted
                val yesNoBottomSheet = YesNoBottomSheet(title, message, positiveText, negativeText)
                yesNoBottomSheet.show(activity.supportFragmentManager, YesNoBottomSheet.TAG)
                yesNoBottomSheet.listener = alertDialogClickCallBack
            }
           // A tap on any one of these three switches saves all three.
           binding.digestSe.id,
            binding.emailSe.id,
            binding.infoEmailSe.id-> {

                saveGeneralSettings()
            }
        }
    }

    /** The value gdpr.isShowLegal has when the legal section shows. */
    val initialValue: Int
        get() = FLAG_DELETE_ACCOUNT
}
