/*
 * Lets the user pick a display language and a time zone for the current event and saves both, with
 * the stored 12/24-hour flag, as a web-settings request through the view model. Two bottom sheets
 * return the user's picks through callbacks into the two selection fields. Save falls back to
 * stored or device values for any pick left null. EventBus events fix the time zone label and say
 * whether the language row can be tapped. The subscription starts in onStart and ends in
 * onDestroyView, because both handlers write into the binding.
 */
package app.profile

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels

import app.bottomsheet.LanguageTimezoneSheet
import app.bottomsheet.TimeZoneBottomSheet
import app.observers.BaseActivity as BaseBindingActivity
import config.EventIdProvider

import com.torritra.customview.ProgressButton
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.SupportedLanguage
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Language
import com.torritra.models.onboarding.Timezone
import com.torritra.models.profile.WebSettings
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.viewmodels.profile.ProfileSectionsViewModel

import databinding.FragmentLanguageTimezoneBinding

import weldetec.ResponseObserver
import weldetec.ResponseObserver2

import java.util.TimeZone

import callbacks.AnalyticsTracker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import app.ui.DateHelper

class LanguageTimezoneFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: FragmentLanguageTimezoneBinding

    val viewModel: ProfileSectionsViewModel by viewModels()

    /**
     * Null until the language sheet returns a pick; save then falls back to the app's default
     * language id and short code.
     */
    var selectedLanguage: Language? = null

    /**
     * Null until the time zone sheet returns a pick; save then falls back to the stored zone name
     * or the device zone.
     */
    var selectedTimezone: Timezone? = null

    /**
     * Disables the button while loading so a second tap cannot send a second request. It passes
     * false to the styling helper while loading and true otherwise. A null button is ignored.
     */
    fun setButtonLoading(button: ProgressButton?, isLoading: Boolean) {
        button ?: return

        button.isEnabled = !isLoading
        button.setLoading(isLoading)

        if (isLoading) {
            CommonUtils.styleProgressButton(requireContext(), button, false)
        } else {
            CommonUtils.styleProgressButton(requireContext(), button, true)
        }
    }

    // Creates the shared preferences singleton on first use and returns it
    private fun appPrefs(context: Context): AppPrefs? {
        // Only the first call builds the instance, so the preferences file name comes from
        // whichever context arrives first. Mode 0 is Context.MODE_PRIVATE.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.let {
                it.sharedPreferences = context.getSharedPreferences(
                    "TORRITRA_APP_${context.getString(io.agora.rtc.R.string.app_name)}_${Store.preferenceSuffix}",
                    0
                )
            }
        }
        return AppPrefs.instance
    }

    override fun onClick(view: View?) {

        val viewId = view?.id

        // Views are matched by id, so this one listener serves all four clickable views set up in
        // onViewCreated.
        if (viewId == binding.timezoneLayout.id) {

            // show timezone modal
            val timeZoneBottomSheet = TimeZoneBottomSheet((binding.timezoneText.text ?: "").toString())
            timeZoneBottomSheet.show(
                (activity as FragmentActivity).supportFragmentManager, TimeZoneBottomSheet.TAG
            )

            // The listener is set after show(); the sheet's transaction commits asynchronously, so
            // it is in place before any pick can arrive.
            timeZoneBottomSheet.timeZoneSelectListener = object : AnalyticsTracker {
                override fun onSelected(data: Any?) {

                    selectedTimezone = data as Timezone?
                    binding.timezoneText.text = selectedTimezone?.description
                }

            }

        } else if (viewId == binding.languageLayout.id) {

            // show language modal

            val create = LanguageTimezoneSheet()

            val bundle = Bundle().apply {

                // The sheet gets this fragment's class name and the language text now on screen,
                // so it can show the current choice.
                putString("camefrom", LanguageTimezoneFragment::class.java.simpleName)

                putString(
                    "SELECTED_LANGUAGE",
                    binding.languageText.text.toString()
                )
            }

            create.arguments = bundle

            create.show(
                (activity as FragmentActivity).supportFragmentManager, LanguageTimezoneSheet.TAG
            )

            create.setResultCallback(object : AnalyticsTracker {
                override fun onSelected(data: Any?) {
                    // A null result clears the label to an empty string instead of the text
                    // "null".
                    selectedLanguage = data as Language?
                    binding.languageText.text = selectedLanguage?.nativeName ?: ""
                    create.dismiss()
                }
            })

        } else if (viewId == binding.backButton.id) {
            requireActivity().onBackPressed()

        } else if (viewId == binding.saveButton.id) {

            // The 12/24-hour choice is not edited here; it is read from preferences under a key
            // scoped to the current event id, defaulting to 12-hour.
            val is24HourFormat =
                appPrefs(requireContext())
                    ?.getBoolean("IS_24_HOUR_FORMAT_${EventIdProvider.eventid}", false) ?: false

            // The picked id is used only if it is all digits. For example "12" gives 12, but "en"
            // or null goes to the app default id, and 34 is used if that is not numeric either.
            val languageId =
                if (!selectedLanguage?.id.isNullOrEmpty() && selectedLanguage?.id?.let { TextUtils.isDigitsOnly(it) } == true) (selectedLanguage?.id?.toIntOrNull()
                    ?: 34) else CommonUtils.getLanguageIdDefault(requireContext())
                        .toIntOrNull() ?: 34

            // The order is the picked zone name, then the name stored for this event, then the
            // device zone from DateHelper. An empty stored string counts as missing.
            val timezone = if (selectedTimezone?.name.isNullOrEmpty()) {
                (appPrefs(requireContext())?.getString(
                    "TimeZoneName_${EventIdProvider.eventid}",
                    ""
                ) ?: "").ifEmpty {
                    DateHelper.getLocalTimeZone2(requireContext()).id
                }

            } else {
                selectedTimezone?.name
            }

            val shortcode =
                if (selectedLanguage?.shortCode.isNullOrEmpty()) CommonUtils.getAppLanguageShortCodeDefault(
                    requireContext()
                ) else selectedLanguage?.shortCode


            val webSettings = WebSettings(
                timeFormat = if (is24HourFormat) "24" else "12",
                languageId = languageId,
                timezone = timezone,
                shortCode = shortcode
            )

            // The button stays disabled after the request is sent; the code shown here re-enables
            // it only in onViewCreated.
            setButtonLoading(
                button = binding.saveButton,
                isLoading = true
            )


            viewModel.fetchWebSettings(
                Request(
                    payload = Payload(
                        data = webSettings
                    )
                )
            )
        }

    }

    companion object {
        /**
         * Index of the first supported language, read when the event offers only one.
         */
        const val ZERO_INDEX: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_languageandtimezone,
            null,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * With no languages or exactly one, the row is shown but not clickable and the info text is
     * visible. With one language the text names it, e.g. "THIS_EVENT_AVAILABLE_ONLY_IN" filled
     * with its native name. With two or more the row is clickable and the text is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(info: SupportedLanguage?) {

        if (info?.supportedLanguages?.size ?: 0 > 0) {
            binding.languageInfoText.text =
                requireContext().getString(R.string.THIS_EVENT_AVAILABLE_ONLY_IN, info?.supportedLanguages?.get(ZERO_INDEX)?.nativeName)
        } else {
            binding.languageInfoText.text = ""
        }

        if (info?.supportedLanguages.isNullOrEmpty()) {

            binding.languageInfoText.visibility = View.VISIBLE
            binding.languageLayout.isClickable = false
            binding.languageLayout.visibility = View.VISIBLE

        } else {

            if ((info?.supportedLanguages?.size ?: 0) > 1) {

                binding.languageInfoText.visibility = View.GONE
                binding.languageLayout.visibility = View.VISIBLE
                binding.languageLayout.isClickable = true

            } else {

                binding.languageInfoText.visibility = View.VISIBLE
                binding.languageLayout.isClickable = false
                binding.languageLayout.visibility = View.VISIBLE

            }
        }

    }

    override fun onStart() {
        // The isRegistered check keeps a second onStart from registering twice, because EventBus
        // throws on duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onStart()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeZoneListCalled(timeZoneListCalled: String?) {

        // Acts only on a string containing the marker, since any String posted on the bus reaches
        // this handler.
        if (timeZoneListCalled != null && timeZoneListCalled.contains("TIMEZONE_LIST_CALLED")) {

            val timeZoneDesc = appPrefs(requireContext())
                ?.getString("TimeZoneDesc_${EventIdProvider.eventid}", "") ?: ""

            val timezones = mutableListOf<Timezone>()
            if (activity is ProfileSectionsActivity) {
                timezones.addAll((activity as ProfileSectionsActivity?)?.timezones.orEmpty())
            }

            // Matches the stored description as a substring of either a zone's description or its
            // name. This uses the list held by ProfileSectionsActivity and is empty under any
            // other host. With no match, or nothing stored, the label shows the device's default
            // zone id.
            val timezone = if (timeZoneDesc.isEmpty()) null else timezones.find {
                it.description?.contains(timeZoneDesc) == true || it.name?.contains(timeZoneDesc) == true
            }

            binding.timezoneText.text = timezone?.description ?: TimeZone.getDefault().id
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes this event id and this fragment's name to the host's loadStateCall only when the
        // host is the shared base activity.
        if (requireActivity() is BaseBindingActivity<*>) {
            (requireActivity() as BaseBindingActivity<*>).loadStateCall(
                context = requireContext(),
                eventId = EventIdProvider.eventid,
                cameFrom = LanguageTimezoneFragment::class.java.simpleName
            )
        }

        binding.timezoneLayout.setOnClickListener(this)
        binding.languageLayout.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)

        binding.languageText.text = CommonUtils.getAppLanguageDefault(requireContext())

        binding.languageText.text =
            CommonUtils.getAppLanguageDefault(
                requireContext()
            )

        // Resets the save button each time the view is rebuilt, so it starts enabled.
        setButtonLoading(
            button = binding.saveButton,
            isLoading = false
        )

        // Observers are tied to viewLifecycleOwner so they stop when the view is destroyed while
        // the fragment lives on.
        viewModel.webSettingsReset.observe(
            viewLifecycleOwner, ResponseObserver(this)
        )

        viewModel.error.observe(
            viewLifecycleOwner, ResponseObserver2(this)
        )
    }
}
