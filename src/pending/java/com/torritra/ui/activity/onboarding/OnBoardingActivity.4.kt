package com.torritra.ui.activity.onboarding

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.bottomsheet.CountryCodeBottomSheet
import app.bottomsheet.LocationPickerSheet
import app.bottomsheet.PhoneCodeBottomSheet
import app.bottomsheet2.YesNoBottomSheet
import app.callbacks.ActivityResultHandler
import app.callbacks.AnalyticsTracker
import app.callbacks.CountrySelectionListener
import app.graphics.ColorTools
import base.BaseActivity
import app.listeners.IndustrySelectionListener
import app.listeners.LogoutConfirmationListener
import app.listeners.MenuItemClickListener
import app.listeners.PopupDismissListener
import app.lounge2.IndustryAdapter
import app.theme.ThemeColors
import app.ui.handlers.PopupAnchorHelper
import app.ui.handlers.PopupApi23Helper
import app.ui.handlers.PopupHelper
import app.ui.handlers.PopupLegacyHelper
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.CountryStateItem
import com.torritra.models.onboarding.CoverImage
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.statecall.StateCallResponse
import config.EventIdProvider
import databinding.OnboardingBinding
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.HashMap
import app.ui.CommonUtils2

class OnBoardingActivity : BaseActivity(), View.OnFocusChangeListener, View.OnClickListener, CountrySelectionListener,
    ActivityResultHandler {

    var stateCallResponse: StateCallResponse? = null
    var finishRequested = false
    var isCoverMode: Boolean = false
    lateinit var binding: OnboardingBinding
    var isLandscape: Boolean = false
    private lateinit var adapter: IndustryAdapter
    var profileSettingResponse: ProfileSettingResponse? = null
    var selectedCountry: CountryStateItem? = null
    var lastPageIndex: Int = 0
    var currentPageIndex: Int = 0
    var coverImageUrl: String? = null
    private val initialPage: Int = 0
    lateinit var pageNames: Array<String>
    var emptyImageMessage: String? = null
    var fieldValues: HashMap<String, String>? = null
    var mimeTypes: ArrayList<String>? = null
    val coverImages: ArrayList<CoverImage> = ArrayList()

    private var genders: ArrayList<Gender?> = ArrayList()
    private var genderChoices: ArrayList<Gender?> = ArrayList()
    private var industries: ArrayList<IndustryItem?> = ArrayList()
    private var filteredIndustries: ArrayList<IndustryItem?> = ArrayList()
    var continueLabel: String? = null
    var currentStep: String? = null
    var fieldLabel: String? = null

    override fun onClick(v: View) {

        // The keyboard is dismissed on every click so it doesn't cover the bottom sheets and
        // popups opened below.
        hideKeyboard(v)

        if (v.id == R.id.frmCancel) {
            val yesNoBottomSheet = YesNoBottomSheet(
                getString(R.string.LOGOUT_CONFIRMATION_TITLE),
                getString(R.string.LOGOUT_CONFIRMATION_MSG),
                getString(R.string.LOGOUT),
                getString(R.string.CANCEL)
            )
            yesNoBottomSheet.show(supportFragmentManager, YesNoBottomSheet.TAG)
            yesNoBottomSheet.listener = LogoutConfirmationListener(this)
        } else if (v.id == R.id.edtOffering) {
            val selectedOffering = binding.edtOffering.text.toString()
            // Gender is reused as a name-plus-selected pair so the sheet can pre-mark the value
            // already in the field.
            val items = ArrayList<Gender>()
            for (gender in genderChoices) {
                items.add(Gender(gender?.name, selectedOffering == gender?.name))
            }
            val bottomSheet =
                PhoneCodeBottomSheet(getString(R.string.OFFERING), items, selectedOffering)
            bottomSheet.show(supportFragmentManager, PhoneCodeBottomSheet.TAG)
            bottomSheet.listener = object : AnalyticsTracker {
                override fun onValueSelected(obj: Any?) {
                    profileSettingResponse?.lookingfor = obj.toString()
                    binding.edtOffering.setText(obj.toString())
                }
            }
        } else if (v.id == R.id.edtLookingFor) {
            val selectedLookingFor = binding.edtLookingFor.text.toString()
            val items = ArrayList<Gender>()
            for (gender in genders) {
                items.add(Gender(gender?.name, selectedLookingFor == gender?.name))
            }
            val bottomSheet = PhoneCodeBottomSheet(getString(R.string.LOOKING_FOR), items, selectedLookingFor)
            bottomSheet.show(supportFragmentManager, PhoneCodeBottomSheet.TAG)
            bottomSheet.listener = object : AnalyticsTracker {
                override fun onValueSelected(obj: Any?) {
                    profileSettingResponse?.lookingfor = obj.toString()
                    binding.edtLookingFor.setText(obj.toString())
                }
            }
        } else if (v.id == R.id.txtContinue) {
            val position = currentPageIndex
            // Only the last page submits. Every earlier page just moves forward one index and
            // opens the matching section by its screen text.
            if (position != lastPageIndex) {
                continueLabel = ""
                currentPageIndex = position + 1
                openSection(getScreenText(currentPageIndex), currentPageIndex)
                return
            }

            // The finish flag is set before the per-step branch so the Interest request below
            // carries it as true.
            continueLabel = "Finish"
            finishRequested = true
            when {
                currentStep.equals("Cover", true) -> submitPhoneUpdate()
                currentStep.equals("Social", true) -> validateAndSubmitSocialLinks()
                currentStep.equals("Looking", true) -> validateAndSubmitName()
                currentStep.equals("Interest", true) -> {
                    val selectedIndustries = ArrayList<String>()
                    for (industry in industries) {
                        if (industry?.isSelected == true) {
                            // Industries with a null name are still sent, as empty strings, so the
                            // list size matches the number of selected items.
                            selectedIndustries.add(industry.name ?: "")
                        }
                    }

                    val stateCall = stateCallResponse
                    // A null state-call response or any value other than "YES" (case ignored)
                    // makes interests optional, so an empty selection is then sent as is.
                    if (stateCall?.isInterestMandatory.equals("YES", true) &&
                        selectedIndustries.isEmpty()
                    ) {
                        // Both flags are reset so the next tap on Continue runs the last-page
                        // check again instead of staying in the finishing state.
                        continueLabel = ""
                        finishRequested = false
                        CommonUtils2.showToastDefault(
                            this,
                            getString(R.string.PLEASE_SELECT_AN_OPTION),
                            window.decorView as ViewGroup,
                            3000
                        )
                        return
                    }

                    showProgress(this)
                    // Arguments are positional. Only the selected industry names and the finish
                    // flag are filled; every other profile field is passed as null.
                    getProfileViewModel().updateProfile(
                        Request(
                            Payload(
                                ProfileUpdateRequest(
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    selectedIndustries,
                                    null,
                                    null,
                                    null,
                                    finishRequested,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            )
                        )
                    )
                }
            }
        } else if (v.id == R.id.txtPrevious) {
            // Each named screen steps back one page. Any other screen, such as the first, closes
            // the whole task with finishAffinity.
            when {
                getScreenText(currentPageIndex).equals("Interest", true) -> {
                    currentPageIndex--
                    openSection(getScreenText(currentPageIndex), currentPageIndex)
                }

                getScreenText(currentPageIndex).equals("Looking for/Offering", true) -> {
                    currentPageIndex--
                    openSection(getScreenText(currentPageIndex), currentPageIndex)
                }

                getScreenText(currentPageIndex).equals("Social Networking", true) -> {
                    currentPageIndex--
                    openSection(getScreenText(currentPageIndex), currentPageIndex)
                }

                getScreenText(currentPageIndex).equals("Add Cover Image", true) -> {
                    currentPageIndex--
                    openSection(getScreenText(currentPageIndex), currentPageIndex)
                }

                else -> finishAffinity()
            }
        } else if (v.id == binding.edtCountry.editTextView?.id) {
            val locationPickerSheet = LocationPickerSheet.newInstance(this)
            locationPickerSheet.arguments = Bundle().apply { putSerializable("cameFrom", "Country") }
            locationPickerSheet.show(supportFragmentManager, LocationPickerSheet.TAG)
        } else if (v.id == binding.edtState.editTextView?.id) {
            val locationPickerSheet = LocationPickerSheet.newInstance(this)
            locationPickerSheet.arguments = Bundle().apply {
                putSerializable("cameFrom", "State")
                // The state picker also gets the chosen country, which is null until a country has
                // been picked.
                putSerializable("SelectedCountry", selectedCountry)
            }
            locationPickerSheet.show(supportFragmentManager, LocationPickerSheet.TAG)
        } else if (v.id == R.id.txtPhoneCode) {
            val phoneCodeBottomSheet = CountryCodeBottomSheet()
            phoneCodeBottomSheet.countrySelectionListener = this
            phoneCodeBottomSheet.arguments = Bundle()
            phoneCodeBottomSheet.show(supportFragmentManager, CountryCodeBottomSheet.TAG)
        } else if (v.id == R.id.imgEdit) {
            isCoverMode = true
            // The edit icon is disabled while its popup is built and shown, so it can't take a
            // second tap in the meantime.
            v.isEnabled = false

            val popupWindow = PopupWindow(v.context)
            val popupView = (v.context.getSystemService("layout_inflater") as LayoutInflater)
                .inflate(R.layout.layout_popup_edit_profile, null)
            popupWindow.isFocusable = true
            PopupHelper.configure(0, popupWindow, true, -2, -2)
            popupWindow.contentView = popupView

            val location = IntArray(2)
            binding.imgEdit.getLocationInWindow(location)
            val startY = location[1]
            val displayMetrics = resources.displayMetrics
            val isTablet = resources.getBoolean(R.bool.isTablet)
            val screenHeightRatio = if (isTablet) 2.4 else 2.2
            // Threshold for flipping the menu upward. For example, a phone with heightPixels 1920
            // gives 1920 * 2.2 / 3 = 1408 px. A tablet uses 2.4, giving 1536 px.
            val popupYOffset = (displayMetrics.heightPixels * screenHeightRatio / 3).toInt()
            val anchorHeight = binding.imgEdit.getHeight() - 20
            popupWindow.contentView.measuredHeight
            // Open the menu above the anchor when the anchor sits in the lower part of the screen
            if (binding.imgEdit.getHeight() + startY > popupYOffset) {
                if (isTablet) {
                    popupWindow.showAsDropDown(binding.imgEdit, 0, -300)
                } else {
                    popupWindow.showAsDropDown(binding.imgEdit, 0, -400)
                }
            } else {
                popupWindow.showAsDropDown(binding.imgEdit, 0, -anchorHeight)
            }

            // Dim the screen behind the popup
            val dimView: View = if (Build.VERSION.SDK_INT > 22) {
                PopupApi23Helper.findContainer(popupWindow, "null cannot be cast to non-null type android.view.View") as View
            } else {
                PopupLegacyHelper.findContainer(popupWindow, "null cannot be cast to non-null type android.view.View") as View
            }
            val windowManager = v.context.getSystemService("window") as WindowManager
            val layoutParams = dimView.layoutParams as WindowManager.LayoutParams
            layoutParams.flags = layoutParams.flags or 2
            // dimAmount only takes effect with the dim flag set on the line above; 0.3 keeps the
            // screen behind mostly visible.
            layoutParams.dimAmount = 0.3f
            (PopupAnchorHelper.updateAndFindView(windowManager, dimView, layoutParams, popupWindow, R.id.menuTakeProfilePic) as LinearLayout).setOnClickListener(
                MenuItemClickListener(popupWindow, this, 0))
            val menuSelectProfilePic =
                popupWindow.contentView.findViewById<LinearLayout>(R.id.menuSelectProfilePic)
            val menuRemoveProfilePic =
                popupWindow.contentView.findViewById<LinearLayout>(R.id.menuRemoveProfilePic)
            // "Remove" is offered only when the stored cover URL is not the empty string.
            if (coverImageUrl.equals("", true)) {
                menuRemoveProfilePic.visibility = View.GONE
            } else {
                menuRemoveProfilePic.visibility = View.VISIBLE
            }
            // The indices 0, 1 and 2 pair with the take, select and remove menu items.
            menuSelectProfilePic.setOnClickListener(MenuItemClickListener(popupWindow, this, 1))
            menuRemoveProfilePic.setOnClickListener(MenuItemClickListener(popupWindow, this, 2))
            popupWindow.setOnDismissListener(PopupDismissListener(v, 0))
        } else if (v.id == R.id.edtIndustry) {
            val selectedIndustry = binding.edtIndustry.text.toString()
            val items = ArrayList<Gender>()
            for (industry in filteredIndustries) {
                items.add(Gender(industry?.name, selectedIndustry == industry?.name))
            }
            // The industry sheet lists the filtered industries rather than the full list, under
            // the dynamic field label.
            val bottomSheet = PhoneCodeBottomSheet(fieldLabel, items, selectedIndustry)
            bottomSheet.show(supportFragmentManager, PhoneCodeBottomSheet.TAG)
            bottomSheet.listener = IndustrySelectionListener(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Orientation is stored before refreshLayout so the rebuilt layout reads the new value.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        refreshLayout()
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        // A luminance below 0.5 counts as a dark bar.
        val isDarkStatusBar = ColorTools.luminance(window.statusBarColor) < 0.5
        val windowInsetsController: View = window.decorView
        val systemUiVisibility = windowInsetsController.systemUiVisibility
        // Dark status bar gets light icons; a light one gets dark icons
        windowInsetsController.systemUiVisibility = if (Build.VERSION.SDK_INT >= 23) {
            if (isDarkStatusBar) {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            systemUiVisibility
        }
        // binding is lateinit. It must be assigned before initViews and before any click or event
        // handler touches it.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_onboarding)
        initViews()
        loadStateCall(this, eventId = EventIdProvider.getEventId(), screenName = "OnBoardingActivity")
    }

    @Subscribe
    fun onEvent(event: String) {
        // Events are plain strings of the form "<marker> = value". The first matching marker wins,
        // and only the text between the first and second occurrence of the marker is used.
        if (event.contains("Phone code = ")) {
            binding.txtPhoneCode.setText(
                event.split("Phone code = ")[1]
            )
        } else if (event.contains("LookingFor = ")) {
            binding.edtLookingFor.setText(
                event.split("LookingFor = ")[1]
            )
        } else if (event.contains("Offering = ")) {
            binding.edtOffering.setText(
                event.split("Offering = ")[1]
            )
        }
    }
}
