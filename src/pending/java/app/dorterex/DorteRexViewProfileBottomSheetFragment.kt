package app.dorterex

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import app.common.AnalyticsTracker
import listeners.ClickHandler
import app.lounge2.ProductFilesAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.exin2022.R
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import com.torritra.viewmodels.profile.FilesActionViewModel
import databinding.FragmentVirtualBoothViewProfileBinding
import io.reactivex.disposables.CompositeDisposable
import app.dorterex.HiltDorteRexViewProfileBottomSheetFragment as BaseBottomSheetFragment

class DorteRexViewProfileBottomSheetFragment
    : BaseBottomSheetFragment(), View.OnClickListener, ClickHandler {

    companion object {
        val TAG = DorteRexViewProfileBottomSheetFragment::class.java.simpleName
    }

    private var currentTab = 0
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var binding: FragmentVirtualBoothViewProfileBinding? = null
    // Inside this class, activity and context name these fields, not the Fragment's getActivity()
    // and getContext().
    private var activity: Activity? = null
    private var context: Context? = null

    private var sheetState = 0

    private var bottomMargin = 0

    private var tabPosition = 0

    private var bottomOffset: Int = 0

    private var exhibitorDetail: ExhibitorDetailResponse? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var showAnimation: Animation? = null
    private var animation: Animation? = null
    private var clickListener: ClickHandler? = null

    private var pendingFileCount = 0

    // This holds a View visibility constant rather than a Boolean, and it starts as VISIBLE.
    private var chatButtonEnabled = View.VISIBLE

    private var playbackState = 0

    private var isExpanded = false

    private var isFirstLoad = false

    @Suppress("UnusedPrivateMember")
    private var maxPeekHeight = 0

    private var isAttendee = false

    private var isFullScreen = false

    private var pendingTab = 0

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetBehavior2: BottomSheetBehavior<*>? = null

    private var isPaused = false

    private var centralObserverAttached = false

    private var viewModel: ProductFilesAdapter? = null
    private var isCancelled = false
    private var eventListener: AnalyticsTracker? = null

    private var pageLimit = 10

    private var members = ArrayList<MembersItem>()

    // Because this is a val, it should be cleared rather than disposed if it will be reused. A
    // disposed CompositeDisposable disposes everything added to it later.
    private val argumentsProperty = CompositeDisposable()
    private var typedValue = TypedValue()
    private var tabTitles = ArrayList<String>()
    private var videos = ArrayList<ProductVideoModel>()
    private var images = ArrayList<ProductImagesModel>()
    private var files = ArrayList<ProductFilesModel>()
    private var rooms = ArrayList<RoomsItem>()
    private var isListObserving = true
    private var aboutText = ""
    private var boothDescription = ""
    private var tabIcons = intArrayOf(R.drawable.ic_live_chat, R.drawable.ic_team_members, R.drawable.ic_poll, R.drawable.ic_ask_question)
    private var tabTitles2: Array<String> = arrayOf()

    private var bannerFileName = ""
    private var bannerType = ""
    private var bannerLink = ""

    private val emptyArrayString = "[[]]"
    private var boothEmail = ""

    private var tabPositions: HashMap<String, Int> = HashMap()

    private var isLoading = false

    private var isFilesVisible = false

    private var isBookmarked = false

    private var isDataLoaded = false

    // Each delegate builds its view model lazily on first access, scoped to this fragment.
    // Touching one before the fragment is attached throws.
    private val disposable by viewModels<ExhibitorProfileViewModel>()
    private val addBookmarkViewModel by viewModels<ExhibitorAddBookMarkViewModel>()
    private val removeBookmarkViewModel by viewModels<ExhibitorRemoveBookMarkViewModel>()
    private val ratingViewModel by viewModels<ExhibitorRatingViewModel>()
    private val bookmarkViewModel by viewModels<ExhibitorTeamMemberViewModel>()
    private val filesActionViewModel by viewModels<FilesActionViewModel>()
    private val centralViewModel by viewModels<WeldeTecViewModel>()

    private var navigateResponse: NavigateCallResponse? = null
    private var exhibitorId = 0
    private var boothType = 0

    private var colorText : Int = 0

    private var qnaMode = 0

    private val navigationViewModel by viewModels<NavigationCallViewModel>()

    // Indices up to pageCount are passed to both getItem and getPageTitle. So fragments and
    // tabTitles2 must each hold at least pageCount entries before the pager asks for pages.
    // Otherwise both lookups throw IndexOutOfBoundsException.
    @SuppressLint("WrongConstant")
    inner class ProfilePagerAdapter(
            manager: FragmentManager, var pageCount: Int
    ) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val fragments = ArrayList<Fragment>()


        // The count comes from pageCount, not from the fragments list, so raising it alone does
        // not add pages.
        override fun getCount(): Int {
            return pageCount
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // tabTitles2 starts as an empty array, so it must be filled before any title is
            // requested.
            return tabTitles2[position]
        }

        override fun getItem(position: Int): Fragment {

            val fragment = fragments[position]
            return fragment
        }

        // The state handed back by the pager is ignored. Pages always come from the fragments list
        // held by this adapter.
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            //Do Nothing
        }
    }



}
