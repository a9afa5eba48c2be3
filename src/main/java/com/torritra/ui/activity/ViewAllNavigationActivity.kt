package com.torritra.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.bottomsheet.ConfirmBottomSheet
import app.lounge.ReceptionFragment
import app.notification.NotificationListBottomSheet
import app.observers.ResponseHandler2
import app.observers.ViewAllLayoutListener
import app.observers.ViewAllNavigationBase
import app.theme.ThemeColors
import app.ui.AppPrefs
import com.google.gson.reflect.TypeToken
import com.torritra.common.AppFragmentState
import com.torritra.exin2022.R
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.viewmodels.event_list.EventListViewModel
import config.EventIdProvider
import databinding.ActivityViewAllNavigationBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import com.google.gson.Gson

/**
 * Shows one section screen full size under a title ("view all" links, notification taps). The
 * extras name the screen (LOAD_FRAGMENT), its title (TITLE) and the caller (camefrom); all extras
 * go on to the screen as its arguments. With an EVENT_ID of another logged-in event the user is
 * first asked to switch to it (ResponseHandler2, SwitchDialogListener).
 */
class ViewAllNavigationActivity : ViewAllNavigationBase<ActivityViewAllNavigationBinding>("ViewAllNavigationActivity") {

    /** People subsections, in parallel: meta name, sort order and label. */
    var subsectionMetaNames = ArrayList<String>()
    var subsectionSortOrders = ArrayList<String>()
    var peopleLableList = ArrayList<String>()

    /** The names SpeakersFragment reads the same two lists by. */
    val tabsByName: ArrayList<String> get() = subsectionMetaNames
    val subsectionLabels: ArrayList<String> get() = subsectionSortOrders

    var confirmBottomSheet: ConfirmBottomSheet? = null
    val activity: Activity get() = this

    val eventListViewModel by viewModels<EventListViewModel>()
    private val disposables = CompositeDisposable()

    fun getBinding(): ActivityViewAllNavigationBinding = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(R.layout.activity_view_all_navigation)
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        getBinding().mainLayout.viewTreeObserver.addOnGlobalLayoutListener(ViewAllLayoutListener(this))
        getBinding().txtTitle.text = intent.getStringExtra("TITLE") ?: ""
        getBinding().ivBack.setOnClickListener { finish() }
        intent.getStringArrayListExtra("PEOPLE_LIST")?.let { subsectionMetaNames.addAll(it) }
        intent.getStringArrayListExtra("PEOPLE_NAME")?.let { peopleLableList.addAll(it) }

        val eventId = intent.getIntExtra("EVENT_ID", 0)
        if (eventId != 0 && eventId != EventIdProvider.getEventId()) {
            askEventSwitch(eventId)
        } else {
            reloadData()
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** Loads the saved row of the other event; ResponseHandler2 offers the switch or closes. */
    private fun askEventSwitch(eventId: Int) {
        val loggedInUsers = Gson().fromJson<Any?>(
            AppPrefs.getInstance(this)?.getString("MultiEventLoggedInUsersData", ""),
            object : TypeToken<HashMap<Int, LoggedInUserDetails>>() {}.type
        ) as HashMap<Int, LoggedInUserDetails>?
        eventListViewModel.selectedEvent.observe(this, ResponseHandler2(loggedInUsers, eventId, this))
        eventListViewModel.useCase.dao.getEventItem(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ eventListViewModel.selectedEvent.value = it }, { finish() }, { finish() }).addTo(disposables)
    }

    /** The event is (now) the current one: its state call, then the screen. */
    fun reloadData() {
        showProgress(this)
        loadStateCall(this, false, EventIdProvider.getEventId(), cameFrom = "ViewAllNavigationActivity")
    }

    fun onCurrentEventSelected() = reloadData()

    /** Reached through BaseActivity.onStateCallResponse. */
    fun onStateCallLoaded(stateCallResponse: StateCallResponse?) {
        hideProgress()
        if (subsectionMetaNames.isEmpty()) {
            peopleLableList.clear()
            stateCallResponse?.webTab?.find { it?.eventSectionMetaName == "PEOPLE" }?.eventSubsections?.forEach {
                subsectionMetaNames.add(it.eventSubectionMetaName ?: "")
                peopleLableList.add(it.label ?: "")
            }
        }
        subsectionSortOrders.clear()
        stateCallResponse?.webTab?.find { it?.eventSectionMetaName == "PEOPLE" }?.eventSubsections?.let { people ->
            subsectionMetaNames.forEach { name ->
                subsectionSortOrders.add(people.find { it.eventSubectionMetaName == name }?.defaultSortOrder ?: "")
            }
        }
        subsections = stateCallResponse?.webTab?.find { it?.eventSectionMetaName == "VIRTUAL_BOOTH" }?.eventSubsections ?: ArrayList()
        loadFragment()
    }

    private fun loadFragment() {
        val fragment: Fragment = when (intent.getStringExtra("LOAD_FRAGMENT")) {
            "ROOMS" -> AppFragmentState.ROOM_FRAGMENT.fragment.newInstance()
            "AGENDA" -> AppFragmentState.SESSION_FRAGMENT.fragment.newInstance()
            "LEADERBOARD" -> AppFragmentState.LEADERBOARD_FRAGMENT.fragment.newInstance()
            "PEOPLE" -> AppFragmentState.PEOPLE_FRAGMENT.fragment.newInstance()
            "MEETINGS" -> AppFragmentState.MY_MEETING_FRAGMENT.fragment.newInstance()
            "VIRTUAL_BOOTH" -> AppFragmentState.VIRTUAL_BOOTH_FRAGMENT.fragment.newInstance()
            "FEED" -> AppFragmentState.FEED_FRAGMENT.fragment.newInstance()
            "RECEPTION" -> ReceptionFragment()
            "NOTIFICATIONS" -> {
                // The notification list is this screen's whole content; closing it closes this.
                NotificationListBottomSheet("ViewAllNavigationActivity")
                    .show(supportFragmentManager, NotificationListBottomSheet.TAG)
                return
            }
            else -> return
        }
        val arguments = intent.extras ?: Bundle()
        arguments.putString("camefrom", "ViewAllNavigationActivity")
        fragment.arguments = arguments
        supportFragmentManager.beginTransaction()
            .replace(R.id.frmViewAllContainer, fragment, intent.getStringExtra("LOAD_FRAGMENT"))
            .commitAllowingStateLoss()
    }

    /** Fragment callbacks: their first content has loaded, so the loader goes. */
    fun onDataLoaded() = hideProgress()

    fun onContentLoaded() = hideProgress()

    fun onFilterSheetOpening() = hideProgress()
}
