package app.dorterex

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import api.response.mapper.ExhibitorProfileRepository
import api.response.mapper.ExhibitorResponseMapper
import app.dispatch2.OfflineErrorMapper
import app.dispatch2.OnlineErrorMapper
import app.dispatch2.OnlineResponseMapper
import app.lounge2.ProductFilesAdapter
import app.socket.SocketEvent
import app.socket.SocketResponse
import app.ui.CommonUtils2
import app.ui.ViewModelResultConsumer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import config.EventIdProvider
import databinding.FragmentVirtualBoothViewProfileBinding
import app.network.ViewFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import listeners.ClickHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.network.isNetworkConnected
import app.dorterex.HiltDorteRexViewProfileBottomSheetFragment as BaseBottomSheetFragment

/**
 * Bottom sheet showing one exhibitor's profile. It loads the profile, team members and files, and
 * marks tabs when socket events for this booth arrive.
 */
class DorteRexViewProfileBottomSheetFragment : BaseBottomSheetFragment(), View.OnClickListener, ClickHandler {

    // Set once the dialog has been dismissed
    var isCancelled = false

    // Guards so that each observer or subscription is registered only once
    var isLoading = false
    var isFilesVisible = false
    var isListObserving = false
    var isBookmarked = false

    // Identifier for the currently displayed exhibitor
    var exhibitorId = 0

    var bottomSheetDialog: BottomSheetDialog? = null
    lateinit var fragmentDorteRexViewProfileBinding: FragmentVirtualBoothViewProfileBinding
    var screenHeight = 0
    var screenWidth = 0
    var tabPosition = 0
    var animation: Animation? = null
    var selectedRating = 0
    var isFullScreen = false
    var productFilesAdapter: ProductFilesAdapter? = null
    var currentTab = 0
    var qnaMode = 0
    val viewFactory: ViewFactory = ViewFactory()
    var pageLimit = 0
    val compositeDisposable = CompositeDisposable()
    val typedValue = TypedValue()
    var categoryList: ArrayList<String> = ArrayList()
    var productVideoList: ArrayList<ProductVideoModel> = ArrayList()
    var productImageList: ArrayList<ProductImagesModel> = ArrayList()

    // Titles shown on the profile tabs
    var tabTitles2: Array<String?> = arrayOf()

    /**
     * Stops receiving socket events once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Registration lasts from onStart to here, so events still arrive between onStop and
        // onDestroyView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Clears the view models' subscriptions and the dim flag when the dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        isCancelled = true
        // The profile request is added to this container, so clearing it cancels an in-flight
        // load.
        profileViewModel.disposables.clear()
        addBookmarkViewModel.disposables.clear()
        removeBookmarkViewModel.disposables.clear()
        ratingViewModel.disposables.clear()
        teamMemberViewModel.disposables.clear()
        filesActionViewModel.disposables.clear()
        centralViewModel.disposables.clear()

        // Both dialog and window must exist at dismiss, or this throws.
        this.dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onDismiss(dialog)

    }

    /**
     * Clears the fragment's subscriptions when it is paused.
     */
    override fun onPause() {
        // clear() keeps the container usable for later adds, unlike dispose().
        compositeDisposable.clear()
        super.onPause()
    }

    /**
     * Handles incoming socket events for polls, Q&A, and chat updates, marking the matching tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketRecieveEvent(event: SocketEvent?) {
        if (event?.message != null) {
            // Gson returns null for empty input and throws on malformed JSON, so only an empty
            // message reaches the null check below.
            val response = Gson().fromJson(
                event.message.toString(),
                SocketResponse::class.java
            )

            if (response != null) {
                // Only events addressed to this booth count. For example, event 12 and exhibitor
                // 45 give "booth_12_45".
                val dynamicTag = "booth_" + EventIdProvider.getEventId() + "_" + exhibitorId

                if (response.to != null && response.to == dynamicTag) {
                    if (response.data != null) {
                        // A missing type becomes "", so none of the type checks below match.
                        val type =
                            if (!response.data.type.isNullOrEmpty()) response.data.type else ""
                        var action = ""
                        if (response.data.payload != null) {
                            if (!response.data.payload.action
                                    .isNullOrEmpty()
                            ) action = response.data.payload.action
                        }
                        // Both new and deleted chat messages mark the live chat tab.
                        if (!type.isNullOrEmpty() && type.equals("CHAT", ignoreCase = true)) {
                            if (action.equals("MESSAGE", ignoreCase = true)) {

                                updateTabNotifier(resources.getString(R.string.LIVE_CHAT))
                            } else {
                                if (action.equals("DELETE", ignoreCase = true)) {

                                    updateTabNotifier(resources.getString(R.string.LIVE_CHAT))
                                }
                            }
                        }
                        if (!type.isNullOrEmpty() && type.equals("QNA", ignoreCase = true)) {
                            if (action.equals("ASK", ignoreCase = true)) {
                                if (!isFullScreen) {
                                    // With qnaMode 1, only asks whose status is 1 mark the tab;
                                    // any other mode marks every ask.
                                    if (qnaMode == 1) {
                                        if (response.data.payload?.data?.status == 1) {
                                            updateTabNotifier(resources.getString(R.string.QNA))
                                        }
                                    } else {
                                        updateTabNotifier(resources.getString(R.string.QNA))
                                    }
                                } else {
                                    // In full screen every ask marks the tab, whatever its status.
                                    if (response.data.payload?.data?.status == 1 || isFullScreen) {

                                        updateTabNotifier(resources.getString(R.string.QNA))
                                    }
                                }
                            } else {
                                // An accepted question marks the tab only outside full screen and
                                // with qnaMode 1.
                                if (action.equals("accept", ignoreCase = true)) {
                                    if (!isFullScreen) {
                                        if (qnaMode == 1) {

                                            updateTabNotifier(resources.getString(R.string.QNA))
                                        }
                                    }
                                }
                            }
                        }
                        if (!type.isNullOrEmpty() && type.equals("POLL", ignoreCase = true)) {
                            val pollStatus = response.data.payload?.data?.pollStatus
                            // Unlike type and action, this match is case-sensitive, and only live
                            // polls mark the tab.
                            if (pollStatus == "LIVE") {

                                updateTabNotifier(resources.getString(R.string.POLLS))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers the fragment on the EventBus so it can receive socket events while visible.
     */
    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber is registered twice, so a repeated onStart needs
        // this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * Performs initial data loading and wiring of observers once the view hierarchy is ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded && activity != null) {

            // Fetch the exhibitor profile, from the local copy when offline
            val profileRequest = ExhibitorListRequest()
            profileRequest.exhibitorId = exhibitorId
            profileRequest.categoryList = categoryList
            val request = Request(Payload(profileRequest))
            val model: ExhibitorProfileViewModel = profileViewModel
            val isConnected = isNetworkConnected(requireContext())
            val profileId = exhibitorId
            val repository = model.repository
            // Offline reads the stored profile and online fetches from the network. Both start
            // with Loading, and errors become a state instead of ending the stream.
            val profileObservable = if (!isConnected) {
                repository.service.getExhibitorProfileFromDb(profileId).toObservable()
                    .map(ExhibitorResponseMapper)
                    .onErrorReturn(OfflineErrorMapper)
                    .startWith(ExhibitorProfileRepository.ProfileState.Loading)
            } else {
                // The cache is cleared only on the online path, so the offline read keeps the
                // stored copy.
                repository.service.clearCache()
                repository.service.getExhibitorProfile(request).toObservable()
                    .map(OnlineResponseMapper)
                    .onErrorReturn(OnlineErrorMapper)
                    .startWith(ExhibitorProfileRepository.ProfileState.Loading)
            }
            // The work runs on the io scheduler and results arrive on the main thread, where the
            // view model consumer runs.
            profileObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultConsumer(model))
                .addTo(model.disposables)

            // Fetch the exhibitor's team members
            if (isAdded) {
                val teamMemberRequest = ExhibitorListRequest()
                teamMemberRequest.exhibitorId = exhibitorId
                // Requests the first page, with pageLimit items.
                teamMemberRequest.currentPage = 0
                teamMemberRequest.limit = pageLimit
                val request2 = Request(Payload(teamMemberRequest))
                teamMemberViewModel.getAllExhibitorTeamMember(
                    isNetworkConnected(requireContext()),
                    request2
                )
                // The observer's owner is the activity, not the view. The flags are fields, so
                // they persist while the fragment does, and a recreated view does not add a second
                // observer.
                if (!isListObserving) {
                    isListObserving = true
                    teamMemberViewModel.allExhibitorTeamMemberLiveData.observe(
                        requireActivity()
                    ) { response -> handleListResponse(response) }
                }

                // This flag guards only the team member cache subscription.
                if (!isBookmarked) {
                    isBookmarked = true
                    // hide() keeps subscribers from casting back to the source. Without observeOn,
                    // the callback runs on whatever thread the cache emits on.
                    teamMemberViewModel.allExhibitorTeamMemberCache.hide()
                        .subscribe { response -> handleTeamMemberResponse(response) }
                        .addTo(compositeDisposable)

                }
            }
            if (!isLoading) {
                isLoading = true
                profileViewModel.exhibitorProfileLiveData.observe(requireActivity()) {
                    response ->
                    handleExhibitorResponse(response)
                }
            }

            if (!isFilesVisible) {
                isFilesVisible = true
                profileViewModel.filesCache.hide()
                    .subscribe { response -> handleFilesResponse(response) }
                    .addTo(compositeDisposable)

            }
        }
    }

    /**
     * Stores the selected rating and shows it on the profile.
     */
    override fun onRatingSelected(rating: String?) {
        // The rating must be non-null integer text, or this throws.
        selectedRating = rating!!.toInt()
        CommonUtils2.setRatingView(
            this.requireActivity(),
            rating.toInt(),
            fragmentDorteRexViewProfileBinding.ratingView
        )
    }

    /**
     * Shows the value as a percentage of the total on the progress bar.
     */
    override fun onRatingProgress(total: String?, value: String?) {
        // Percent of total. For example, value 3 and total 12 give 25. A zero total gives Infinity
        // or NaN; toInt turns these into Int.MAX_VALUE or 0.
        val progress = CommonUtils2.formatNumber(value!!).toFloat() * 100 /
                CommonUtils2.formatNumber(total!!).toFloat()
        fragmentDorteRexViewProfileBinding.ratingProgressBar.progress = progress.toInt()
    }

    /**
     * Pager adapter serving the profile tabs and their titles.
     */
    @SuppressLint("WrongConstant")
    inner class ProfilePagerAdapter(
        fm: FragmentManager?,
        var pageCount: Int,
    ) : FragmentStatePagerAdapter(fm!!, 1) {
        /**
         * getItem reads this list by position, so it must hold at least pageCount fragments.
         * tabTitles2 needs as many titles.
         */
        val mFragmentList = ArrayList<Fragment>()

        /**
         * Ignores any previously saved state.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        }

        /**
         * Returns the number of tabs displayed in the profile.
         */
        override fun getCount(): Int {
            // The count comes from pageCount, not the list size.
            return pageCount
        }

        /**
         * Supplies the title for a given tab position.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles2[position]
        }

        /**
         * Retrieves the fragment hosted in the specified tab position.
         */
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }
    }
}
