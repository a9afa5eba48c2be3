/*
 * Sets up one FragmentNavigator over profileSectionsContainer and routes every section through
 * showSection, which sets the title, shows the menu arrow, toggles the 24-hour row and hands the
 * activity's own extras to the navigator. onCreate first wires the header and the 24-hour switch
 * and subscribes to the view model. It then starts the time zone and state calls. Only when
 * savedInstanceState is null does it pick a section from the extra, so a recreated activity does
 * not navigate again. The sections menu gives each entry its position, which
 * ProfileSectionClickListener receives together with the popup it belongs to.
 */
package com.torritra.ui.activity.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import app.blockedusers.ui.ResponseObserver
import app.observers.ResponseObserver2
import app.observers.ResponseObserver3
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.handlers.PopupHelper
import app.ui.handlers.TimeFormatSwitchListener
import callbacks.TimezoneListView
import com.torritra.common.AppFragmentState
import com.torritra.exin2022.R
import com.torritra.models.onboarding.Timezone
import com.torritra.models.statecall.StateCallResponse
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import config.EventIdProvider
import databinding.ActivityProfileSectionsBinding
import navigation.FragmentNavigator
import org.greenrobot.eventbus.EventBus
import ui.profile.ProfileSectionClickListener
import ui.profile.ProfileSectionsBaseActivity

/**
 * One section of the user's profile at a time (edit profile, briefcase, bookmarks, tickets and
 * invoices, session history, settings, language and time zone), picked by the
 * PROFILE_SECTION_NAME extra; the arrow by the title (primaryLayout) opens a menu of the other sections,
 * and the language and time zone section shows the 24-hour switch (secondaryLayout). Failed calls, saved
 * settings and downloaded invoices of the sections' view model are shown here.
 */
class ProfileSectionsActivity : ProfileSectionsBaseActivity<ActivityProfileSectionsBinding>("ProfileSectionsActivity") {

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Null until onCreate; the null-safe call in showSection means no navigation happens before
     * then.
     */
    @JvmField
    var fragmentNavigator: FragmentNavigator? = null

    @JvmField
    val profileViewModelDelegate: Lazy<ProfileSectionsViewModel> = viewModels()

    val profileViewModel: ProfileSectionsViewModel by profileViewModelDelegate

    /** The time zones the language and time zone section offers. */
    var timezones: ArrayList<Timezone> = ArrayList()

    var stateCallData: StateCallResponse? = null
    var peopleSubsectionMetaNames: ArrayList<String> = ArrayList()
    var peopleSubsectionLabels: ArrayList<String> = ArrayList()

    fun getBinding(): ActivityProfileSectionsBinding = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(R.layout.activity_profile_sections)
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        fragmentNavigator = FragmentNavigator(this, R.id.profileSectionsContainer)

        mBinding.ivBack.setOnClickListener { onBackPressed() }
        mBinding.primaryLayout.setOnClickListener { showSectionsMenu(mBinding.titleText) }
        // The 24-hour choice is kept per event: with event id 12 the key is IS_24_HOUR_FORMAT_12.
        // Missing prefs or a missing key both read as off.
        mBinding.switch24HourFormat.isChecked = AppPrefs.getInstance(this)
            ?.getBoolean("IS_24_HOUR_FORMAT_" + EventIdProvider.getEventId(), false) ?: false
        // The listener is attached after isChecked is set, so restoring the saved state does not
        // fire it.
        mBinding.switch24HourFormat.setOnCheckedChangeListener(TimeFormatSwitchListener(this))

        profileViewModel.error.observe(this, ResponseObserver2(this))
        profileViewModel.webSettingsReset.observe(this, ResponseObserver3(this))
        profileViewModel.briefcaseFileDownloadResponse.observe(this, ResponseObserver(this))

        // Inside the anonymous listener, this would be the listener, so self names the activity.
        val self = this
        loadTimezones(object : TimezoneListView {
            override fun onTimezonesLoaded(timezones: ArrayList<Timezone>) {
                self.timezones.addAll(timezones)
                EventBus.getDefault().post("TIMEZONE_LIST_CALLED") // the language and time zone tab shows the saved zone
            }
        })
        loadStateCall(this, eventId = EventIdProvider.getEventId(), cameFrom = "ProfileSectionsActivity")

        if (savedInstanceState == null) {
            // Any other value, or no extra at all, opens the language and time zone section.
            when (intent.getStringExtra("PROFILE_SECTION_NAME")) {
                "EDIT_PROFILE" -> showEditProfile()
                "MY_BRIEFCASE" -> showBriefcase()
                "BOOKMARK" -> showBookmarks()
                "TICKET_INVOICES" -> showTicketInvoices()
                "SESSION_HISTORY" -> showSessionHistory()
                "SETTINGS" -> showSettings()
                else -> showLanguageTimezone()
            }
        }
    }

    /**
     * Only showLanguageTimezone passes showTimeFormat, so the 24-hour row is hidden in every other
     * section.
     */
    private fun showSection(state: AppFragmentState, title: Int, showTimeFormat: Boolean = false) {
        mBinding.primaryLayout.visibility = View.VISIBLE
        mBinding.secondaryLayout.visibility = if (showTimeFormat) View.VISIBLE else View.GONE
        mBinding.titleText.text = getString(title)
        // The activity's extras, PROFILE_SECTION_NAME included, go to navigateTo unchanged for
        // every section.
        fragmentNavigator?.navigateTo(state, intent.extras, false)
    }

    fun showEditProfile() = showSection(AppFragmentState.EDIT_PROFILE_FRAGMENT, R.string.EDIT_PROFILE)

    fun showBriefcase() = showSection(AppFragmentState.BRIEFCASE_FRAGMENT, R.string.MY_BRIEFCASE)

    fun showBookmarks() = showSection(AppFragmentState.BOOKMARKS_FRAGMENT, R.string.BOOKMARKS)

    fun showTicketInvoices() = showSection(AppFragmentState.TICKET_INVOICES_FRAGMENT, R.string.TICKETS_AND_INVOICES)

    fun showSessionHistory() = showSection(AppFragmentState.SESSION_HISTORY_FRAGMENT, R.string.SESSION_HISTORY)

    fun showSettings() = showSection(AppFragmentState.SETTINGS_FRAGMENT, R.string.SETTINGS)

    fun showLanguageTimezone() =
        showSection(AppFragmentState.LANGUAGE_TIMEZONE, R.string.LANGUAGE_AND_TIMEZONE, showTimeFormat = true)

    /** The menu of sections under the title; Exhibitor Central is offered to a booth's team only. */
    private fun showSectionsMenu(anchor: View) {
        val popupWindow = PopupWindow(this)
        val menu = LayoutInflater.from(this).inflate(R.layout.layout_profile_sections_menu, null)
        popupWindow.isFocusable = true
        PopupHelper.configure(0, popupWindow, true, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = menu
        // The position in this array is the index each entry's listener gets: 0 is edit profile, 6
        // is Exhibitor Central and 7 is language and time zone. Reordering the array changes what
        // each entry opens.
        val items = intArrayOf(
            R.id.menuEditProfile, R.id.menuBriefcase, R.id.menuBookmarks, R.id.menuTicketInvoices,
            R.id.menuSessionHistory, R.id.menuSettings, R.id.menuExhibitorCentral, R.id.menuLanguageTimezone
        )
        for (index in items.indices) {
            menu.findViewById<View>(items[index]).setOnClickListener(ProfileSectionClickListener(popupWindow, this, index))
        }
        // A non-empty saved BoothName makes the user a booth member; missing prefs or an empty
        // name hide the entry.
        val isBoothMember = !AppPrefs.getInstance(this)?.getString("BoothName", "").isNullOrEmpty()
        menu.findViewById<View>(R.id.menuExhibitorCentral).visibility = if (isBoothMember) View.VISIBLE else View.GONE
        // The anchor is the title text, so the menu drops below it.
        popupWindow.showAsDropDown(anchor)
    }

    /** The name the time-format switch reads the view model by. */
    val profileSectionsViewModel: ProfileSectionsViewModel
        get() = profileViewModel
}
