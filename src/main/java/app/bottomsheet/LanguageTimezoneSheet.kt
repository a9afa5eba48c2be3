/*
 * Builds the language picker dialog by hand in onCreateDialog. The layout is inflated into the
 * dialog, and the event and device time zone texts are shown, with their row hidden when both are
 * empty. The list is then filled from the host activity's state call answer. The adapter holds the
 * choice. Done asks the adapter for the picked language, falls back to language, and reports it
 * unless isDismissOnly is set, then sends DISMISS and closes. The three colour methods are not
 * called in this class; they recolour the two zone texts, giving the accent colour to at most one
 * of them.
 */
package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.lounge2.LanguageAdapter
import app.theme.ThemeColors
import callbacks.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import com.torritra.models.onboarding.Language
import com.torritra.models.onboarding.Timezone
import databinding.LayoutLanguageTimezoneSheetBinding

/**
 * Lists the event's languages; Done hands the picked one to resultCallback. Arguments:
 * "camefrom" (the opening screen) and "SELECTED_LANGUAGE" (the native name shown there now).
 * The time zone rows show the event's zone (selectedTimezoneName) and the device's
 * (timezoneDescription).
 */
class LanguageTimezoneSheet : BottomSheetDialogFragment() {

    interface ILanguageTimezoneSelectListener {
        fun onLanguageSelect(language: Language)
    }

    /** Told "DISMISS" once the settings are saved and the sheet closes. */
    interface SheetActionListener {
        fun onAction(action: String)
    }

    companion object {
        val TAG: String = LanguageTimezoneSheet::class.java.simpleName
    }

    lateinit var layoutBottomSheetBinding: LayoutLanguageTimezoneSheetBinding
    private lateinit var bottomSheet: BottomSheetDialog
    private var languageAdapter: LanguageAdapter? = null
    private val languages = ArrayList<Language>()

    var resultCallback: ILanguageTimezoneSelectListener? = null
    var callback: SheetActionListener? = null

    /** When set, saving closes the sheet without changing the language or time zone. */
    var isDismissOnly = false
    var language: Language? = null
    var timezone: Timezone? = null
    var selectedTimezoneName: String? = null
    var timezoneDescription: String? = null

    /**
     * This wraps an AnalyticsTracker as the result callback, replacing any earlier one, so the
     * picked language goes to its onSelected.
     */
    fun setResultCallback(listener: AnalyticsTracker) {
        resultCallback = object : ILanguageTimezoneSelectListener {
            override fun onLanguageSelect(language: Language) {
                listener.onSelected(language)
            }
        }
    }

    /**
     * Valid only after onCreateDialog has run; before that the lateinit throws
     * UninitializedPropertyAccessException.
     */
    fun sheetDialog(): BottomSheetDialog = bottomSheet

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_language_timezone_sheet, null, false
        )
        bottomSheet.setContentView(layoutBottomSheetBinding.root)

        layoutBottomSheetBinding.tvTitle.text = getString(R.string.SELECT_LANGUAGE)
        layoutBottomSheetBinding.btnSave.text = getString(R.string.DONE)
        // For example, selectedTimezoneName "" with timezoneDescription null hides the row; if
        // either one is non-empty, the row is shown.
        layoutBottomSheetBinding.layoutTimezone.visibility =
            if (selectedTimezoneName.isNullOrEmpty() && timezoneDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
        layoutBottomSheetBinding.tvEventTimezone.text = selectedTimezoneName
        layoutBottomSheetBinding.tvDeviceTimezone.text = timezoneDescription

        // This takes the same visibility lambda that loadLanguages calls with the list size.
        languageAdapter = LanguageAdapter(languages, requireActivity(), requireContext(), LanguageListVisibilityLambda(this))
        layoutBottomSheetBinding.rvLanguages.layoutManager = LinearLayoutManager(requireContext())
        layoutBottomSheetBinding.rvLanguages.adapter = languageAdapter

        layoutBottomSheetBinding.edtTxtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                languageAdapter?.filter?.filter(s.toString())
            }
        })
        layoutBottomSheetBinding.ivClose.setOnClickListener { dismiss() }
        layoutBottomSheetBinding.btnSave.setOnClickListener {
            if (!isDismissOnly) {
                // If the adapter returns no pick, the earlier language is kept; if both are null,
                // nothing is reported.
                language = languageAdapter?.getSelectedLanguage() ?: language
                language?.let { resultCallback?.onLanguageSelect(it) }
            }
            // DISMISS is sent whether or not a language was reported, including when isDismissOnly
            // is set.
            callback?.onAction("DISMISS")
            dismiss()
        }

        // The host screen holds the state call and with it the event's languages.
        val host = activity as? app.observers.BaseActivity<*>
        // The host is null when it is not a BaseActivity. That case, a missing state answer or a
        // missing language list all end up as an empty list.
        loadLanguages(ArrayList(host?.stateCallResponse?.supportedLanguages?.filterNotNull() ?: emptyList()))
        return bottomSheet
    }

    /** Shows the languages, marking the one named in "SELECTED_LANGUAGE". */
    fun loadLanguages(languageList: ArrayList<Language>) {
        // Names are compared on nativeName. For example, "Deutsch" marks only the languages whose
        // nativeName is "Deutsch"; an empty or absent argument marks none.
        val selected = arguments?.getString("SELECTED_LANGUAGE")
        // languages is a val and is the list the adapter was built with, so it is refilled in
        // place rather than replaced.
        languages.clear()
        languageList.forEach { it.isSelected = !selected.isNullOrEmpty() && it.nativeName == selected }
        languages.addAll(languageList)
        languageAdapter?.notifyDataSetChanged()
        // The lambda gets the final count, which is 0 when the host supplied no languages.
        LanguageListVisibilityLambda(this).invoke(languages.size)
    }

    fun highlightFirstOption() {
        // This gives the event zone the accent colour and returns the device zone to the normal
        // font colour.
        layoutBottomSheetBinding.tvEventTimezone.setTextColor(ThemeColors.getAccentColor(requireContext()))
        layoutBottomSheetBinding.tvDeviceTimezone.setTextColor(ThemeColors.getPrimaryFontColor(requireContext(), 0))
    }

    fun highlightSecondOption() {
        layoutBottomSheetBinding.tvEventTimezone.setTextColor(ThemeColors.getPrimaryFontColor(requireContext(), 0))
        layoutBottomSheetBinding.tvDeviceTimezone.setTextColor(ThemeColors.getAccentColor(requireContext()))
    }

    /**
     * Neither zone keeps the accent colour.
     */
    fun resetOptionColors() {
        layoutBottomSheetBinding.tvEventTimezone.setTextColor(ThemeColors.getPrimaryFontColor(requireContext(), 0))
        layoutBottomSheetBinding.tvDeviceTimezone.setTextColor(ThemeColors.getPrimaryFontColor(requireContext(), 0))
    }
}
