package app.dorterex

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import analytics.AppPrefixHelper
import analytics.StringBuilderHelper
import app.lounge2.ProductFilesAdapter
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import listeners.ClickHandler
import androidx.core.content.ContextCompat as ColorCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import databinding.FragmentVirtualBoothViewProfileBinding

/**
 * Bottom sheet fragment for an exhibitor's booth profile; it handles its own header, footer and
 * player clicks.
 */
class DorteRexViewProfileBottomSheetFragment : CityAdapterOther(), View.OnClickListener, ClickHandler {

    companion object {
        private val TAG = DorteRexViewProfileBottomSheetFragment::class.java.simpleName
    }

    var currentTab: Int = 0
    var bottomSheetDialog: BottomSheetDialog? = null
    lateinit var binding: FragmentVirtualBoothViewProfileBinding
    var mContext: Context? = null
    var sheetState: Int = 0
    var bottomMargin: Int = 0
    var tabPosition: Int = 0
    var bottomOffset: Int = 0
    var exhibitorDetail: ExhibitorDetailResponse? = null
    var handler: Handler? = null
    var runnable: Runnable? = null
    var animation: Animation? = null
    var clickListener: ClickHandler? = null
    var pendingFileCount: Int = 0
    var chatButtonEnabled: Int = 0
    var playbackState: Int = 0
    var isExpanded: Boolean = false
    var maxPeekHeight: Int = 0
    var isAttendee: Boolean = false
    var isFullScreen: Boolean = false
    var pendingTab: Int = 0
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var bottomSheetBehavior2: BottomSheetBehavior<*>? = null
    var isPaused: Boolean = false
    var centralObserverAttached: Boolean = false
    var viewModel: ProductFilesAdapter? = null
    var headerView: Boolean = false
    var members: ArrayList<MembersItem>? = null
    val argumentsProperty: eh.a_2 = eh.a_2()
    var exhibitorId: Int = 0
    var colorText: Int = 0
    var aboutText: String? = null
    var bannerFileName: String? = null
    var bannerLink: String? = null
    val typedValue: TypedValue = TypedValue()
    var videos: ArrayList<ProductVideoModel>? = null
    var images: ArrayList<ProductImagesModel>? = null
    var files: ArrayList<ProductFilesModel>? = null
    var rooms: ArrayList<RoomsItem>? = null

    @SuppressLint("WrongConstant")
    inner class ProfilePagerAdapter(manager: FragmentManager, var pageCount: Int) :
        FragmentStatePagerAdapter(manager, 1) {

        val fragments = ArrayList<Fragment>()

        override fun getCount(): Int {
            return pageCount
        }

        override fun getPageTitle(position: Int): CharSequence {
            // tabTitles2 must also have at least pageCount entries.
            return tabTitles2[position]
        }

        /**
         * Each page comes from the fragments list, so it must hold at least pageCount entries by
         * the time the pager asks for a page, or this throws IndexOutOfBoundsException.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = fragments[position]
            return fragment
        }

        /**
         * Saved pager state is ignored, so after recreation the pages come from getItem rather
         * than from restored fragment state.
         */
        override fun restoreState(parcelable: Parcelable?, loader: ClassLoader?) {}
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        clickListener = this
        // Inflating with a null parent and attachToRoot false leaves attaching to the framework,
        // which adds the returned root view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_virtual_booth_view_profile,
            null,
            false
        )
        val context = getContextToPass()
        // The shared prefs instance is created on first use; its name is built from "TORRITRA_APP_",
        // the app name, '_' and Store.prefsKeySuffix.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            val appPrefs = AppPrefs.instance
            if (appPrefs != null) {
                val builder = android.support.v4.media.a_2.a("TORRITRA_APP_")
                StringBuilderHelper.appendString(context, io.agora.rtc.R.string.app_name, builder, '_')
                appPrefs.prefs = AppPrefixHelper.buildPrefix(builder, Store.prefsKeySuffix, context, 0)
            }
        }
        val appPrefs = AppPrefs.instance!!
        val partnerId = appPrefs.getInt("PartnerId", 0)
        // A missing PartnerId reads as 0, so an exhibitorId of 0 also makes this true.
        isFullScreen = exhibitorId == partnerId
        // Mode 1 is TabLayout.MODE_FIXED, so all tabs share the width and do not scroll.
        binding.bottomSheet.tabLayout.setTabMode(1)
        binding.imgClose.setOnClickListener(this)
        binding.imgShare.setOnClickListener(this)
        binding.imgBookmark.setOnClickListener(this)
        binding.txtVisitWebsite.setOnClickListener(this)
        binding.imgChat.setOnClickListener(this)
        binding.imgCall.setOnClickListener(this)
        binding.imgFacebook.setOnClickListener(this)
        binding.imgTwitter.setOnClickListener(this)
        binding.imgLinkedin.setOnClickListener(this)
        binding.imgInstagram.setOnClickListener(this)
        binding.btnChat.setOnClickListener(this)
        binding.btnCall.setOnClickListener(this)
        binding.btnMeeting.setOnClickListener(this)
        binding.btnContact.setOnClickListener(this)
        binding.btnWebsite.setOnClickListener(this)
        binding.btnBrochure.setOnClickListener(this)
        binding.btnBusinessCard.setOnClickListener(this)
        binding.imgPlay.setOnClickListener(this)
        binding.imgPause.setOnClickListener(this)
        binding.imgMute.setOnClickListener(this)
        binding.footerLayout.setOnClickListener(this)
        // Both time labels start at zero until the player reports its times.
        binding.txtCurrentTime.setText("00:00")
        binding.txtTotalTime.setText("00:00")
        val behavior = BottomSheetBehavior.from(binding.bottomSheet.bottomSheet)
        bottomSheetBehavior2 = behavior
        // State 4 is STATE_COLLAPSED, so the sheet opens at its peek height.
        getBottomSheetBehavior().state = 4
        val notchView = binding.bottomSheet.viewNotch
        val startColor = ColorCompat.getColor(getContextToPass(), R.color.color_e0e0e0)
        val endColor = ColorCompat.getColor(getContextToPass(), R.color.color_e0e0e0)
        notchView.setBackground(
            androidx.constraintlayout.motion.widget.a0_2.a(
                startColor,
                getResources().getDimension(R.dimen._12sdp), 0, endColor, 0
            )
        )
        if (requireActivity().theme.resolveAttribute(com.facebook.login.R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().displayMetrics)
        }
        val behavior1 = getBottomSheetBehavior()
        val sheetCallback = BoothSheetStateCallback(this)
        behavior1.addBottomSheetCallback(sheetCallback)
        val notchHeight = getResources().getDimension(R.dimen._10dp).toInt()
        // The profile background height is also the offset used later to size the coordinator
        // layout.
        tabPosition = getResources().getDimension(R.dimen._155sdp).toInt()
        bottomOffset = getResources().getDimension(R.dimen._35sdp).toInt()
        val layout = binding.bottomSheet.relNotch
        val params = layout.layoutParams
        params.height = notchHeight
        layout.layoutParams = params
        val view = binding.imgProfileBg
        val layoutParams = view.layoutParams
        layoutParams.height = tabPosition
        view.layoutParams = layoutParams
        // The footer height is known only after layout, so bottomMargin stays 0 until this runs;
        // the listener removes itself so it runs once.
        binding.footerLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    binding.footerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                this@DorteRexViewProfileBottomSheetFragment.bottomMargin = binding.footerLayout.height
            }
        })
        binding.scrollView.setOnScrollChangeListener(ScrollAlphaListener(this, 0))
        // The coordinator layout fills the screen below the profile background and the bottom offset
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        val layoutParams1 = binding.coordinatorLayout.layoutParams
        layoutParams1.height = heightPixels - (tabPosition + bottomOffset)
        binding.coordinatorLayout.layoutParams = layoutParams1
        val tabLayout = binding.bottomSheet.tabLayout
        val context1 = getContextToPass()
        val string = getString(R.string.ACCENT_COLOR)
        tabLayout.setSelectedTabIndicatorColor(ThemeColors.resolveColorWithDefaults(context1, string))
        // As with the footer, sheetState gets the header height once, after the first layout pass.
        binding.headerLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    binding.headerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                this@DorteRexViewProfileBottomSheetFragment.sheetState = binding.headerLayout.height
            }
        })
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // isPressed is true only while the user holds the bar, so progress changes made
                // from code do not seek the player again.
                if (seekBar.isPressed) {
                    this@DorteRexViewProfileBottomSheetFragment.maxPeekHeight = 2
                    val utils = CommonUtils2.instance
                    val parseFloat = utils.formatCompactNumber("" + this@DorteRexViewProfileBottomSheetFragment.pendingFileCount).toFloat()
                    // Seek position: progress percentage of the total length
                    val seekPosition = utils.formatCompactNumber("" + progress).toFloat() / 100 * parseFloat
                    val activity = getActivity()!!
                    val seconds = seekPosition.toInt()
                    utils.showDuration(activity, seconds, binding.txtCurrentTime)
                    // The position is passed to the page's seek() function as a float literal,
                    // such as seek(50.0);.
                    binding.webView.loadUrl("javascript:seek(" + seekPosition + ");")
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        return binding.root
    }
}
