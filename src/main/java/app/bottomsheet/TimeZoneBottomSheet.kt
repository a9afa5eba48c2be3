/*
 * Shows a Material bottom-sheet dialog for picking a time zone, with a searchable list and two
 * recommendation rows above it. onCreateDialog builds everything: it inflates the layout, sizes
 * the sheet, wires the search box to the adapter filter, loads the time zones held by the hosting
 * ProfileSectionsActivity and marks the saved one. A list tap goes to timeZoneSelectListener and
 * then closes the sheet. The window dim is added while the sheet is below full height and cleared
 * once it is expanded, cancelled or dismissed. Saved values come from readTimeZonePreference
 * whenever timeZoneCode is empty.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import callbacks.AnalyticsTracker as ProgressListener
import app.lounge2.OnTimezoneItemListener
import app.lounge2.TimezoneAdapter
import app.navigate.DisplayMetricsHelper
import app.theme.ThemeColors
import app.theme.ThemedResources
import app.ui.AppPrefs
import app.ui.CommonUtils2 as AppUtils
import app.network.ViewFactory as UIFactory
import analytics.AppPrefixHelper
import analytics.StringBuilderHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.onboarding.Timezone
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import config.EventIdProvider
import databinding.LayoutBottomSheetBinding3
import java.util.TimeZone

/**
 * timeZoneCode is the time zone to preselect. When it is empty, the stored name and description
 * are read instead.
 */
class TimeZoneBottomSheet(val timeZoneCode: String) : BottomSheetDialogFragment(), View.OnFocusChangeListener {

    /**
     * Same list object that is handed to TimezoneAdapter. onCreateDialog clears and refills it,
     * then notifies the adapter.
     */
    var timezones = arrayListOf<Timezone>()

    lateinit var timeZoneListAdapter: TimezoneAdapter

    /**
     * Gets the Timezone tapped in the list. Null means the tap only closes the sheet.
     */
    var timeZoneSelectListener: ProgressListener? = null

    companion object {
        val instance: TimeZoneBottomSheet? = null
        val TAG = TimeZoneBottomSheet::class.java.simpleName
    }

    /**
     * The no-argument constructor lets the system recreate the fragment. The empty code then falls
     * back to the stored time zone.
     */
    constructor() : this("")

    /**
     * These three lateinit fields are set in onCreateDialog, so the callbacks and onFocusChange
     * must not run before it.
     */
    lateinit var binding: LayoutBottomSheetBinding3

    lateinit var bottomSheet: BottomSheetDialog

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Clears the dim that onCreateDialog and onStateChanged add, so it does not stay on the
        // window after the sheet goes away.
        bottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_phone_code_bottom_sheet,
                null,
                false
            )
        bottomSheet.setContentView(binding.root)

        binding.txtTitle.text = resources.getString(R.string.TIMEZONE)

        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.root.parent as View)
        // Starting height of the notch area. onSlide shrinks it from this value toward zero as the
        // sheet opens.
        val initialHeight = resources.getDimension(R.dimen._10dp).toInt()
        val notchParams = binding.relNotch.layoutParams
        notchParams.height = initialHeight
        val rootScrollViewHeight = DisplayMetricsHelper.applyLayoutParams(binding.relNotch, notchParams).heightPixels
        // Peek height is the height reported after the notch is laid out, minus a third of the
        // screen height. For example, 1800 px reported on an 1800 px screen gives a peek of 1200
        // px.
        val halfHeight = rootScrollViewHeight - (Resources.getSystem().displayMetrics.heightPixels / 3)
        bottomSheetBehavior.setPeekHeight(halfHeight)
        binding.root.minimumHeight = rootScrollViewHeight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                println("Sliding offset = $slideOffset")
                // Offsets below 0 mean the sheet is sliding toward hidden, so they are ignored.
                // For initialHeight 30 px and offset 0.5, the notch becomes 15 px and the divider
                // and close button reach half opacity. At offset 1 the notch is 0 px and both are
                // fully shown.
                if (slideOffset >= 0 && slideOffset <= 1) {
                    binding.topDivider.alpha = slideOffset
                    binding.btnClose.alpha = slideOffset
                    val scrollViewHeight = (initialHeight * (1 - slideOffset)).toInt()
                    binding.relNotch.run {
                        val params = layoutParams
                        params.height = scrollViewHeight
                        layoutParams = params
                    }
                }
            }

            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                } else {
                    bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }

                // Dragging the sheet down to hidden dismisses the fragment, so onDismiss then
                // clears the dim.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
        })

        binding.edtTxtSearch.onFocusChangeListener = this
        ThemedResources(resources, requireContext())
        AppUtils.instance.setBackgroundStyle(
            requireContext(),
            binding.edtTxtSearch, 0
        )

        // The item callback forwards the tapped time zone and then dismisses, so a selection
        // always closes the sheet.
        timeZoneListAdapter = TimezoneAdapter(timezones, requireActivity(), requireContext(),
            OnTimezoneItemListener
            ) {
            timeZoneSelectListener?.onSelected(it)
            dismiss()
        }
        binding.recyclerView.adapter = timeZoneListAdapter

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.edtTxtSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Each edit re-runs the adapter filter on the full current text.
                    timeZoneListAdapter.getFilter()
                        .filter(p0.toString())
                }
            })

        var allTimezones = arrayListOf<Timezone>()
        // Only ProfileSectionsActivity supplies the time zone list. With any other host activity,
        // the list stays empty.
        if (activity == null || activity is ProfileSectionsActivity) {
            allTimezones = (activity as ProfileSectionsActivity?)?.timezones ?: arrayListOf()
        }
        timezones.clear()
        binding.recyclerView.hideShimmerAdapter()
        // An empty timeZoneCode falls back to the stored "TimeZoneName_" value. Only the first
        // entry whose name or description matches it, ignoring case, is flagged as selected.
        val timeZone = timeZoneCode.ifEmpty { readTimeZonePreference(requireContext(), "TimeZoneName_") }
        allTimezones.firstOrNull {
            (it.name != null && it.name!!.equals(timeZone, true)) ||
                (it.description != null && it.description!!.equals(timeZone, true))
        }?.isSelected = true
        timezones.addAll(allTimezones)
        binding.recyclerView.adapter?.notifyDataSetChanged()

        binding.recommendedLayout.txtHeading.visibility = View.GONE
        val defaultTimezone = TimeZone.getDefault().id
        // Finds the first entry whose name contains the device zone ID, such as "Europe/Paris".
        // Without a match, the first row shows the raw ID itself.
        var userTimeZone: Timezone? = timezones.find { (it.name != null && it.name!!.contains(defaultTimezone)) }
        var userTimeZoneDesc: String? = userTimeZone?.description ?: defaultTimezone
        UIFactory.makeVisible(binding.recommendedLayout.root)
        binding.recommendedLayout.recLayout1.txtName.text = userTimeZoneDesc

        val defaultTimeZoneDesc = timeZoneCode.ifEmpty { readTimeZonePreference(requireContext(), "TimeZoneDesc_")
        }
        binding.recommendedLayout.recLayout2.txtName.text = AppUtils.instance.getTimeZoneDesc(requireContext())

        // True when the device zone's description equals the preselected or stored one, ignoring
        // case. In that case the first row gets the highlight.
        val isDefaultTZMatchesCurrentTZ = userTimeZoneDesc.equals(defaultTimeZoneDesc, true)

        UIFactory.makeGone(binding.recommendedLayout.recLayout2.imgSelected)
        UIFactory.makeGone(binding.recommendedLayout.recLayout1.imgSelected)
        UIFactory.makeGone(binding.recommendedLayout.recLayout1.divider)
        UIFactory.makeGone(binding.recommendedLayout.recLayout1.divider)
        binding.recommendedLayout.recLayout1.txtName.setTextColor(ThemeColors.getPrimaryFontColor(requireContext(), 0))
        binding.recommendedLayout.recLayout2.txtName.setTextColor(ThemeColors.getPrimaryFontColor(requireContext(), 0))
        // If the first row is selected, the second row is hidden only when timeZoneCode equals the
        // description from getTimeZoneDesc. Otherwise the first row is highlighted only when both
        // rows would show the same description, and the second row then hides.
        if (isDefaultTZMatchesCurrentTZ) {
            highlightFirstRecommendation()
            //Compare current time zone with default time zone.
            if (timeZoneCode == AppUtils.instance.getTimeZoneDesc(requireContext())) {
                UIFactory.makeGone(binding.recommendedLayout.recLayout2.root)
                UIFactory.makeVisible(binding.recommendedLayout.recLayout1.divider)
            } else {
                UIFactory.makeGone(binding.recommendedLayout.recLayout1.divider)
                UIFactory.makeVisible(binding.recommendedLayout.recLayout2.root)
            }
        } else {
            //Compare current time zone with default time zone.
            if (userTimeZoneDesc == AppUtils.instance.getTimeZoneDesc(requireContext())) {
                UIFactory.makeGone(binding.recommendedLayout.recLayout2.root)
                UIFactory.makeVisible(binding.recommendedLayout.recLayout1.divider)
            } else {
                UIFactory.makeVisible(binding.recommendedLayout.recLayout2.root)
                highlightSecondRecommendation(timeZoneCode)
            }
        }
        // Tapping the first row goes to SwitchingClickListener with this fragment and the
        // device-zone description shown in that row.
        binding.recommendedLayout.recLayout1.root.setOnClickListener(SwitchingClickListener(
            this,
            userTimeZoneDesc
            )
        )
        // Tapping the second row only re-runs the highlight check. It does not call
        // timeZoneSelectListener or dismiss.
        binding.recommendedLayout.recLayout2.root.setOnClickListener {
            highlightSecondRecommendation(timeZoneCode)
        }
        return bottomSheet
    }

    /**
     * Creates the AppPrefs singleton on first use. Its preferences file name is built from a fixed
     * prefix, the app_name string and Store.prefsSuffix. The value is then read under keyPrefix,
     * and an empty string is returned when no AppPrefs instance exists.
     */
    private fun readTimeZonePreference(context: Context, keyPrefix: String): String {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            val prefs = AppPrefs.instance
            if (prefs != null) {
                val builder = StringBuilder("TORRITRA_APP_")
                StringBuilderHelper.appendResourceString(context, io.agora.rtc.R.string.app_name, builder, '_')
                prefs.preferences = AppPrefixHelper.openPreferences(builder, Store.prefsSuffix, context, 0)
            }
        }
        val prefs = AppPrefs.instance
        return if (prefs != null) {
            com.google.android.exoplayer2.ui.EventPreference.read(EventIdProvider, keyPrefix, prefs, "")
        } else {
            ""
        }
    }

    /**
     * Puts the check mark and accent color on the first row and resets the second row to the
     * primary font color, so only one row looks selected.
     */
    fun highlightFirstRecommendation() {
        UIFactory.makeVisible(binding.recommendedLayout.recLayout1.imgSelected)
        binding.recommendedLayout.recLayout1.txtName.setTextColor(ThemeColors.getAccentColor(requireContext()))
        UIFactory.makeGone(binding.recommendedLayout.recLayout2.imgSelected)
        binding.recommendedLayout.recLayout2.txtName.setTextColor(ThemeColors.getPrimaryFontColor(requireContext(), 0))
    }

    fun highlightSecondRecommendation(phoneCode: String?) {
        // A non-empty code that differs from the stored "TimeZoneDesc_" value leaves both rows
        // unchanged. A null or empty code always highlights the second row.
        if (!phoneCode.isNullOrEmpty()) {
            val iso = readTimeZonePreference(requireContext(), "TimeZoneDesc_")
            if (phoneCode != iso) return
        }
        UIFactory.makeVisible(binding.recommendedLayout.recLayout2.imgSelected)
        UIFactory.makeGone(binding.recommendedLayout.recLayout1.imgSelected)
        binding.recommendedLayout.recLayout1.txtName.setTextColor(ThemeColors.getPrimaryFontColor(requireContext(), 0))
        binding.recommendedLayout.recLayout2.txtName.setTextColor(ThemeColors.getAccentColor(requireContext()))
    }

    override fun onFocusChange(v: View?, focused: Boolean) {
        // Gaining focus applies style 3 to the search field and fully expands the sheet. Expanding
        // also clears the dim through onStateChanged.
        if (focused)  {
            AppUtils.instance.setBackgroundStyle(requireContext(),
                v!!, 3
            )
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            var isNetworkLocal = true
            if (v is EditText) {
                // On focus loss, the search text is trimmed in place. The setText call also fires
                // afterTextChanged, which filters the list again with the trimmed text.
                v.setText(v.text.toString().trim())
                isNetworkLocal = v.text.isBlank()
            }
            if (isNetworkLocal)
                AppUtils.instance.setBackgroundStyle(requireContext(),
                    v!!, 0
                )
            else
                AppUtils.instance.setBackgroundStyle(requireContext(),
                    v!!, 0
                )
        }
    }
}
