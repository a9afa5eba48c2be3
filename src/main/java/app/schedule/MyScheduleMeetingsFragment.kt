/*
 * Shows the user's scheduled meetings as a paged list with an empty-state screen, a radio-button
 * selector, swipe-to-refresh and scroll listeners. onCreateView inflates the binding and captures
 * the activity and context. onViewCreated then resets the paging state, builds the adapter over
 * the shared schedules list, requests the first page and wires up the listeners. fetchMeetings
 * asks MeetingsViewModel for a page and attaches the response and error observers once per view.
 * An EventBus subscription, active from onStart to onDestroyView, redraws the list on an
 * hour-format change and reloads from page one on a time-zone change.
 */
package app.schedule

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.chat.listeners.SwipeRefreshListener
import app.dispatch2.SwitchListenerAdapter
import app.events.MessageEvent
import app.events.ScrollLockEvent
import app.events2.CheckedChangeListener
import app.network.ViewFactory
import app.observers.BaseActivity as BaseBindingActivity
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.meeting.ListSchedule
import com.torritra.models.meeting.MeetingRequest
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel
import com.torritra.viewmodels.meeting.MeetingJoinViewModel
import com.torritra.viewmodels.meeting.MeetingsViewModel
import com.google.common.reflect.j
import config.EventIdProvider
import databinding.FragmentMyScheduleMeetingsBinding
import weldetec.ResponseObserver
import weldetec.ResponseObserver2
import org.greenrobot.eventbus.EventBus
import callbacks.ScrollStateListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import schedule.MyScheduleMeetingAdapter
import app.ui.AppPrefs
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import app.profile.BaseFragment as BaseFragment4
import app.lounge.NoOpCallbackOne as MeetingInteractionCallBack

class MyScheduleMeetingsFragment : BaseFragment4() {

    /**
     * Sent as the request's offset, not a row offset: page 1 sends offset 1. It is reset to 1 in
     * onViewCreated and on a time-zone change.
     */
    @JvmField var page = 1
    var adapter: MyScheduleMeetingAdapter? = null

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentMyScheduleMeetingsBinding: FragmentMyScheduleMeetingsBinding
    /** The same binding under the name the refresh listener reads it by. */
    val binding: FragmentMyScheduleMeetingsBinding get() = fragmentMyScheduleMeetingsBinding
    /**
     * Captured in onCreateView so that fetchMeetings, updateRadioButton and the swipe colour can
     * use them without calling requireContext again.
     */
    lateinit var contextToPass : Context
  lateinit var activityToPass : Activity

    private val meetingsViewModel: MeetingsViewModel by viewModels()
    private val interactionViewModel: MeetingInteractionViewModel by viewModels()
    private val joinViewModel: MeetingJoinViewModel by viewModels()
    /**
     * Passed to the adapter by reference, so clearing or filling this list changes what the
     * adapter shows. Entries may be null.
     */
    @JvmField val schedules : ArrayList<ListSchedule?> = arrayListOf()
    /**
     * Keeps fetchMeetings from adding a second pair of observers to the same view on later page or
     * refresh requests.
     */
    private var observersAttached = false
    @JvmField var offset = 0
    @JvmField var loading = false
    @JvmField var endReached = false

    /** The paging state and view under the names the scroll dispatcher reads. */
    val isLastPage get() = endReached
    var isLoading
        get() = loading
        set(value) { loading = value }
    val hostContext get() = contextToPass
    fun requireBinding() = fragmentMyScheduleMeetingsBinding
    /**
     * The adapter calls this through the callback given in onViewCreated. With zero schedules it
     * swaps the list for the empty screen; with any schedules it shows the list again.
     */
    fun updateEmptyState() {
        if (schedules!!.size == 0) {
            fragmentMyScheduleMeetingsBinding.nestedScrollView.isVisible = false
            fragmentMyScheduleMeetingsBinding.layoutEmpty.isVisible = true
            // The title comes from the host's MEETINGS tab label only when the activity is a
            // BaseBindingActivity; otherwise an empty string goes into EMPTY_SESSIONS_TITLE.
            val title = if (requireActivity() is BaseBindingActivity<*>) {
                (requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("MEETINGS")
            } else {
                ""
            }
            fragmentMyScheduleMeetingsBinding.emptyScreen.apply {
                imgEmpty.setImageResource(R.drawable.ic_empty_room)
                tvEmptyTitle.text = getString(R.string.EMPTY_SESSIONS_TITLE, title)
                tvEmptyDescription.text = ""
            }
        } else {
            fragmentMyScheduleMeetingsBinding.layoutEmpty.isVisible = false
            fragmentMyScheduleMeetingsBinding.nestedScrollView.isVisible = true
        }
    }

    companion object {
        const val ZERO_INDEX = 0
        const val DEFAULT_VALUE = 0
    }



    /**
     * Builds a request for 10 items at the current page, adds the stored time zone, and passes it
     * to the view model with the current connectivity flag.
     */
    fun fetchMeetings() {
        val meetingRequest = MeetingRequest()
        meetingRequest.limit = 10
        meetingRequest.offset = page
        meetingRequest.calenderDisplay =""
        // requireContext throws if the fragment is not attached, so this must run between attach
        // and detach.
        val context = requireContext()
        // create the shared preferences holder on first use
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            // The preferences file name joins a fixed prefix, the app name string and
            // Store.prefsSuffix. Mode 0 is private mode.
            AppPrefs.instance?.sharedPreferences = context.getSharedPreferences(
                "ACME_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.prefsSuffix,
                0
            )
        }
        val appPrefs = AppPrefs.instance
        // The time zone is read under the event's key; without prefs it is sent empty.
        meetingRequest.time_zone =  if (appPrefs != null) appPrefs
            .getString(
                "TimeZoneName_" + EventIdProvider.eventIdWrapper,
                ""
            ) ?: "" else ""

        val request = Request(Payload(meetingRequest))
        meetingsViewModel.fetchMeetings(ViewFactory.isNetworkConnected(activityToPass), request)
        // The response observer is attached once per view; the flag is reset whenever a new view
        // is created or destroyed, so the next view attaches its own.
        // The error observer goes with it, so fetching again adds no second one.
        if(!observersAttached) {
            observersAttached = true
            // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
            // destroyed. This is why the flag is cleared at that point.
            meetingsViewModel.meetingResponse.observe(viewLifecycleOwner,ResponseObserver(this))
            meetingsViewModel.error.observe(viewLifecycleOwner,ResponseObserver2(this))
            }
        }


    /**
     * When checked, the button shows the tick drawable at its end, tinted appColor with SRC_ATOP.
     * When unchecked, it loses all four compound drawables.
     */
    fun updateRadioButton(radioButton: RadioButton, isChecked: Boolean) =
        if (isChecked) {
            radioButton.apply {
                radioButton.isChecked = true
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_radio_tick, 0)
                // Covers every drawable slot; empty slots are skipped by the safe call.
                for (i in compoundDrawables.indices) {
                    compoundDrawables[i]?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(this@MyScheduleMeetingsFragment.contextToPass,
                            R.color.appColor), BlendModeCompat.SRC_ATOP)
                }
            }
        } else {
            radioButton.isChecked = false
            radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }


    /**
     * Unchecks and strips the tick from every RadioButton child whose id differs from checkedId.
     * Children that are not RadioButtons are left alone.
     */
    fun clearOtherRadioButtons(radioGroup: RadioGroup, checkedId: Int) =
        radioGroup.let {
            for (i in 0 until it.childCount) {
                val view = it.getChildAt(i)
                if (view is RadioButton && view.id != checkedId) updateRadioButton(view, false)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and without attaching; the fragment manager adds the returned
        // root.
        fragmentMyScheduleMeetingsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_my_schedule_meetings,
            null,
            false
        )
        activityToPass = requireActivity()
        contextToPass = requireContext()
        // Cleared so that the first fetchMeetings for this new view attaches observers to its own
        // lifecycle owner.
        observersAttached = false
        return fragmentMyScheduleMeetingsBinding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onStart but removal only here, so the fragment keeps receiving
        // events after onStop until its view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        observersAttached = false
        meetingsViewModel.disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check stops a second registration when onStart runs again without
        // onDestroyView in between.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment instance, and its schedules list, survives view destruction. Without this
        // reset, a recreated view would start at the old page with stale rows.
        page = 1
        offset = 0
        schedules.clear()
        loading = false
        endReached = false
        observersAttached = false

        //adapter
        adapter = MyScheduleMeetingAdapter(
            schedules,
            activityToPass,
            requireContext(),
            arrayListOf(),
            interactionViewModel,
            joinViewModel,
            viewLifecycleOwner,
            MeetingInteractionCallBack(),
            MyScheduleMeetingsFragment::class.java.simpleName,
            { updateEmptyState() }
        )

        fragmentMyScheduleMeetingsBinding.rvMeetings.adapter = adapter

        fetchMeetings() //api

        fragmentMyScheduleMeetingsBinding.swipeRefreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(contextToPass, R.color.appColor))
            // SwipeRefreshListener is handed the fragment itself and reaches the layout through
            // the binding property.
            setOnRefreshListener(SwipeRefreshListener(this@MyScheduleMeetingsFragment))
        }

        // Preselects the first child. The cast throws if that child is not a RadioButton.
        if (fragmentMyScheduleMeetingsBinding.radioGrpSelection.childCount > 0) {
            fragmentMyScheduleMeetingsBinding.radioGrpSelection.getChildAt(0).let {
                (it as RadioButton).apply {
                    this.isChecked = true
                    updateRadioButton(this, true)
                }
                clearOtherRadioButtons(fragmentMyScheduleMeetingsBinding.radioGrpSelection, it.id)
            }
        }
        // Set after preselection, so checking the first button above does not fire this listener.
        fragmentMyScheduleMeetingsBinding.radioGrpSelection.setOnCheckedChangeListener(CheckedChangeListener(this))


        // report scroll lock changes of the scroll view
        j(fragmentMyScheduleMeetingsBinding.nestedScrollView, ScrollLockListener())
        // The scroll-change adapter gets the fragment itself and reads the paging state through
        // the accessors declared above.
        fragmentMyScheduleMeetingsBinding.nestedScrollView.setOnScrollChangeListener(
            SwitchListenerAdapter(this)
        )
    }

    /**
     * Inverts the lock state into the event's value: a locked scroll posts value false, and an
     * unlocked one posts true. A new event is created on each change.
     */
    class ScrollLockListener : ScrollStateListener {
        override fun onScrollStateChanged(locked: Boolean) {
            if(locked) {
                val event = ScrollLockEvent()
                event.value = false
                EventBus.getDefault().post(event)
            } else {
                if (!locked) {
                    val event = ScrollLockEvent()
                    event.value = true
                    EventBus.getDefault().post(event)
                }
            }


        }

    }

    /**
     * MAIN thread mode keeps the adapter refresh and the new fetch on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent?) {
        // An hour-format change only redraws the existing rows. A time-zone change resets paging
        // and reloads page 1, because time_zone is part of every request. A null event matches
        // neither branch and is ignored.
        if(messageEvent?.key == "CHANGE_IN_HR_FORMAT") {
            if(adapter != null) adapter?.let {
                it.notifyDataSetChanged()
            }
        } else if(messageEvent?.key == "CHANGE_IN_TIMEZONE_FORMAT"){
             page = 1
            offset = 0
            schedules.clear()
            loading = false
            endReached = false
            fetchMeetings()
        }
    }
}
