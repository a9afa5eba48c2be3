package app.dorterex

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import app.bottomsheet.addWindowFlags
import app.bottomsheet.clearWindowFlags
import io.reactivex.disposables.CompositeDisposable
import app.listeners.DorteRexViewProfileClickHandler
import app.lounge2.ProductFilesAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.exin2022.R
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import databinding.FragmentVirtualBoothViewProfileBinding
import app.dorterex.HiltDorteRexViewProfileBottomSheetFragment as BaseBottomSheetDialogFragment

class DorteRexViewProfileBottomSheetFragment : BaseBottomSheetDialogFragment(),
        View.OnClickListener, DorteRexViewProfileClickHandler
{
    private lateinit var fragmentDorteRexViewProfileBinding: FragmentVirtualBoothViewProfileBinding
    lateinit var activityToPass: Activity
    lateinit var contextToPass: Context

    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private val navigationViewModel: Lazy<NavigationCallViewModel> = viewModels()
    private var currentTab = 0

    val compositeDisposable = CompositeDisposable()

    lateinit var viewProfileBottomSheetBehavior: BottomSheetBehavior<*>

    var navigateCallResponse: NavigateCallResponse? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation: Int = newConfig.orientation
        // Landscape sets fullscreen on the host activity's window and hides the header controls.
        // Orientations other than landscape and portrait leave everything unchanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //customize your view as per your requirement when phone is in landscape mode
            activityToPass.window
                    .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            fragmentDorteRexViewProfileBinding.topLayout.visibility = View.GONE
            fragmentDorteRexViewProfileBinding.closeView.visibility = View.GONE
            fragmentDorteRexViewProfileBinding.shareView.visibility = View.GONE
            fragmentDorteRexViewProfileBinding.bookmarkView.visibility =
                    View.GONE
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //customize your view as per your requirement when phone is in portrait mode
            activityToPass.window
                    .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            fragmentDorteRexViewProfileBinding.topLayout.visibility = View.VISIBLE
            fragmentDorteRexViewProfileBinding.closeView.visibility = View.VISIBLE
            fragmentDorteRexViewProfileBinding.shareView.visibility = View.VISIBLE
            fragmentDorteRexViewProfileBinding.bookmarkView.visibility =
                    View.VISIBLE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments
    }

    private lateinit var bottomSheet: BottomSheetDialog

    @SuppressLint("IntentReset", "UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        addWindowFlags(bottomSheet, 2)
        bottomSheet.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        fragmentDorteRexViewProfileBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.fragment_virtual_booth_view_profile,
                        null,
                        false,
                )
        bottomSheet.setContentView(fragmentDorteRexViewProfileBinding.root)

        // onConfigurationChanged reads these lateinit fields, so they must be assigned before any
        // configuration change reaches this fragment.
        activityToPass = requireActivity()
        contextToPass = requireContext()

        // The loading view stays up and the content stays hidden until the navigation response is
        // observed.
        fragmentDorteRexViewProfileBinding.loadingView.visibility=View.VISIBLE
        fragmentDorteRexViewProfileBinding.contentGroup.visibility=View.GONE

        navigationViewModel.value.callNavigation()
        navigationViewModel.value.navigateCallResponse
            .observe(this, ResponseObserver(this, 0))

        // The root's parent only exists after setContentView, so this lookup must stay below it.
        // BottomSheetBehavior.from throws if that parent carries no BottomSheetBehavior.
        val bottomSheetView: View =
                fragmentDorteRexViewProfileBinding.root.parent as View
        viewProfileBottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)

        val relHeight: Int =
                resources.getDimension(R.dimen._10dp).toInt()

        val rel = fragmentDorteRexViewProfileBinding.relNotch
        val re: ViewGroup.LayoutParams = rel.layoutParams

        // The notch starts at full height to match the collapsed state.
        re.height = relHeight
        rel.layoutParams = re

        val v = fragmentDorteRexViewProfileBinding.viewProfile
        val params = v.layoutParams
        // The profile area starts collapsed, and onSlide gives it height as the sheet expands.
        params.height=0
        v.layoutParams = params

        // Peek at two thirds of the screen height
        val desiredPeek =
                Resources.getSystem().displayMetrics.heightPixels - (Resources.getSystem().displayMetrics.heightPixels / 3)
        // With a 1800 px tall display the peek is 1800 - 600 = 1200 px. The metrics come from the
        // system display, not this window, and integer division drops any remainder of
        // heightPixels / 3.
        viewProfileBottomSheetBehavior.setPeekHeight(desiredPeek)
        // This keeps the content at least as tall as the collapsed sheet.
        fragmentDorteRexViewProfileBinding.root.minimumHeight =
                viewProfileBottomSheetBehavior.peekHeight

        // Fades the header in and resizes the notch and profile area while the sheet slides
        val slideOffset1ForBottomSheet = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheetSlide: View, slideOffset: Float) {
                // Offsets from -1 to 0 (between hidden and collapsed) are ignored, so fading and
                // resizing only happen between collapsed (0) and expanded (1).
                if (0.0 <= slideOffset && slideOffset <= 1.0) {
                    fragmentDorteRexViewProfileBinding.closeView.alpha = slideOffset
                    fragmentDorteRexViewProfileBinding.backgroundView.alpha =
                            slideOffset
                    fragmentDorteRexViewProfileBinding.viewProfile.visibility = View.VISIBLE
                    val relHeight =
                            relHeight*(1-slideOffset)
                    val rel = fragmentDorteRexViewProfileBinding.relNotch
                    val re: ViewGroup.LayoutParams = rel.layoutParams

                    re.height = relHeight.toInt()
                    rel.layoutParams = re

                    val v = fragmentDorteRexViewProfileBinding.viewProfile
                    val params = v.layoutParams
                    // The profile area grows in step with the slide, up to sheetState px when
                    // expanded. While sheetState is 0 it stays at height 0.
                    params.height= (sheetState * slideOffset).toInt()
                    v.layoutParams = params
                }
            }

            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                // The flags are cleared only when the sheet is fully expanded. Every other state,
                // including dragging and settling, adds them again.
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    clearWindowFlags(bottomSheet, 2)
                } else {
                    addWindowFlags(bottomSheet, 2)
                }
                // Swiping the sheet away dismisses the whole dialog.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }
        }
        viewProfileBottomSheetBehavior.addBottomSheetCallback(slideOffset1ForBottomSheet)

        viewProfileBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        return bottomSheet
    }

    var sheetState=0
    var bottomOffset =0

    var exhibitorDetail: ExhibitorDetailResponse ?= null





    @SuppressLint("WrongConstant")
    inner class MyPagerAdapter(
            fm: FragmentManager,
            var NumOfTabs: Int
    ): FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

        private val mFragmentList = ArrayList<Fragment>()


        override fun getCount(): Int {
            return NumOfTabs
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles2[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        /**
         * Because the state is skipped, pages come from getItem again after recreation.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            // Saved page state is deliberately not restored
        }
    }

    var viewModel: ProductFilesAdapter?=null

}
