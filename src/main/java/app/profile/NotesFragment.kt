/*
 * Shows the user's saved notes in a list filtered by three category tabs, loading them a page at a
 * time through BriefcaseNoteViewModel, and lets a note be copied or deleted. onViewCreated builds
 * the tabs from localized labels, checks the first one and loads its first page. The scroll
 * listener then raises pageNumber and calls selectTab, which maps the checked tab's text back to a
 * type string for fetchNotes. Responses arrive through observers that receive the fragment, and
 * the notes list is the same instance the adapter shows. Deleting goes from a confirmation sheet
 * to NoteDialogCallback, which sends an interaction request; PopupOptionClickListener separately
 * handles camera, gallery or removal choices for a profile picture.
 */
package app.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet2.YesNoBottomSheet
import app.lounge.RefreshListener
import app.events2.RadioCheckedListener
import app.tortetia.ResponseObserver
import app.network.ViewFactory
import app.observers.getLocalizedString
import callbacks.AlertDialogClickCallback
import app.lounge2.NotesAdapter
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import app.ui.addCategoryButtons
import app.ui.clearOtherChecked
import app.ui.updateCheckedState
import weldetec.ResponseObserver2
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseNote
import com.torritra.models.profile.BriefcaseNoteRequest
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.viewmodels.profile.BriefcaseNoteViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import databinding.FragmentNotesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NotesFragment(
) : BaseFragment() {
    companion object {
        const val INITIAL_TAB = 0
    }

    lateinit var binding: FragmentNotesBinding
    /**
     * Created in init, so it exists before any view is built; the same instance is handed to
     * NotesAdapter, so clearing or filling it changes what the adapter shows.
     */
    lateinit var notes: ArrayList<BriefcaseNote>
    val briefcaseViewModel by viewModels<BriefcaseNoteViewModel>()
    val userInteractionViewModel by viewModels<UserInteractionViewModel>()
    /**
     * These three labels are used both as the tab button texts and, in selectTab, to turn the
     * checked tab back into a type; if two labels were equal, the earlier branch in selectTab
     * would always win.
     */
    var attendeeLabel: String = ""
    var speakerLabel: String = ""
    var agendaLabel: String = ""
    /**
     * Sent as-is in each request: 0 for the first page, then incremented once before each further
     * page, e.g. 0, then 1 after the first scroll trigger; resetNotes sets it back to 0.
     */
    var pageNumber = 0
    var pageSize = 20
    var tabNames: MutableList<String> = mutableListOf()
    /**
     * These three are refreshed from the layout manager on each downward scroll and only used for
     * the near-end check.
     */
    var visibleItemCount = 0
    var firstVisibleItem = 0
    var totalItemCount = 0
    /**
     * Set true just before a next page is requested; while it is true, scrolling requests nothing
     * more.
     */
    var loadingMore = false

    /**
     * When false, reaching the end of the list requests no further page.
     */
    var hasMoreNotes = true;

    init {
        notes = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to a parent; the returned root is attached by the fragment
        // machinery.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_notes,
            null,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onStart and is undone here; the isRegistered checks keep
        // EventBus from throwing on a double register or an unregister of an unknown subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each label comes from the stored localized strings; a missing preferences instance or an
        // empty value ends as an empty string and falls back to the bundled string resource.
        agendaLabel =
            AppPrefs.getInstance(requireContext())?.getLocalizedString("AGENDA", "")
                .orEmpty()
        if (agendaLabel.isEmpty()) agendaLabel = resources.getString(R.string.SESSIONS)
        speakerLabel =
            AppPrefs.getInstance(requireContext())?.getLocalizedString("SPEAKERS", "")
                .orEmpty()
        if (speakerLabel.isEmpty()) speakerLabel = resources.getString(R.string.SPEAKERS)
        attendeeLabel =
            AppPrefs.getInstance(requireContext())?.getLocalizedString("ATTENDEES", "")
                .orEmpty()
        if (attendeeLabel.isEmpty()) attendeeLabel = resources.getString(R.string.DELEGATES)

        // Cleared first so a recreated view does not add the labels twice; the order here sets the
        // button order, making attendees the first tab.
        tabNames.clear()
        tabNames.add(attendeeLabel)
        tabNames.add(speakerLabel)
        tabNames.add(agendaLabel)
        binding.radioGrpSelection.addCategoryButtons(requireContext(), tabNames)


        // If no buttons were added, nothing is checked and no initial load happens. The first tab
        // is checked and styled before the change listener is attached, so this programmatic check
        // does not also trigger the listener.
        if (binding.radioGrpSelection.childCount > 0) {
            val firstRadio = binding.radioGrpSelection.getChildAt(0) as RadioButton
            firstRadio.isChecked = true
            firstRadio.updateCheckedState(true)
            binding.radioGrpSelection.clearOtherChecked(firstRadio.id)
            resetNotes()
            fetchNotes("ATTENDEE")
        }
        binding.radioGrpSelection.setOnCheckedChangeListener(RadioCheckedListener(this))


        // Placeholder rows shown while a page loads, started by showShimmerAdapter in fetchNotes.
        binding.notesList.setDemoLayoutReference(R.layout.item_notes_shimmer)
        binding.notesList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // An item tap copies that note's text to the clipboard and shows a toast with 3000 as its
        // duration argument. The more button opens a delete confirmation whose callback is
        // assigned right after show, before the user can tap it.
        binding.notesList.adapter =
            NotesAdapter(notes, requireActivity(), requireContext(), onItemClick = {
                val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager
                val clip = ClipData.newPlainText("Label", it?.notes)
                clipboard.setPrimaryClip(clip)
                CommonUtils
                    .showToastDefault(
                        requireActivity(),
                        getString(R.string.NOTE_COPIED),
                        requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                        CommonUtils.copyToClipboard(requireActivity(),
                            requireContext(), it?.notes ?: ""
                        )
            }, onMoreClick = {
                val activity = requireActivity()
                val deleteDialog = YesNoBottomSheet(
                    title = getString(R.string.DELETE),
                    message = getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE),
                    positiveText = getString(R.string.DELETE),
                    negativeText = getString(R.string.CANCEL)
                )
                deleteDialog.show(activity.supportFragmentManager, YesNoBottomSheet.TAG)
                deleteDialog.listener = NoteDialogCallback(this, it)
            })

        // Load the next page when the list is scrolled close to its end
        binding.notesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs only for downward scrolls. Example: 8 visible rows starting at position 12 with
            // 22 items gives 8 + 12 = 20 >= 22 - 2, so the next page is requested. It is requested
            // with isRefresh false, so existing notes are kept.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    visibleItemCount = binding.notesList.layoutManager!!.childCount
                    totalItemCount = binding.notesList.layoutManager!!.itemCount
                    firstVisibleItem =
                        (binding.notesList.layoutManager as LinearLayoutManager)
                            .findFirstVisibleItemPosition()

                    if (!loadingMore) {
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 2) {
                            if (hasMoreNotes) {
                                if (!loadingMore) {
                                    loadingMore = true
                                    pageNumber++
                                    val selectedId = binding.radioGrpSelection!!.checkedRadioButtonId
                                    val radio: RadioButton =
                                        binding.radioGrpSelection!!.findViewById(selectedId)
                                    selectTab(radio.text.toString(), false)
                                }
                            }
                        }
                    }
                }
            }
        })

        // Results of interaction and note requests are handled by these observer objects, bound to
        // the view lifecycle so they stop with the view.
        userInteractionViewModel.interactionResponse.observe(
            viewLifecycleOwner,
            ResponseObserver2(this@NotesFragment)
        )
        briefcaseViewModel.briefcaseNoteResponse.observe(
            viewLifecycleOwner,
            ResponseObserver(this@NotesFragment)
        )

        // Pull-to-refresh is delegated to RefreshListener, which receives this fragment.
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
    }

    /**
     * Maps a tab label to the type string sent to the server. With isRefresh true, the list is
     * cleared and paging restarts at 0 before loading; with false, the current pageNumber is
     * loaded as a further page. Text matching no label loads nothing.
     */
    fun selectTab(radioButtonName: String, isRefresh: Boolean) {
        if (radioButtonName == speakerLabel) {
            if (isRefresh) resetNotes()
            fetchNotes("SPEAKER")
        } else if (radioButtonName == attendeeLabel) {
            if (isRefresh) resetNotes()
            fetchNotes("ATTENDEE")
        } else if (radioButtonName == agendaLabel) {
            if (isRefresh) resetNotes()
            fetchNotes("AGENDA")
        }
    }

    fun resetNotes() {
        notes.clear()
        pageNumber = 0
    }

    /**
     * Shows the list with its placeholder rows, then asks for one page of the given type using
     * pageSize 20. The payload is built before the coroutine starts, so it carries the page number
     * as of this call; the load itself starts on the main dispatcher after 500 ms.
     */
    fun fetchNotes(type: String) {
        binding.notesList.visibility = View.VISIBLE
        binding.notesList.showShimmerAdapter()
        val payload = BriefcaseNoteRequest(
            type,
            pageSize,
            pageNumber
        )
        GlobalScope.launch(Dispatchers.Main) {
            delay(500L)
            briefcaseViewModel.loadNotes(Request(Payload(payload)))
        }

    }

    /**
     * Receives String events posted to the default EventBus while the fragment is registered, from
     * onStart until onDestroyView.
     */
    @Subscribe
    fun onEvent(event: String) {
        when (event) {
            "loadNotes" -> {

            }
        }
    }

    /** The notes observer's name for the loaded notes. */
    val noteList: ArrayList<BriefcaseNote> get() = notes
}

/**
 * Handles a tap on one popup option by its fixed position: 0 takes a photo, 1 picks from the
 * gallery, and any other value removes the profile picture. The popup is dismissed first in every
 * case.
 */
class PopupOptionClickListener(
    private var popupWindow: PopupWindow,
    private var activity: PersonalInfoFragment,
    private var position: Int
) : View.OnClickListener {


    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                popupWindow.dismiss()
                // On API 23 and later, every storage permission not yet granted is collected and
                // requested together with the fragment's request code; the camera opens here only
                // when all are already granted. Below API 23 the camera opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val permissionsToRequest = mutableListOf<String>()

                    for (permission in activity.storagePermissions) {
                        val permissionState = ContextCompat.checkSelfPermission(
                            activity.requireContext(),
                            permission
                        )
                        if (permissionState != PackageManager.PERMISSION_GRANTED) {
                            permissionsToRequest.add(permission)
                        }
                    }

                    if (permissionsToRequest.isNotEmpty()) {
                        activity.requestPermissions(
                            permissionsToRequest.toTypedArray(),
                            activity.requestCodePermissions
                        )
                    } else {
                        activity.openCamera();
                    }
                } else {
                    activity.openCamera()
                }
            }

            1 -> {
                popupWindow.dismiss()
                // On API 23 and later, the gallery flow goes through checkStoragePermission with
                // false; older versions open the picker directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.checkStoragePermission(false)
                } else {
                    activity.openGalleryPicker()
                }
            }

            else -> {
                popupWindow.dismiss()
                // Blanks both picture URLs in the held profile response, then reloads the image
                // view with the now-empty thumb and the first name, or an empty name if it is
                // null.
                activity.profileResponse?.profilePictures?.thumb = ""
                activity.profileResponse?.profilePictures?.orignal = ""

                activity.loadProfileImage(
                    activity.binding.imgProfile,
                    activity.profileResponse?.profilePictures?.thumb,
                    activity.profileResponse?.firstName ?: ""
                )
            }
        }
    }

}


/**
 * Confirms a note deletion. On a positive click it builds a UserInteractionRequest from the held
 * note and sends it through the fragment's userInteractionViewModel.
 */
class NoteDialogCallback(
    private var fragment: NotesFragment,
    private var it: BriefcaseNote?,
) : AlertDialogClickCallback {
    override fun onPositiveClick() {
        var userInteractionRequest: UserInteractionRequest? = null
        // The note id goes into a different positional argument by note type: the third for
        // SPEAKER and AGENDA, and the thirteenth for ATTENDEE. A null note or any other type
        // leaves both empty. All three variants pass true as the twelfth argument.
        userInteractionRequest = when (it?.noteType) {
            "SPEAKER", "AGENDA" -> UserInteractionRequest(
                null,
                it?.noteType,
                it?.notedId ?: "",
                "",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                "",
                null,
                null,
                null, null,
                null,
                null,
                null,
                null,
                null
            )
            "ATTENDEE" -> UserInteractionRequest(
                null,
                it?.noteType,
                "",
                "",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                it?.notedId ?: "",
                null,
                null,
                null, null,
                null,
                null,
                null,
                null,
                null
            )

            else -> UserInteractionRequest(
                null,
                it?.noteType,
                "",
                "",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                "",
                null,
                null,
                null, null,
                null,
                null,
                null,
                null,
                null
            )

        }
        // Wrapped in Payload and Request the same way note loading is. Connectivity is checked at
        // click time and passed along with the "SESSION_TAKE_NOTE" label.
        val post = Request(Payload(userInteractionRequest))
        fragment.userInteractionViewModel.sendInteraction(
            ViewFactory.isNetworkConnected(fragment.requireContext()),
            post, "SESSION_TAKE_NOTE"
        )
    }


    override fun onNegativeClick() {

    }
}
